/*
 * Shows one day's events as a pinned-section list of rows, each a map whose integer "type" picks
 * how the adapter draws it. Its data comes, in order of preference, from an event column set
 * beforehand, the MonthViewService cache for the date's millis, or a server request, which can
 * wait 600 ms behind a progress row. A fetched reply is cached by date. Each scroll state change
 * reports to the listener whether the list is at its top. setDate, or restored state, must come
 * before onActivityCreated, because the loading and row building read date.
 */
package com.belnevia.jinzhiws.activity.calendar.app.monthview;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.gson.Gson;
import com.hb.views.PinnedSectionListView;
import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TEventColumn;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.adapter.MonthViewAdapter;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.adapter.PinnedSwingInAdapter;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.service.MonthViewService;
import com.belnevia.jinzhiws.activity.calendar.service.Adapter;
import com.belnevia.jinzhiws.activity.calendar.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TodoFragment extends Fragment {

	private Date date;
	private boolean isDelayLoad;
	private PinnedSectionListView listview;
	private MonthViewAdapter adapter;
	private PinnedSwingInAdapter swingBottomInAnimationAdapter;
	private OnAttachHeadListener attachHeadListener;
	private TEventColumn tEventColumn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the date and the delay flag survive recreation; the listener and event column are
		// not saved.
		if (savedInstanceState != null) {
			date = (Date) savedInstanceState.getSerializable("time");
			isDelayLoad = savedInstanceState.getBoolean("isDelayLoad");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.calendar_fragment_todo, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
		initView();
		action();
	}

	private void initData() {
		adapter = new MonthViewAdapter(getActivity());
		swingBottomInAnimationAdapter = new PinnedSwingInAdapter(adapter);
		
		// A column passed through setEventColumn wins over the cache.
		if (tEventColumn == null) {
			tEventColumn = MonthViewService.getInstance().getTEventColumn(
					date.getTime());
		}

	}

	private void initView() {
		listview = (PinnedSectionListView) getView().findViewById(
				R.id.listView);
		swingBottomInAnimationAdapter.setAbsListView(listview);
		listview.setAdapter(swingBottomInAnimationAdapter);
		listview.setShadowVisible(false);
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				Log.d("scroll",
						"first: " + listview.getFirstVisiblePosition());
				// Runs on every scroll state change, including when scrolling stops.
				checkAttach();
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

	}
	
	private void addProgress(){
		Map<String, Object> map = new HashMap<String, Object>();
		// A single type 7 row shown while a delayed load waits; handleData clears it along with
		// the rest of the list.
		map.put("type", 7);
		adapter.addItem(map);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("time", date);
		outState.putBoolean("isDelayLoad", isDelayLoad);
		super.onSaveInstanceState(outState);
	}

	/**
	 * A known column is shown at once; otherwise a request is sent, after 600 ms when delayed
	 * loading is on.
	 */
	private void action() {
		if (tEventColumn != null) {
			handleData();
		} else if (isDelayLoad) {
			delayGetData();
		} else {
			getData();
		}
	}

	private void handleData() {
		// Rows go in this order: an optional title (type 2), one type 3 per event with the date's
		// millis, a type 4 row holding the date, and a type 6 row; a title and two events make
		// five rows.
		adapter.clearList();

		Map<String, Object> map = new HashMap<String, Object>();
		if (!StringUtils.isEmpty(tEventColumn.getTitle())) {
			map.put("type", 2);
			map.put("value", tEventColumn.getTitle());
			adapter.addItem(map);
		}

		for (int i = 0; i < tEventColumn.getEvents().size(); i++) {
			map = new HashMap<String, Object>();
			map.put("type", 3);
			map.put("value", tEventColumn.getEvents().get(i));
			map.put("time", date.getTime());
			adapter.addItem(map);
		}

		map = new HashMap<String, Object>();
		map.put("type", 4);
		map.put("value", date.getTime());
		adapter.addItem(map);

		map = new HashMap<String, Object>();
		map.put("type", 6);
		adapter.addItem(map);
		adapter.notifyDataSetChanged();
	}

	public void setOnAttachHeadListener(OnAttachHeadListener attachHeadInterface) {
		attachHeadListener = attachHeadInterface;
	}
	
	public void setEventColumn(TEventColumn tEventColumn) {
		this.tEventColumn = tEventColumn;
	}

	public void setDate(Date date) {
		Log.d("calendar",
				"date : " + DateFormat.format("yyyy-MM-dd hh:mm", date));
		this.date = date;
	}
	
	public Date getDate() {
		return this.date;
	}

	public void checkAttach() {
		if(getActivity() == null){
			return;
		}
		// At the top means the list is empty, or its first row is the first item and sits with no
		// offset.
		if (listview.getCount() == 0
				|| (listview.getFirstVisiblePosition() == 0 && listview
						.getChildAt(0).getTop() == 0)) {
			if (attachHeadListener != null) {
				attachHeadListener.onAttach();
			}
		} else {
			if (attachHeadListener != null) {
				attachHeadListener.onScroll();
			}
		}
	}

	private void getData() {
		Adapter.obtainEventsList(getActivity(), date.getTime(),
				new Adapter.ICallback() {

					@Override
					public void onFinish(int type, String code, String ret) {
						// A reply that arrives after the fragment is detached is dropped and not
						// cached.
						if(getActivity() == null){
							return;
						}
						tEventColumn = new Gson().fromJson(ret,
								TEventColumn.class);
						handleData();
						// Cached after the rows are built, so the next fragment for the same date
						// finds it in initData and sends no request.
						MonthViewService.getInstance().saveTEventColumn(
								date.getTime(), tEventColumn);

					}

					@Override
					public void onError() {
						// The loading row goes; the request's failure is shown by its toast.
						adapter.clearList();
						adapter.notifyDataSetChanged();
					}
				});
	}

	private void delayGetData() {
		addProgress();
		// Waits 600 ms, then fetches only if the fragment is still attached.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(getActivity() == null){
					return;
				}
				getData();
			}
		}, 600); 
	}

	public void setIsDelayLoad(boolean isDelayLoad) {
		this.isDelayLoad = isDelayLoad;
	}

}
