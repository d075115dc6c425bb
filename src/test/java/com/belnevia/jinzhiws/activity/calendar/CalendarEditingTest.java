/*
 * Drives the calendar's detail, delete, new-event, edit and reminder flows through Robolectric
 * against alice's events on StandIn's server. Each flow is checked twice: in the server's seed
 * JSON and on screen. Robolectric records started activities without launching them, so each test
 * builds the next screen by hand from the intent the last one started. setUp restores the seed and
 * logs alice in, so no test sees another's edits. Saves and loads finish asynchronously, so checks
 * wait on waitFor conditions. Rows are found and read through CalendarScreensTest's view-walking
 * helpers.
 */
package com.belnevia.jinzhiws.activity.calendar;

import static com.belnevia.jinzhiws.activity.calendar.CalendarScreensTest.collect;
import static com.belnevia.jinzhiws.activity.calendar.CalendarScreensTest.dayCell;
import static com.belnevia.jinzhiws.activity.calendar.CalendarScreensTest.event;
import static com.belnevia.jinzhiws.activity.calendar.CalendarScreensTest.openMonth;
import static com.belnevia.jinzhiws.activity.calendar.CalendarScreensTest.pageTexts;
import static com.belnevia.jinzhiws.activity.calendar.CalendarScreensTest.rowTexts;
import static com.belnevia.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;

import com.belnevia.jinzhiws.activity.calendar.app.alarm.AlarmService;
import com.belnevia.jinzhiws.activity.calendar.app.detail.DetailActivity;
import com.belnevia.jinzhiws.activity.calendar.app.edit.EditActivity;
import com.belnevia.jinzhiws.activity.calendar.app.edit.NewActivity;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.MonthViewActivity;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.service.MonthViewService;
import com.belnevia.jinzhiws.activity.calendar.app.weekview.WeekViewActivity;
import com.belnevia.jinzhiws.activity.calendar.common.view.dialog.TimeDialog;
import com.belnevia.jinzhiws.activity.calendar.util.CalendarManager;
import com.belnevia.jinzhiws.activity.calendar.util.SharedPreferencesUtils;
import com.belnevia.testing.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedListView;

