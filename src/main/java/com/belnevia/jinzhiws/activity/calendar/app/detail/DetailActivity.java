/*
 * Shows one calendar event: reads its id and time from the intent, fetches it through the service
 * Adapter, parses the JSON reply with Gson into a TCalendarEvent and fills the list with a head
 * row and an alarm row. A sync listener registered with the base activity fetches again on
 * broadcasts whose type extra is not 1, so the screen refreshes after changes made elsewhere.
 * initView must run before action, because handleData sets the adapter on listView.
 */
package com.belnevia.jinzhiws.activity.calendar.app.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.app.detail.adpater.DetailAdapter;
import com.belnevia.jinzhiws.activity.calendar.app.entity.TCalendarEvent;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseActivity;
import com.belnevia.jinzhiws.activity.calendar.common.view.CustomActionBarView;
import com.belnevia.jinzhiws.activity.calendar.service.Adapter;

import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends BaseActivity {
    private long eventId;
    private long time;
    private CustomActionBarView actionBarView;
    private ListView listView;
    private DetailAdapter adapter;
    private TCalendarEvent tCalendarEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity_detail);

        // Both id and time default to 0 when absent and are passed unchanged to obtainEvent.
        eventId = getIntent().getLongExtra("id", 0);
        time = getIntent().getLongExtra("time", 0);
        initActionBar();
        initData();
        initView();
        setSyncData();
        action();
    }

    private void initActionBar() {
        // The left icon acts as the back button; a click just finishes the activity.
        actionBarView = new CustomActionBarView.Builder(this).setLeftIcon(R.drawable.com_tit_bt_back).setTitleText(getResources().getString(R.string.daily_detail)).build();
        getSupportActionBar().setCustomView(actionBarView);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        actionBarView.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {

    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
    }

    private void action() {
        getEvent();
    }

    private void getEvent() {
        Adapter.obtainEvent(this, eventId, time, new Adapter.ICallback() {
            @Override
            public void onFinish(int type, String code, String ret) {
                if (DetailActivity.this != null) {
                    // The reply string is parsed directly; type and code are not checked, so any
                    // finished call is treated as event JSON.
                    tCalendarEvent = new Gson().fromJson(ret, TCalendarEvent.class);

                    handleData();
                }
            }

            // Failures are ignored and the list keeps its current rows.
            @Override
            public void onError() {

            }
        });
    }

    private void handleData() {
        // A new adapter on each call means a refetch replaces the rows instead of appending to
        // them.
        adapter = new DetailAdapter(this);

        Map<String, Object> map = new HashMap<String, Object>();
        // ModelAndViewFactory maps type 2 to the head view and type 1 to the alarm view, so the
        // head row comes first; both rows share one event object.
        map.put("type", 2);
        map.put("value", tCalendarEvent);
        adapter.addItem(map);

        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("type", 1);
        map1.put("value", tCalendarEvent);
        adapter.addItem(map1);

        listView.setAdapter(adapter);
    }

    private void setSyncData() {
        setOnSyncDataListener(new OnSyncDataListener() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Type 1 is what AlarmModelAndView sends after a delete, so that broadcast is
                // skipped; any other type, or none (default 0), triggers a refetch.
                if (intent.getIntExtra("type", 0) != 1) {
                    getEvent();
                }
            }
        });
    }

}
