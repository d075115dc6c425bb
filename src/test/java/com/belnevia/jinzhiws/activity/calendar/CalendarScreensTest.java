/*
 * Checks the calendar's month and week screens in Robolectric against alice's events on StandIn's
 * server. It also holds the static helpers CalendarEditingTest uses: opening the month through
 * IndexActivity, finding day cells, adding events to the seed and reading list rows. Screens load
 * asynchronously, so checks wait for texts or colours to appear instead of asserting at once. Day
 * cells are found by their date4j DateTime tag and day pages by their left edge. Row texts come
 * from binding fresh adapter views and collecting every TextView under them. Gestures are fed as
 * hand-built MotionEvent sequences.
 */
package com.belnevia.jinzhiws.activity.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.belnevia.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevia.jinzhiws.activity.calendar.app.monthview.MonthViewActivity;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.service.MonthViewService;
import com.belnevia.jinzhiws.activity.calendar.app.weekview.WeekViewActivity;
import com.belnevia.jinzhiws.activity.calendar.entry.IndexActivity;
import com.belnevia.jinzhiws.activity.calendar.util.CalendarManager;
import com.belnevia.testing.StandIn;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedListView;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The month and week screens against the stand-in's seeded events of alice (seed.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CalendarScreensTest {

    /**
     * Format of a day's header row in the week list.
     */
    private static final DateTimeFormatter DAY_TITLE = DateTimeFormatter.ofPattern("yyyy年MM月dd日");

    @Before
    public void setUp() throws Exception {
        StandIn.server().reset();
        // MonthViewService is reached through getInstance and lives across tests, so whatever it
        // holds from an earlier test is cleared.
        MonthViewService.getInstance().clearAll();
        // Alice's session token, so loads read her array in the seed.
        CalendarManager.getInstance().updateToken(RuntimeEnvironment.getApplication(),
                StandIn.server().openSession("alice"));
    }

    @Test
    public void monthShowsThisMonthTypeColoursAndTodaysEvents() {
        MonthViewActivity month = openMonth();
        LocalDate today = LocalDate.now();
        // The title shows the year and the zero-padded month, e.g. month 2 as 02.
        assertEquals(String.format("%d年%02d月", today.getYear(), today.getMonthValue()),
                ((TextView) month.findViewById(R.id.title_name)).getText().toString());

        waitFor(() -> pageTexts(month).contains("高等数学期中考试"));
        List<String> page = pageTexts(month);
        assertTrue(page.toString(), page.containsAll(List.of("08:00", "高等数学期中考试", "23:30", "社团招新",
                today.getDayOfMonth() + "日")));
        // Only today's events are on the first page; tomorrow's 图书馆讲座 must be absent.
        assertTrue(page.toString(), !page.contains("图书馆讲座"));

        // yesterday's 班会 is GENERAL, tomorrow's 图书馆讲座 ACTIVITY; one of them is in this month
        LocalDate other = today.minusDays(1).getMonth() == today.getMonth() ? today.minusDays(1) : today.plusDays(1);
        // The colour expected for that day: yesterday's event is GENERAL and tomorrow's is
        // ACTIVITY.
        int colour = other.isBefore(today) ? R.color.calendar_general : R.color.calendar_activity;
        TextView cell = dayCell(month, other);
        // Cell colours come after the month load, so this waits for them.
        waitFor(() -> cell.getCurrentTextColor() == month.getResources().getColor(colour));
    }

    @Test
    public void pickingAnotherDateShowsThatDaysEvents() {
        MonthViewActivity month = openMonth();
        LocalDate today = LocalDate.now();
        // Yesterday when it shares today's month, else tomorrow, so its cell is in the grid shown.
        LocalDate other = today.minusDays(1).getMonth() == today.getMonth() ? today.minusDays(1) : today.plusDays(1);
        String title = other.isBefore(today) ? "班会" : "图书馆讲座";
        // Waiting for today's page first makes the later absence of 社团招新 a result of picking the
        // other day.
        waitFor(() -> pageTexts(month).contains("社团招新"));

        dayCell(month, other).performClick();
        waitFor(() -> pageTexts(month).contains(title));
        // The page now shows only the picked day's events.
        assertTrue(!pageTexts(month).contains("社团招新"));
    }

    @Test
    public void eachMonthSwipedToShowsItsOwnDayColours() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // a day of each month that the seeded events (yesterday to four days on) leave free
        int x = LocalDate.now().getDayOfMonth() <= 14 ? 25 : 5;
        event(first.withDayOfMonth(x), "09:00", "运动会", "HOLIDAY");
        event(first.plusMonths(1).withDayOfMonth(x), "09:00", "补考", "EXAM");
        event(first.plusMonths(2).withDayOfMonth(x), "09:00", "年级大会", "GENERAL");
        MonthViewActivity month = openMonth();
        int holiday = month.getResources().getColor(R.color.calendar_holiday);
        int exam = month.getResources().getColor(R.color.calendar_exam);
        int general = month.getResources().getColor(R.color.calendar_general);
        waitFor(() -> dayCell(month, first.withDayOfMonth(x)).getCurrentTextColor() == holiday);
        // The cell of the month now shown is what the swipe uses to find the grid to touch.
        swipe(month, first.withDayOfMonth(x), true);
        waitFor(() -> dayCell(month, first.plusMonths(1).withDayOfMonth(x)).getCurrentTextColor() == exam);
        swipe(month, first.plusMonths(1).withDayOfMonth(x), true);
        waitFor(() -> dayCell(month, first.plusMonths(2).withDayOfMonth(x)).getCurrentTextColor() == general);
        // a month seen before takes its colours again
        swipe(month, first.plusMonths(2).withDayOfMonth(x), false);
        waitFor(() -> dayCell(month, first.plusMonths(1).withDayOfMonth(x)).getCurrentTextColor() == exam);

        // on to a month not asked yet and back before its answer: the answer doesn't colour the month shown
        LocalDate shown = first.plusMonths(2).withDayOfMonth(x);
        // Three swipes in a row without waiting: forward twice, then back, so the answer for the
        // month after "shown" may land after it has been left.
        swipe(month, first.plusMonths(1).withDayOfMonth(x), true);
        swipe(month, shown, true);
        swipe(month, first.plusMonths(3).withDayOfMonth(x), false);
        // Picking the day forces its page; once that shows, the cell must keep the general colour
        // of its own event.
        dayCell(month, shown).performClick();
        waitFor(() -> pageTexts(month).contains("年级大会"));
        assertEquals(general, dayCell(month, shown).getCurrentTextColor());
    }

    @Test
    public void weekButtonOpensTheSameWeekAndPullsLoadTheWeeksAround() {
        MonthViewActivity month = openMonth();
        // action_right is the week button.
        month.findViewById(R.id.action_right).performClick();
        Intent intent = shadowOf(month).getNextStartedActivity();
        assertEquals(WeekViewActivity.class.getName(), intent.getComponent().getClassName());

        WeekViewActivity week = Robolectric.buildActivity(WeekViewActivity.class, intent).setup().get();
        // with(MONDAY) stays inside the current ISO week, so Monday to Sunday are the seven days
        // listed.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        waitFor(() -> weekTexts(week).contains(monday.format(DAY_TITLE)));
        List<String> rows = weekTexts(week);
        int empty = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            assertTrue(rows.toString(), rows.contains(day.format(DAY_TITLE)));
            // Seeded events fall on yesterday, today, tomorrow and four days on; every other day
            // of the week counts as empty.
            if (Math.abs(day.toEpochDay() - LocalDate.now().toEpochDay()) > 1 && !day.equals(LocalDate.now().plusDays(4))) {
                empty++;
            }
        }
        assertTrue(rows.containsAll(List.of("08:00", "高等数学期中考试", "社团招新")));
        // Each empty day shows exactly one calendar_no_event row.
        assertEquals(empty, count(rows, week.getString(R.string.calendar_no_event)));

        PullToRefreshPinnedListView list = (PullToRefreshPinnedListView) week.findViewById(R.id.listView);
        // Dragging down by 300 px loads the week before; the two upward drags then bring back this
        // week and the week after.
        pull(list, 300);
        waitFor(() -> weekTexts(week).contains(monday.minusWeeks(1).format(DAY_TITLE)));
        pull(list, -300);
        waitFor(() -> weekTexts(week).contains(monday.format(DAY_TITLE)));
        pull(list, -300);
        waitFor(() -> weekTexts(week).contains(monday.plusWeeks(1).format(DAY_TITLE)));
    }

    @Test
    public void expiredSessionSendsTheLoginAction() {
        String token = StandIn.server().openSession("alice");
        // The token is expired on the server before the app is given it.
        StandIn.server().expire(token);
        CalendarManager.getInstance().updateToken(RuntimeEnvironment.getApplication(), token);
        // Built directly, without going through IndexActivity.
        MonthViewActivity month = Robolectric.buildActivity(MonthViewActivity.class).setup().get();
        // The login intent may come after the failed load, so started intents are polled until it
        // appears.
        waitFor(() -> {
            Intent started = shadowOf(month).getNextStartedActivity();
            return started != null && "belnevia.intent.action.LOGIN".equals(started.getAction());
        });
    }

    static MonthViewActivity openMonth() {
        // IndexActivity only routes: it must finish and start the month screen.
        Activity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertTrue(index.isFinishing());
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(MonthViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MonthViewActivity.class, intent).setup().get();
    }

    static TextView dayCell(Activity month, LocalDate day) {
        // Cells carry a date-only date4j DateTime tag, so equal tags mean the same day.
        hirondelle.date4j.DateTime key = hirondelle.date4j.DateTime.forDateOnly(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        List<View> found = new ArrayList<View>();
        // Searches the whole window; exactly one view may carry the day's tag.
        collect(month.getWindow().getDecorView(), v -> key.equals(v.getTag()), found);
        assertEquals(1, found.size());
        return (TextView) found.get(0);
    }

    /** Adds an event of alice's, on her own calendar, to the stand-in's state. */
    static void event(LocalDate day, String time, String title, String type) {
        JsonObject event = new JsonObject();
        // The id grows with the array size, so two calls never produce the same id.
        event.addProperty("id", 3100 + StandIn.server().seed().getAsJsonObject("calendar").getAsJsonArray("alice").size());
        // Same yyyy.MM.dd date form as the server's events.
        event.addProperty("date", day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")));
        event.addProperty("time", time);
        event.addProperty("title", title);
        event.addProperty("description", "");
        event.addProperty("type", type);
        event.addProperty("calendarType", 0);
        event.addProperty("remindFlag", false);
        // No reminder: flag off and -1 minutes.
        event.addProperty("remindMinutes", -1);
        StandIn.server().seed().getAsJsonObject("calendar").getAsJsonArray("alice").add(event);
    }

    /**
     * A quick finger swipe over the row of weekday names of the month grid that shows the day: to
     * the next month, or the one before (the days themselves take the touch as a tap).
     */
    private static void swipe(MonthViewActivity month, LocalDate shown, boolean next) {
        // The cell's grandparent is taken as the grid; y falls in the middle of its first child,
        // the weekday row.
        ViewGroup grid = (ViewGroup) dayCell(month, shown).getParent().getParent();
        long t = SystemClock.uptimeMillis();
        float y = grid.getChildAt(0).getHeight() / 2f;
        // From 80% to 20% of the width goes to the next month, the reverse to the month before.
        float from = grid.getWidth() * (next ? 0.8f : 0.2f);
        float to = grid.getWidth() * (next ? 0.2f : 0.8f);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Four moves 10 ms apart and the up at 50 ms make the drag quick.
        for (int step = 1; step <= 4; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, from + (to - from) * step / 4, y, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** The rows of the pager's current day page (where it scrolls to), as their texts. */
    static List<String> pageTexts(MonthViewActivity month) {
        ViewPager pager = (ViewPager) month.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The current page is the child whose left edge is at currentItem × width, since the
            // pager keeps neighbour pages laid out too.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                ListView list = (ListView) page.findViewById(R.id.listView);
                // A page without its list yet yields no texts instead of failing, so waitFor can
                // keep polling.
                return list == null ? new ArrayList<String>() : rowTexts(list);
            }
        }
        // No page laid out at the current position: an empty list, for the same reason.
        return new ArrayList<String>();
    }

    private static List<String> weekTexts(WeekViewActivity week) {
        // The pull-to-refresh wrapper holds the real ListView, which is the one read.
        return rowTexts(((PullToRefreshPinnedListView) week.findViewById(R.id.listView)).getRefreshableView());
    }

    static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        // Before an adapter is set there are no rows, so the list is empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            List<View> views = new ArrayList<View>();
            // Every TextView of each fresh row, depth-first, empty ones included.
            collect(adapter.getView(i, null, list), v -> v instanceof TextView, views);
            for (View v : views) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /**
     * A test on one view, given to collect to pick the views it gathers.
     */
    interface Match {
        boolean test(View v);
    }

    static void collect(View view, Match match, List<View> into) {
        // The view itself is tested before its children, and a match doesn't stop the descent, so
        // matches nested inside are added too.
        if (match.test(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, into);
            }
        }
    }

    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            // Only whole-string matches count.
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }

    /** A finger drag over the list by dy pixels (down when positive), then let go. */
    private static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            // Each move goes dy/4 further; e.g. dy 300 moves to 75, 150, 225, and the up ends at
            // 300.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 4f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