import java.time.LocalDate;
import java.time.Year;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Detail, delete, new and edit, reminders: against alice's seeded events (seed.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CalendarEditingTest {

    /**
     * The Robolectric application, used for the visitor flag, the token, preferences, sent
     * broadcasts and the alarm and notification shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Puts the seed back, so events deleted, added or retitled by an earlier test are present
        // again.
        StandIn.server().reset();
        // MonthViewService is reached through getInstance and lives across tests, so whatever it
        // holds from an earlier test is cleared first.
        MonthViewService.getInstance().clearAll();
        // Only visitorsTapOnTheNewRowSendsTheLoginAction switches visitor mode on; every other
        // test runs as a logged-in user.
        CalendarManager.getInstance().saveIsVisitor(app, false);
        // The screens use this session token, so every load and save acts on alice's array in the
        // seed.
        CalendarManager.getInstance().updateToken(app, StandIn.server().openSession("alice"));
    }

    @Test
    public void tapOnAnEventRowOpensItsDetail() {
        DetailActivity detail = openDetail(openMonth(), "社团招新");
        // Seeded event 3002 has description 学生活动中心 and time 23:30, and both must appear among the
        // detail's row texts.
        assertTrue(rowTexts(list(detail)).containsAll(List.of("学生活动中心", "23:30")));
    }

    @Test
    public void deleteAsksThenTheEventIsGoneOnTheServerAndFromTheMonth() {
        // Today is picked in the grid so the pager's current page is today's, where the reload
        // after the delete can be watched.
        MonthViewActivity month = openDay(LocalDate.now());
        DetailActivity detail = openDetail(month, "社团招新");
        // The delete button is found in the row that shows the event's own title in the detail
        // list.
        row(list(detail), "社团招新").findViewById(R.id.delete_view).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Deleting asks first; the dialog's message must be the toast_delete_title string.
        assertEquals(detail.getString(R.string.toast_delete_title), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reading the seed only after the detail finishes keeps the check behind the delete
        // request.
        waitFor(detail::isFinishing);
        // Event 3002 must be gone from alice's array on the server, not only hidden on screen.
        assertNull(stored("id", "3002"));
        // The month's page must refresh: today's other event stays while the deleted one drops
        // out.
        waitFor(() -> pageTexts(month).contains("高等数学期中考试") && !pageTexts(month).contains("社团招新"));
    }

    @Test
    public void newEventFromADaysNewRowIsSavedRemindedAndShown() {
        // Tomorrow keeps 09:30 in the future whatever the hour of the run; a past time would be
        // refused.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        MonthViewActivity month = openDay(tomorrow);
        // Each day page carries a new-event row; tapping its container starts NewActivity, which
        // is built next from that intent.
        row(pageList(month), month.getString(R.string.calendar_new_event)).findViewById(R.id.container).performClick();
        NewActivity form = Robolectric.buildActivity(NewActivity.class, shadowOf(month).getNextStartedActivity()).setup().get();
        type(form, "实验报告");
        // The dialog opens on the day handed over from the month, so only hour and minute are set;
        // the saved date check below proves the day was tomorrow.
        TimeDialog time = openTime(form);
        ((AbstractWheel) time.findViewById(R.id.hour)).setCurrentItem(9);
        ((AbstractWheel) time.findViewById(R.id.mins)).setCurrentItem(30);
        time.findViewById(R.id.btn_ok).performClick();
        // Opens the notice list; item 3 is the 15-minute choice, while item 0 turns the reminder
        // off.
        form.findViewById(R.id.notice_view).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 3, 3);
        assertEquals("提前15分钟", ((TextView) form.findViewById(R.id.notice_show_text)).getText().toString());
        // action_right saves the form.
        form.findViewById(R.id.action_right).performClick();

        waitFor(form::isFinishing);
        JsonObject saved = stored("title", "实验报告");
        // The server keeps dates as yyyy.MM.dd, times as HH:mm and the reminder as whole minutes.
        assertEquals(tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd")), saved.get("date").getAsString());
        assertEquals("09:30", saved.get("time").getAsString());
        assertEquals(15, saved.get("remindMinutes").getAsInt());
        // 15 minutes before, and AlarmService's one minute more
        long trigger = alarms().peekNextScheduledAlarm().getTriggerAtMs();
        // The trigger is cut down to its whole minute before comparing, so only 09:14 exactly
        // passes: 09:30 less 16 × 60000 ms.
        assertEquals(millis(tomorrow, 9, 30) - 16 * 60000, trigger - trigger % 60000);
        // Tomorrow's page must list the new event beside the seeded 图书馆讲座.
        waitFor(() -> pageTexts(month).containsAll(List.of("09:30", "实验报告", "图书馆讲座")));
    }

    @Test
    public void emptyTitleAndPastTimeAreRefused() {
        // Opened straight with today's midnight as its time, which is already past at any later
        // moment of the day.
        NewActivity form = Robolectric.buildActivity(NewActivity.class,
                new Intent().putExtra("time", millis(LocalDate.now(), 0, 0))).setup().get();
        // With no title, saving is refused first, with the toast_title message.
        form.findViewById(R.id.action_right).performClick();
        assertEquals(form.getString(R.string.toast_title), ShadowToast.getTextOfLatestToast());

        type(form, "补交作业");
        TimeDialog time = openTime(form);
        AbstractWheel year = (AbstractWheel) time.findViewById(R.id.year);
        // One year back from the preset date makes the picked time lie in the past.
        year.setCurrentItem(year.getCurrentItem() - 1);
        time.findViewById(R.id.btn_ok).performClick();
        // OK refuses a past time and leaves the dialog open rather than taking it.
        assertEquals(form.getString(R.string.toast_time_error), ShadowToast.getTextOfLatestToast());
        assertTrue(time.isShowing());
        // The form still holds its past midnight, so saving is refused with toast_time, the form
        // stays and nothing reaches the server.
        form.findViewById(R.id.action_right).performClick();
        assertEquals(form.getString(R.string.toast_time), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(stored("title", "补交作业"));
    }

    @Test
    public void theDayWheelKeepsToTheDaysOfTheMonthPicked() {
        // Looks for the first leap year after this one, so that year and the non-leap one after it
        // are both ahead of now.
        int leap = LocalDate.now().getYear() + 1;
        while (!Year.isLeap(leap)) {
            leap++;
        }
        NewActivity form = Robolectric.buildActivity(NewActivity.class,
                new Intent().putExtra("time", millis(LocalDate.now(), 0, 0))).setup().get();
        type(form, "体检");
        TimeDialog time = openTime(form);
        AbstractWheel year = (AbstractWheel) time.findViewById(R.id.year);
        AbstractWheel month = (AbstractWheel) time.findViewById(R.id.month);
        AbstractWheel day = (AbstractWheel) time.findViewById(R.id.day);
        // Year items count from 1970, so the item index is the year minus 1970.
        year.setCurrentItem(leap - 1970);
        // Month and day items are zero-based: item 0 is January and item 30 is the 31st.
        month.setCurrentItem(0);
        day.setCurrentItem(30);
        // January 31st moved into February: its last day, the 29th
        month.setCurrentItem(1);
        // The day wheel clamps to the month's last day rather than rolling into March.
        assertEquals(28, day.getCurrentItem());
        // February 29th moved into a year without one: the 28th
        year.setCurrentItem(leap + 1 - 1970);
        // The shown time reads yyyy-MM-dd and a space, so the prefix proves the day fell back to
        // the 28th.
        time.findViewById(R.id.btn_ok).performClick();
        assertTrue(((TextView) form.findViewById(R.id.time_show_text)).getText().toString().startsWith((leap + 1) + "-02-28 "));
    }

    @Test
    public void editChangesTheTitleOnTheServerAndInTheDetail() {
        // Built straight from the event id, without going through the month screen.
        DetailActivity detail = detail(3002);
        EditActivity form = openEdit(detail);
        assertEquals("社团招新", ((EditText) form.findViewById(R.id.title_edit)).getText().toString());
        ((EditText) form.findViewById(R.id.title_edit)).setText("社团招新（第二轮）");
        form.findViewById(R.id.action_right).performClick();
        // the screens hear of the change once it is saved, not before
        assertFalse(changeBroadcast());
        waitFor(form::isFinishing);
        // By the time the form has finished, change_data_action has been sent.
        assertTrue(changeBroadcast());
        // The server's copy of 3002 carries the new title.
        assertEquals("社团招新（第二轮）", stored("id", "3002").get("title").getAsString());
        // The detail built before the edit must come to show the new title without being built
        // again.
        waitFor(() -> rowTexts(list(detail)).contains("社团招新（第二轮）"));
    }

    @Test
    public void turningTheReminderOffInTheFormCancelsItsAlarm() {
        // Schedules an alarm for event 3003 an hour ahead first, so turning the reminder off has
        // one to cancel.
        AlarmService.addTask(app, AlarmService.packageMessage("10:00", "图书馆讲座"), 3003,
                System.currentTimeMillis() + 3600000);
        EditActivity form = openEdit(detail(3003));
        // Opens the notice list; item 0 is the choice that turns the reminder off.
        form.findViewById(R.id.notice_view).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        form.findViewById(R.id.action_right).performClick();
        waitFor(form::isFinishing);
        // The server stores no reminder as -1 minutes, the same value event() seeds.
        assertEquals(-1, stored("id", "3003").get("remindMinutes").getAsInt());
        // The alarm scheduled above must be cancelled along with the reminder.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void aDayLosesItsColourWithItsLastEvent() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        MonthViewActivity month = openDay(tomorrow);
        // Colours are resolved from resources so they compare directly with a cell's current text
        // colour.
        int activity = app.getResources().getColor(R.color.calendar_activity);
        int general = app.getResources().getColor(R.color.calendar_general);
        // Tomorrow's cell starts in the activity colour of its ACTIVITY event; it appears only
        // after the month loads.
        waitFor(() -> dayCell(month, tomorrow).getCurrentTextColor() == activity);
        DetailActivity detail = openDetail(month, "图书馆讲座");
        row(list(detail), "图书馆讲座").findViewById(R.id.delete_view).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the day's last event must take its activity colour away.
        waitFor(() -> dayCell(month, tomorrow).getCurrentTextColor() != activity);
        // Yesterday's cell, not touched, keeps the general colour of its event, so only the
        // emptied day changed.
        assertEquals(general, dayCell(month, yesterday).getCurrentTextColor());
    }

    @Test
    public void leavingAChangedFormAsksFirst() {
        EditActivity form = openEdit(detail(3002));
        ((EditText) form.findViewById(R.id.content_edit)).setText("改到礼堂");
        // action_left leaves the form; since the description was changed it must ask before
        // closing.
        form.findViewById(R.id.action_left).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(form.getString(R.string.toast_cancel), shadowOf(ask).getMessage().toString());
        // Until the question is answered the form stays open.
        assertFalse(form.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted before checking that the form is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
        // Nothing was saved: the seeded description of 3002 still stands.
        assertEquals("学生活动中心", stored("id", "3002").get("description").getAsString());
    }

    @Test
    public void visitorsTapOnTheNewRowSendsTheLoginAction() {
        CalendarManager.getInstance().saveIsVisitor(app, true);
        MonthViewActivity month = openMonth();
        String newRow = month.getString(R.string.calendar_new_event);
        // The new-event row is shown to visitors as well.
        waitFor(() -> pageTexts(month).contains(newRow));
        row(pageList(month), newRow).findViewById(R.id.container).performClick();
        // For a visitor the row starts the login action instead of NewActivity.
        assertEquals("belnevia.intent.action.LOGIN", shadowOf(month).getNextStartedActivity().getAction());
    }

    @Test
    public void bellTurnsTheReminderOnAndOffWithItsAlarm() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The row of 图书馆讲座, whose seeded reminder is on, shows its bell selected.
        View bell = row(pageList(openDay(tomorrow)), "图书馆讲座").findViewById(R.id.alarm_icon);
        assertTrue(bell.isSelected());
        bell.performClick();
        waitFor(() -> !bell.isSelected());
        // Each tap turns the server's remindFlag over along with the bell.
        assertFalse(stored("id", "3003").get("remindFlag").getAsBoolean());

        bell.performClick();
        waitFor(bell::isSelected);
        assertTrue(stored("id", "3003").get("remindFlag").getAsBoolean());
        // The bell's alarm is set by the notice time saved in preferences, in ms, plus a further
        // minute; e.g. a saved 900000 gives 10:00 less 16 minutes, 09:44.
        long remind = millis(tomorrow, 10, 0) - SharedPreferencesUtils.getNoticeTime(app) - 60000;
        assertEquals(remind, alarms().peekNextScheduledAlarm().getTriggerAtMs());

        bell.performClick();
        waitFor(() -> !bell.isSelected());
        assertFalse(stored("id", "3003").get("remindFlag").getAsBoolean());
        // Turning the bell off again also cancels that alarm.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void aRowOfAPastEventReusedForAFutureOneHasItsBellOn() {
        // Two events today: one at 00:00, already past, and one at 23:59, still ahead.
        event(LocalDate.now(), "00:00", "早读", "GENERAL");
        event(LocalDate.now(), "23:59", "晚点名", "GENERAL");
        MonthViewActivity month = openMonth();
        waitFor(() -> pageTexts(month).contains("晚点名"));
        // A row view bound for the past event is bound again to the future one, as list recycling
        // does.
        reuseRow(pageList(month), "早读", "晚点名");

        // The week view has its own adapter, so the same reuse is checked there too.
        WeekViewActivity week = Robolectric.buildActivity(WeekViewActivity.class).setup().get();
        ListView weekList = ((PullToRefreshPinnedListView) week.findViewById(R.id.listView)).getRefreshableView();
        waitFor(() -> rowTexts(weekList).contains("晚点名"));
        reuseRow(weekList, "早读", "晚点名");
    }

    @Test
    public void alarmBroadcastShowsItsNotification() {
        String message = AlarmService.packageMessage("10:00", "图书馆讲座");
        AlarmService.addTask(app, message, 3003, System.currentTimeMillis() + 3600000);
        // Fires the scheduled alarm at once rather than waiting the hour.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        // Lets the broadcast and its notification work run on the main looper before reading what
        // was shown.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        // The notification text is made from the time and title that packageMessage was given.
        assertEquals("您10:00有活动图书馆讲座", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** The month on a day picked in its grid; waits for that day's page. */
    private static MonthViewActivity openDay(LocalDate day) {
        MonthViewActivity month = openMonth();
        dayCell(month, day).performClick();
        // The page counts as ready once its day-of-month label shows.
        waitFor(() -> pageTexts(month).contains(day.getDayOfMonth() + "日"));
        return month;
    }

    private static DetailActivity openDetail(MonthViewActivity month, String title) {
        // The page's list fills asynchronously, so the row is waited for before it is looked up.
        waitFor(() -> pageTexts(month).contains(title));
        row(pageList(month), title).findViewById(R.id.container).performClick();
        Intent intent = shadowOf(month).getNextStartedActivity();
        // Tapping an event row must start DetailActivity.
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The detail list also fills asynchronously; it is ready once it shows the title.
        waitFor(() -> rowTexts(list(detail)).contains(title));
        return detail;
    }

    private DetailActivity detail(long id) {
        // The id picks the event; the time is today's midnight.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("id", id).putExtra("time", millis(LocalDate.now(), 0, 0))).setup().get();
        // Any row at all means the detail has loaded.
        waitFor(() -> rowTexts(list(detail)).size() > 0);
        return detail;
    }

    private static EditActivity openEdit(DetailActivity detail) {
        // The edit button sits on the detail row whose text is the edit string.
        row(list(detail), detail.getString(R.string.edit)).findViewById(R.id.edit_view).performClick();
        return Robolectric.buildActivity(EditActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Types the title, as a user does: the field has the focus. */
    private static void type(NewActivity form, String title) {
        EditText field = (EditText) form.findViewById(R.id.title_edit);
        // Focus is put on the field before the text is set, as a user's typing would have it.
        shadowOf(form).setCurrentFocus(field);
        field.setText(title);
    }

    private static TimeDialog openTime(NewActivity form) {
        form.findViewById(R.id.time_view).performClick();
        // The dialog that tapping time_view shows is the latest one Robolectric recorded.
        return (TimeDialog) ShadowDialog.getLatestDialog();
    }

    private static ListView list(DetailActivity detail) {
        return (ListView) detail.findViewById(R.id.listview);
    }

    /** The list of the pager's current day page. */
    private static ListView pageList(MonthViewActivity month) {
        ViewPager pager = (ViewPager) month.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The current page is the child whose left edge is at currentItem × width, since the
            // pager also keeps neighbour pages laid out; e.g. item 2 at width 360 starts at 720.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (ListView) page.findViewById(R.id.listView);
            }
        }
        // Fails the test when no laid-out child sits at the current position.
        throw new AssertionError("no current page");
    }

    /** A new view of the list's row showing the text. */
    private static View row(ListView list, String text) {
        // Passing null as convertView binds a fresh row, never a recycled one.
        return list.getAdapter().getView(position(list, text), null, list);
    }

    /** The position of the list's row showing the text. */
    private static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<View> found = new ArrayList<View>();
            // Only a TextView whose whole text equals the given text counts; a text merely
            // containing it does not.
            collect(row, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), found);
            if (!found.isEmpty()) {
                return i;
            }
        }
        // Fails the test naming the text when no row shows it.
        throw new AssertionError("no row " + text);
    }

    /** Binds the row view of the past event to the future one, as the list does when it recycles rows. */
    private static void reuseRow(ListView list, String past, String future) {
        View row = list.getAdapter().getView(position(list, past), null, list);
        // The past event's bell starts disabled.
        assertFalse(row.findViewById(R.id.alarm_icon).isEnabled());
        // Handing the old view back as convertView makes the adapter bind over it; the bell must
        // then be enabled for the future event.
        row = list.getAdapter().getView(position(list, future), row, list);
        assertTrue(row.findViewById(R.id.alarm_icon).isEnabled());
    }

    /** Whether the form has sent its data-changed broadcast. */
    private boolean changeBroadcast() {
        // Robolectric keeps every broadcast the application sent since the test began.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("change_data_action".equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /** alice's event on the stand-in whose key has the value, or null. */
    private static JsonObject stored(String key, String value) {
        // Reads the server's live seed JSON, so it reflects saves and deletes; values are compared
        // as strings, so an id like 3002 matches "3002".
        for (JsonElement e : StandIn.server().seed().getAsJsonObject("calendar").getAsJsonArray("alice")) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // Null when no event of alice's has that value.
        return null;
    }

    private ShadowAlarmManager alarms() {
        // The Robolectric shadow, which lets tests peek at, count and fire scheduled alarms.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private static long millis(LocalDate day, int hour, int minute) {
        // Uses the system default zone, the same one LocalDate.now() uses, so the millis line up
        // with the dates computed in the tests.
        return day.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
