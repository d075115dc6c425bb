/*
 * Shows a month calendar in a top drawer above a pager of day-by-day event lists, and keeps the
 * two in step. onCreate builds the action bar, calendar and drawer before the pager. action() then
 * loads the current month's index from the server and sizes the drawer to that month's week count.
 * Changing month or selecting a date builds a new pager adapter for that date. Month indexes are
 * cached in MonthViewService by time and painted only if the calendar still shows the month they
 * were requested for, and a sync broadcast clears that cache and reloads.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.roomorama.caldroid.CaldroidListener;
import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TCalendarIndex;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TEventType;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.adapter.TodoPagerAdaper;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.service.MonthViewService;
import com.belnevia.jinzhiws.activity.calendar.app.weekview.WeekViewActivity;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseActivity;
import com.belnevia.jinzhiws.activity.calendar.common.view.CustomActionBarView;
import com.belnevia.jinzhiws.activity.calendar.service.Adapter;
import com.belnevia.jinzhiws.activity.calendar.util.ScreenUtil;

import hirondelle.date4j.DateTime;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import net.simonvt.menudrawer.DraggableDrawer;
import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

import org.joda.time.MutableDateTime;

public class MonthViewActivity extends BaseActivity {

	private CustomActionBarView actionBarView;

	/**
	 * Replaced on every handleEventList call, so the drawer and pager listeners always act on the
	 * adapter currently set on viewPager.
	 */
	private TodoPagerAdaper pagerAdaper;
	private ViewPager viewPager;

	private CalendarView calendarView;
	private MenuDrawer mDrawer;
	/**
	 * Last month index received from the server or taken from the cache; handleCalendalData paints
	 * it and handleEventList() reads its event column.
	 */
	private TCalendarIndex tCalendarIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the drawer takes calendarView as its menu, so the calendar comes first;
		// the drawer installs the layout holding the pager, so initView comes after it; action()
		// comes last because its reply uses viewPager.
		super.onCreate(savedInstanceState);
		initActionBar();
		initCalendarView();
		initDrawer();
		initData();
		initView();
		setSyncData();
		action();
	}

	private void initActionBar() {
		actionBarView = new CustomActionBarView.Builder(this)
				.setLeftIcon(R.drawable.com_tit_bt_back)
				.setRightIcon(R.drawable.actionbar_btn_week)
				.setRightIconExtra(R.drawable.actionbar_btn_today)
				.setTitleText(getResources().getString(R.string.app_name))
				.build();
		getSupportActionBar().setCustomView(actionBarView);
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBarView.getLeftImageView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		
		actionBarView.getRightExtraImageView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Today with its hour and minute fields set to zero, used both as the selection
				// and as the pager's date.
				MutableDateTime mdt = new MutableDateTime();
				mdt.setMinuteOfDay(0);
				calendarView.setSelectDateAndRefresh(mdt.toDate(), true);
				// Today is now selected, so the today button has nothing to do and is hidden.
				actionBarView.getRightExtraImageView().setVisibility(View.INVISIBLE);
				handleEventList(mdt.toDate());
			}
		});
		actionBarView.getRightImageView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent();
						i.setClass(MonthViewActivity.this,
								WeekViewActivity.class);
						// The week view receives the selected date as epoch millis under the
						// "time" key.
						i.putExtra("time", calendarView.getLastDate().getTime());
						startActivity(i);
					}
				});
	}

	private void initCalendarView() {
		calendarView = new CalendarView(this, getSupportFragmentManager());
		
		calendarView.setCaldroidListener(new CaldroidListener() {

			// The first month change leaves the drawer size alone; action() sets the first size
			// itself through a delayed post.
			private boolean isFirst = true;
			
			@Override
			public void onSelectDate(Date date, View view) {

				Log.d("MonthViewActivity", "onSelectDate:" + date);
				// Both sides are compared as calendar days in the default time zone; the today
				// button shows only for a day other than today, and the refresh's second argument
				// is true only for today.
				if (!DateTime.now(TimeZone.getDefault()).isSameDayAs(
						DateTime.forInstant(date.getTime(), TimeZone.getDefault()))) {
					actionBarView.getRightExtraImageView().setVisibility(View.VISIBLE);
					calendarView.setSelectDateAndRefresh(date, false);
				} else {
					actionBarView.getRightExtraImageView().setVisibility(View.INVISIBLE);
					calendarView.setSelectDateAndRefresh(date, true);
				}
				handleEventList(date);
			}

			@Override
			public void onChangeMonth(int month, int year) {
				super.onChangeMonth(month, year);
				Log.d("MonthViewActivity", "change:" + month);
				// The title is the year, then 年, then the month padded to two digits, then 月;
				// month 3 gives "03".
				actionBarView.updateTitleText(
						new StringBuilder().append(year).append("年")
								.append(new DecimalFormat("00").format(month))
								.append("月").toString());
				// Keeps the day and time of the last selected date but moves it into the new year
				// and month; Joda clamps the day, so the 31st moved into a 30-day month becomes
				// the 30th.
				org.joda.time.DateTime date = new org.joda.time.DateTime(
						calendarView.getLastDate().getTime());
				date = date.withYear(year).withMonthOfYear(month);
				Log.d("MonthViewActivity", date.toString("yyyy-MM-dd"));
				DateTime now = DateTime.now(TimeZone.getDefault());
				boolean isToday = now.isSameDayAs(DateTime
						.forInstant(date.getMillis(), TimeZone.getDefault()));
				// Inside the current month, today is shown as today; any other day there, and
				// every day of another month, is selected with the today button visible.
				if (now.getYear() == year && now.getMonth() == month) {
					if(isToday) {
						actionBarView.getRightExtraImageView().setVisibility(View.INVISIBLE);
						calendarView.showNowDate(date.toDate());
					}else {
						actionBarView.getRightExtraImageView().setVisibility(View.VISIBLE);
						calendarView.setSelectDateAndRefresh(new Date(date.getMillis()), false);
					}
				} else {
					actionBarView.getRightExtraImageView().setVisibility(View.VISIBLE);
					calendarView.setSelectDateAndRefresh(date.toDate(), false);
				}
				
				// Set before the cache lookup because getCalendarByTime reads year and month back
				// from calendarView.
				calendarView.setYear(year);
				calendarView.setMonth(month);
				// The month index is fetched from the server only when MonthViewService holds no
				// cached copy for this time; a cached copy is painted at once.
				TCalendarIndex cached = MonthViewService.getInstance().getTCalendarIndex(date.getMillis());
				if(cached == null){
					getCalendarByTime(date.getMillis());
				} else {
					tCalendarIndex = cached;
					handleCalendalData();
				}
				handleEventList(date.toDate());
				// Resizes the drawer to the new month's row count; with a 1080 px wide screen and
				// 5 weeks the rows take 1080 × 5 / 7 ≈ 771 px plus the fixed 29 dp.
				if (!isFirst) {
					((DraggableDrawer) mDrawer)
							.setMenuSizeWithoutRefresh(getMenuSize(MonthViewService
									.getInstance().getWeekCount(year, month)));
				} else {
					isFirst = false;
				}
			}
			

			@Override
			public void onCaldroidViewCreated() {
				super.onCaldroidViewCreated();
				Log.d("MonthViewActivity",
						"onCaldroidViewCreated");
			}
		});
	}

	private void initDrawer() {
		// Attached at the top and opened without animation, so the calendar is visible when the
		// activity starts.
		mDrawer = MenuDrawer.attach(this, Position.TOP);
		mDrawer.setContentView(R.layout.calendar_activity_month_view);
		mDrawer.setMenuView(calendarView);
		mDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
		mDrawer.setDropShadowEnabled(false);
		mDrawer.setMenuSize(getMenuSize());
		mDrawer.openMenu(false);
		Log.d("MonthViewActivity", "initDrawer");
		mDrawer.setOnDrawerStateChangeListener(new MenuDrawer.OnDrawerStateChangeListener() {

			@Override
			public void onDrawerStateChange(int oldState, int newState) {
				// When the drawer finishes closing, the current page is asked to check its list
				// position, which can switch the drawer's touch mode through onAttachHeadListener.
				if(newState == MenuDrawer.STATE_CLOSED && pagerAdaper != null){
					pagerAdaper.checkAttach(viewPager.getCurrentItem());
				}
			}

			@Override
			public void onDrawerSlide(float openRatio, int offsetPixels) {
			}
		});
	}

	private void initData() {
		// Placeholder adapter so the drawer listener has a non-null adapter before the first
		// handleEventList replaces it.
		pagerAdaper = new TodoPagerAdaper(getSupportFragmentManager());
	}

	/**
	 * A day list at its top lets the drawer be dragged from anywhere on screen; once the list is
	 * scrolled, drawer touches are turned off so drags move the list.
	 */
	private OnAttachHeadListener onAttachHeadListener = new OnAttachHeadListener() {

		@Override
		public void onAttach() {
			if (mDrawer.getTouchMode() != MenuDrawer.TOUCH_MODE_FULLSCREEN) {
				mDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_FULLSCREEN);
			}
		}

		@Override
		public void onScroll() {
			if (mDrawer.getTouchMode() != MenuDrawer.TOUCH_MODE_NONE) {
				mDrawer.setTouchMode(MenuDrawer.TOUCH_MODE_NONE);
			}
		}
	};

	private void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				Log.d("page", "onPageSelected------" + position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				Log.d("page", "onPageScrolled" + position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Log.d("page", "onPageScrollStateChanged" + state);
				// Work is done only once a swipe settles; the attach check runs only while the
				// calendar menu is hidden.
				if(state == ViewPager.SCROLL_STATE_IDLE){
					int position = viewPager.getCurrentItem();
					if(!mDrawer.isMenuVisible()){
						pagerAdaper.checkAttach(position);
					}
					// Pages 0 and 1 never move the calendar selection; any other page with a date
					// selects that date and sets the today button as onSelectDate does.
					if(position != 0 && position != 1){
						Date selectDate = pagerAdaper.getDate(position);
						if(selectDate != null){
							if (!DateTime.now(TimeZone.getDefault()).isSameDayAs(
									DateTime.forInstant(selectDate.getTime(), TimeZone.getDefault()))) {
								actionBarView.getRightExtraImageView().setVisibility(View.VISIBLE);
								calendarView.setSelectDateAndRefresh(pagerAdaper.getDate(position), false);
							} else {
								actionBarView.getRightExtraImageView().setVisibility(View.INVISIBLE);
								calendarView.setSelectDateAndRefresh(pagerAdaper.getDate(position), true);
							}
						}
					}
				}
			}
		});
	}

	private int getMenuSize() {
		// Default height is the fixed 29 dp plus six rows, each row one seventh of the screen
		// width; a 1080 px screen gives about 926 px plus 29 dp.
		return (int) (ScreenUtil.dip2px(this, 29.0f)
				+ ScreenUtil.getScreenWidth(this) * 6.0f / 7.0f);
	}

	/**
	 * Same formula as getMenuSize() with the month's actual week count instead of six.
	 */
	private int getMenuSize(int weekCount) {
		return (int) (ScreenUtil.dip2px(this, 29.0f)
				+ ScreenUtil.getScreenWidth(this) * weekCount / 7.0f);
	}

	private void action() {
		// Today's date, year and month are stored before the request so the reply can tell whether
		// the user has since changed month.
		MutableDateTime mdt = new MutableDateTime();
		mdt.setMinuteOfDay(0);
		calendarView.setLastDate(mdt.toDate());
		DateTime now = DateTime.now(TimeZone.getDefault());
		calendarView.setYear(now.getYear());
		calendarView.setMonth(now.getMonth());
		Adapter.obtainIndex(this, new Adapter.ICallback() {

			@Override
			public void onFinish(int type, String code, String ret) {
				tCalendarIndex = new Gson().fromJson(ret, TCalendarIndex.class);
				// An empty reply colours no day, and the selected day's page fetches its own events.
				if (tCalendarIndex == null) {
					handleEventList(calendarView.getLastDate());
					return;
				}
				// This month's colours, unless the user has already moved to another month.
				if (now.getYear() == calendarView.getYear() && now.getMonth() == calendarView.getMonth()) {
					handleCalendalData();
				}
				// Builds the pager for today and hands it the event column already in the index.
				handleEventList();
			}

			@Override
			public void onError() {
			}
		});
		
		// After 100 ms the drawer is shrunk or grown to the calendar's month at that moment,
		// replacing the six-row size set in initDrawer.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				((DraggableDrawer) mDrawer)
						.setMenuSizeWithoutRefresh(getMenuSize(MonthViewService
								.getInstance().getWeekCount(
										calendarView.getYear(),
										calendarView.getMonth())));
			}
		}, 100);
	}
	
	private void getCalendarByTime(final long time){
		// Year and month are captured at request time so the reply can be matched against the
		// month shown when it arrives.
		final int year = calendarView.getYear();
		final int month = calendarView.getMonth();
		Adapter.obtainCalendarByTime(this, year, month, new Adapter.ICallback() {

			@Override
			public void onFinish(int type, String code, String ret) {
				tCalendarIndex = new Gson().fromJson(ret, TCalendarIndex.class);
				// A month the user has moved away from is only kept, not painted on the one shown.
				if (tCalendarIndex != null && year == calendarView.getYear() && month == calendarView.getMonth()) {
					handleCalendalData();
				}
				// The parsed reply is cached under the requested time whether or not it was
				// painted, so returning to that month paints it without a request.
				MonthViewService.getInstance().saveTCalendarIndex(time, tCalendarIndex);
			}

			@Override
			public void onError() {
			}
		}); 
	}

	/**
	 * Paints the current month's day colours from tCalendarIndex, so it needs a non-null index.
	 */
	private void handleCalendalData() {
		Map<Integer, TEventType> map = tCalendarIndex.getCalendar();
		Iterator<Map.Entry<Integer, TEventType>> iterator = map.entrySet().iterator();
		// Clearing first removes colours left from the month shown before.
		calendarView.clearDateTextColors();
		while (iterator.hasNext()) {
			Map.Entry<Integer, TEventType> entry = iterator.next();
			int key = entry.getKey();
			TEventType tEventType = entry.getValue();
			Calendar calendar = Calendar.getInstance();
			// Each map key is taken as a day of the calendar's current year and month; Calendar
			// months start at 0, hence the minus one, so key 5 in month 3 becomes the 5th of that
			// month.
			calendar.set(calendarView.getYear(), calendarView.getMonth() - 1, key);
			calendarView.setDateTextColor(tEventType, calendar.getTime());
		}
		// Today's colour is applied after the event colours so it is set last, then the fragment
		// is redrawn once.
		calendarView.setTodayDateTextColor();
		calendarView.getCaldroidFragment().refreshView();
	}

	private void handleEventList() {
		MutableDateTime mdt = new MutableDateTime();
		mdt.setMinuteOfDay(0);
		
		// A fresh adapter every time, dated today and carrying the index's event column.
		pagerAdaper = new TodoPagerAdaper(getSupportFragmentManager());
		pagerAdaper.setAttachHeadListener(onAttachHeadListener);
		pagerAdaper.setDate(mdt.toDate());
		pagerAdaper.setEventColumn(tCalendarIndex.getEventColumn());
		viewPager.setAdapter(pagerAdaper);
		viewPager.setCurrentItem(TodoPagerAdaper.INDEX);
		
	}

	private void handleEventList(Date date) {
		pagerAdaper = new TodoPagerAdaper(getSupportFragmentManager());
		pagerAdaper.setAttachHeadListener(onAttachHeadListener);
		pagerAdaper.setDate(date);
		// Delayed loading is turned off for pages built from a user choice.
		pagerAdaper.setIsDelayLoad(false);
		viewPager.setAdapter(pagerAdaper);
		viewPager.setCurrentItem(TodoPagerAdaper.INDEX);
	}
	
	private void setSyncData() {
		setOnSyncDataListener(new BaseActivity.OnSyncDataListener() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// After a sync, the month's day colours and the selected day's event list are rebuilt.
				MonthViewService.getInstance().clearAll();
				getCalendarByTime(calendarView.getLastDate().getTime());
				handleEventList(calendarView.getLastDate());
			}
		});
	}
}
