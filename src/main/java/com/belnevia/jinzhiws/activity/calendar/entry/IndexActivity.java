/*
 * Entry screen that records the screen size through ScreenUtil, opens MonthViewActivity via
 * LauncherHelper, then calls finish() so it does not stay in the back stack.
 */
package com.belnevia.jinzhiws.activity.calendar.entry;

import android.app.Activity;
import android.os.Bundle;

import com.belnevia.jinzhiws.activity.calendar.app.monthview.MonthViewActivity;
import com.belnevia.jinzhiws.activity.calendar.util.LauncherHelper;
import com.belnevia.jinzhiws.activity.calendar.util.ScreenUtil;

public class IndexActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.initScreenWidthAndHeight(IndexActivity.this);
        LauncherHelper.toActivity(IndexActivity.this, MonthViewActivity.class);
        finish();
    }
}
