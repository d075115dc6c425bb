/*
 * Stand-in for Caldroid's com.roomorama.caldroid.CaldroidListener (the served aar's own
 * dependencies are not served): what a CaldroidFragment reports.
 */
package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {

    public abstract void onSelectDate(Date date, View view);

    /** month is 1-based */
    public void onChangeMonth(int month, int year) {
    }

    public void onCaldroidViewCreated() {
    }
}
