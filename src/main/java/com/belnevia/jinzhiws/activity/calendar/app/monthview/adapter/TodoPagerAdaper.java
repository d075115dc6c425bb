package com.belnevia.jinzhiws.activity.calendar.app.monthview.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belnevia.jinzhiws.activity.calendar.app.entity.TEventColumn;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.OnAttachHeadListener;
import com.belnevia.jinzhiws.activity.calendar.app.monthview.TodoFragment;

import hirondelle.date4j.DateTime;

import java.util.Date;
import java.util.TimeZone;

public class TodoPagerAdaper extends FragmentStatePagerAdapter {

    /**
     * Position that maps to the base date; pages before and after it count days back and forward.
     */
    public static int INDEX = 1000;

    private SparseArray<Fragment> fragmentArray = new SparseArray<>();
    private OnAttachHeadListener attachHeadListener;

    private TEventColumn tEventColumn;
    private Date date;
    private boolean isDelayLoad;

    public TodoPagerAdaper(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        Log.d("TodoPagerAdaper", "getItem: " + position);


        // Positions 0 and 1 get a bare Fragment and are never stored in fragmentArray, so
        // checkAttach and getDate find nothing there.
        if (position == 0 || position == 1) {
            fragment = new Fragment();
        } else {
            fragment = new TodoFragment();

            TodoFragment todoFragment = (TodoFragment) fragment;
            todoFragment.setOnAttachHeadListener(getAttachHeadListener());

            if (position == INDEX) {
                todoFragment.setEventColumn(tEventColumn);
                todoFragment.setDate(this.date);

                todoFragment.setIsDelayLoad(isDelayLoad);
            } else {
                Log.d("calendar", "index : " + (position - INDEX));
                // Example: with INDEX 1000, position 1003 gives the base date plus 3 days and
                // position 998 gives it minus 2 days, computed in the default time zone.
                DateTime dateTime = DateTime.forInstant(date.getTime(), TimeZone.getDefault()).plusDays(position - INDEX);
                todoFragment.setDate(new Date(dateTime.getMilliseconds(TimeZone.getDefault())));
            }

            fragmentArray.put(position, fragment);
        }


        return fragment;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE makes the pager practically unbounded on both sides of INDEX.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so values passed
        // to the setters reach all pages.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            super.destroyItem(container, position, object);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        // Runs even when the superclass call throws, so the map never keeps a destroyed page.
        fragmentArray.remove(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public OnAttachHeadListener getAttachHeadListener() {
        return attachHeadListener;
    }

    public void setAttachHeadListener(OnAttachHeadListener attachHeadListener) {
        this.attachHeadListener = attachHeadListener;
    }

    /**
     * A missing page makes get return null; the resulting NullPointerException is caught and only
     * logged.
     */
    public void checkAttach(int pos) {
        try {
            ((TodoFragment)fragmentArray.get(pos)).checkAttach();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }
    
    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate(int pos) {
        Date date = null;
        try {
            date = ((TodoFragment)fragmentArray.get(pos)).getDate();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        return date;
    }


    public void setEventColumn(TEventColumn tEventColum) {
        this.tEventColumn = tEventColum;
    }

    public void setIsDelayLoad(boolean isDelayLoad) {
        this.isDelayLoad = isDelayLoad;
    }
}
