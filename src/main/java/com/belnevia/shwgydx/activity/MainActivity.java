package com.belnevia.shwgydx.activity;

import android.app.Activity;

/**
 * Shell: the home screen that LauncherApplication.toHome opens; the launcher part writes it.
 */
public class MainActivity extends Activity {
}
