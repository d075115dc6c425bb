/*
 * Base adapter over an in-memory list. Count, item and id come from that list, and subclasses
 * supply getView.
 */
package com.belnevia.jinzhiws.activity.calendar.common.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; subclasses make the views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty, so getCount is 0 until items are added or setList is called.
     */
    private List<T> list = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addItem(T item) {
        list.add(item);
    }

    public void clearList() {
        list.clear();
    }

    public void setList(List<T> list) {
        // Keeps the caller's list itself, so addItem and clearList then change that list. None of
        // these methods notifies the view, so callers must call notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable when items move.
        return position;
    }
}
