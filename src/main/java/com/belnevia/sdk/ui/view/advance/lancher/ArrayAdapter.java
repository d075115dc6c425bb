package com.belnevia.sdk.ui.view.advance.lancher;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher grid's adapter base: a list of items that a drag reorders, with the position of the
 * item being moved (marked by the adapter itself before Honeycomb) and items a drop ignores.
 */
public abstract class ArrayAdapter<T> extends BaseAdapter {

	/**
	 * Kept for getContext; subclasses inflate their views with it.
	 */
	private final Context mContext;
	private ArrayList<T> mItems;
	private int mMovePosition = -1;

	public ArrayAdapter(Context context, int resource, ArrayList<T> items) {
		mContext = context;
		// The list is kept, not copied: replaceItems and reorderItems work on the caller's list.
		mItems = items;
	}

	public Context getContext() {
		return mContext;
	}

	public List<T> getItems() {
		return mItems;
	}

	public void replaceItems(ArrayList<T> items) {
		mItems = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public T getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so after a reorder an id names whatever item now sits there.
		return position;
	}

	public int getPosition(T item) {
		// indexOf matches with equals and returns the first match, or -1 when the item is absent.
		return mItems.indexOf(item);
	}

	/** Moves the item at originalPosition to newPosition. */
	public void reorderItems(int originalPosition, int newPosition) {
		// remove runs before add, so newPosition counts in the shortened list: moving 0 to 2 in
		// [a, b, c] gives [b, c, a].
		mItems.add(newPosition, mItems.remove(originalPosition));
		notifyDataSetChanged();
	}

	/** Whether the item stays where it is (a drop does not take its place). */
	public boolean isIgnore(T item) {
		return false;
	}

	public int getMovePosition() {
		return mMovePosition;
	}

	public void setMovePosition(int movePosition) {
		mMovePosition = movePosition;
	}
}
