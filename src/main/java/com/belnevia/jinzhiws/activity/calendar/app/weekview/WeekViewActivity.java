/*
 * Shows the week view screen: it sets the layout, puts in a custom action bar whose back icon
 * finishes the activity, then places a WeekViewFragment in the container. The fragment gets its
 * starting week from the intent's "time" extra, or the current time if the extra is missing.
 * setTime is called before the commit because the fragment reads that time once its activity is
 * created.
 */
package com.belnevia.jinzhiws.activity.calendar.app.weekview;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.belnevia.jinzhiws.activity.calendar.R;
import com.belnevia.jinzhiws.activity.calendar.common.base.BaseActivity;
import com.belnevia.jinzhiws.activity.calendar.common.view.CustomActionBarView;

import java.util.Date;

public class WeekViewActivity extends BaseActivity {

    private CustomActionBarView actionBarView;
    private WeekViewFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity_week_view);
        initActionBar();
        replaceFragment();
    }

    private void initActionBar() {
        actionBarView = new CustomActionBarView.Builder(this)
                .setLeftIcon(R.drawable.com_tit_bt_back)
                .setTitleText(getResources().getString(R.string.week_view))
                .build();
        this.getSupportActionBar().setCustomView(actionBarView);
        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the bar shows just
        // the custom view.
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBarView.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void replaceFragment() {
        fragment = new WeekViewFragment();
        fragment.setTime(getIntent().getLongExtra("time", new Date().getTime()));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }
}
