/*
 * Shows one week of calendar events as a pinned-section list and lets the user page by week.
 * Pulling down steps the stored time back seven days and pulling up steps it forward; each step
 * fetches that week's data from the service Adapter. The JSON reply is parsed and turned into
 * typed row maps, then shown through freshly built adapters. A sync broadcast re-fetches whichever
 * week the stored time points at. The time field is the one shared piece of state; both the paging
 * and the sync paths read and change it.
 */
package com.belnevia.jinzhiws.activity.calendar.app.weekview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedListView;
import com.hb.views.PinnedSectionListView;
import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TCalendarEvent;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TWeekEvent;
import com.belnevia.jinzhiws.activity.calendar.app.weekview.adapter.PinnedSwingInAdapter;
import com.belnevia.jinzhiws.activity.calendar.app.weekview.adapter.WeekViewAdapter;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseFragment;
import com.belnevia.jinzhiws.activity.calendar.service.Adapter;
import com.belnevia.jinzhiws.activity.calendar.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WeekViewFragment extends BaseFragment {

    private long time;
    private TWeekEvent tWeekEvent;
    private WeekViewAdapter adapter;
    private PullToRefreshPinnedListView listView;
    private PinnedSwingInAdapter pinnedSwingInAdapter;
    /**
     * 7 days in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    private final long weekMillis = 7 * 24 * 60 * 60 * 1000l;


    /**
     * initData must run before initView, because initView binds the pinned adapter that initData
     * creates. action then loads the week for the time the activity gave through setTime.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setSyncData();
        action();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.calendar_fragment_week, null);
    }

    private void initData() {
        adapter = new WeekViewAdapter(getActivity());
        pinnedSwingInAdapter = new PinnedSwingInAdapter(adapter);
    }

    private void action() {
        getWeekEvent(time);
    }

    public void setTime(long time) {
        this.time = time;
    }

    private void initView() {
        listView = (PullToRefreshPinnedListView) getView().findViewById(R.id.listView);
        // The header proxy (true, false) labels the pull-down gesture that loads the previous
        // week; the footer proxy (false, true) labels the pull-up gesture that loads the next
        // week.
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉加载上一周");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("释放加载上一周");
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载下一周");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放加载下一周");
        pinnedSwingInAdapter.setAbsListView(listView.getRefreshableView());
        listView.getRefreshableView().setAdapter(pinnedSwingInAdapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<PinnedSectionListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
                getPreView();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
                getNextView();
            }
        });
    }

    private void getPreView() {
        // The field is moved before the fetch so a later sync reloads the week now on screen. If
        // the fetch fails, the field stays moved anyway.
        time -= weekMillis;
        getWeekEvent(time);
    }

    private void getNextView() {
        time += weekMillis;
        getWeekEvent(time);
    }

    /**
     * The parameter shadows the field. Both the success and error callbacks call
     * onRefreshComplete, so the pull indicator is released either way.
     */
    private void getWeekEvent(long time) {
        Adapter.obtainWeekEvent(getActivity(), time, new Adapter.ICallback() {
            @Override
            public void onFinish(int type, String code, String ret) {
                tWeekEvent = new Gson().fromJson(ret, TWeekEvent.class);
                handleData();
                listView.onRefreshComplete();
            }

            @Override
            public void onError() {
                listView.onRefreshComplete();
            }
        });
    }

    /**
     * New adapters are built on each load, so rows from the previous week are dropped rather than
     * added to. Row order: an optional type 2 title, then for each subtitle entry a type 3 header
     * followed by its type 1 event rows, or a single type 4 row when no event list exists for that
     * key. Subtitle order follows the iteration order of the map that getSubTitles returns.
     */
    private void handleData() {
        adapter = new WeekViewAdapter(getActivity());
        pinnedSwingInAdapter = new PinnedSwingInAdapter(adapter);
        pinnedSwingInAdapter.setAbsListView(listView.getRefreshableView());
        if (!StringUtils.isEmpty(tWeekEvent.getTitle())) {
            Map<String, Object> map = new HashMap<String, Object>();
            // week title row
            map.put("type", 2);
            map.put("value", tWeekEvent.getTitle());
            adapter.addItem(map);
        }
        Map<Integer, String> subTitlemap = tWeekEvent.getSubTitles();
        Iterator<Map.Entry<Integer, String>> iterator = subTitlemap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> entry = iterator.next();
            int key = entry.getKey();
            String str = entry.getValue();
            Map<String, Object> map = new HashMap<String, Object>();
            // day subtitle row
            map.put("type", 3);
            map.put("value", str);
            adapter.addItem(map);
            // Events are looked up with the same integer key as the subtitle, so the two maps must
            // share their day keys.
            List<TCalendarEvent> list = tWeekEvent.getEvents().get(key);
            if (list != null) {
                for (TCalendarEvent tCalendarEvent : list) {
                    Map<String, Object> map1 = new HashMap<String, Object>();
                    // event row
                    map1.put("type", 1);
                    map1.put("value", tCalendarEvent);
                    // Each event row carries its day's subtitle text under "time".
                    map1.put("time", str);
                    adapter.addItem(map1);
                }
            } else {
                Map<String, Object> map1 = new HashMap<String, Object>();
                // empty day row
                map1.put("type", 4);
                adapter.addItem(map1);
            }
        }
        // Swaps in the new pinned adapter, replacing the one bound in initView.
        listView.setAdapter(pinnedSwingInAdapter);
    }

    private void setSyncData() {
        setOnSyncDataListener(new OnSyncDataListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getWeekEvent(time);
            }
        });
    }
}
