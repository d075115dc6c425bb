/*
 * Adapts a list of ApplicationInfo items to launcher grid cells and keeps the position map in step
 * with the list. The constructors, replaceItems and notifyDataSetChanged all rebuild the map, and
 * reorderItems marks the order as changed so that a later save() writes it. buildView binds one
 * item to a cell and loads a missing icon asynchronously; edit mode turns the delete buttons on.
 * Items with id -1 act as placeholders: they are ignored, hidden in edit mode and skipped when
 * saving.
 */
package com.belnevia.shwgydx.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belnevia.sdk.config.Define;
import com.belnevia.sdk.ui.view.advance.lancher.ArrayAdapter;
import com.belnevia.sdk.ui.view.advance.lancher.BubbleTextView;
import com.belnevia.sdk.ui.view.advance.lancher.FastBitmapDrawable;
import com.belnevia.sdk.ui.view.advance.lancher.IconCache;
import com.belnevia.sdk.utils.AndroidVersionCheckUtils;
import com.belnevia.sdk.utils.NumUtils;
import com.belnevia.shwgydx.R;
import com.belnevia.shwgydx.application.LauncherModel;
import com.belnevia.shwgydx.config.ThemeSettingConfig;
import com.belnevia.shwgydx.provider.ApplicationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Launcher grid adapter. mPositions maps each item to its list position, and save() sends that order
 * to the database and the server.
 */
public class IconsAdapter extends ArrayAdapter<ApplicationInfo> {

	/**
	 * Set only by the fragment constructor; save() uses it for every theme other than 2.
	 */
	private MainFragment mFragment;
	private HashMap<ApplicationInfo, Integer> mPositions = new HashMap<ApplicationInfo, Integer>();
	private Context mContext;
	/**
	 * getView checks this map before inflating a new cell; an entry drops once its key item is no
	 * longer strongly held.
	 */
	private WeakHashMap<ApplicationInfo, View> mViewCache = new WeakHashMap<ApplicationInfo, View>();

	private IconCache mIconCache;
	private ImageLoader mImageLoader = ImageLoader.getInstance();
	private boolean mIsEditMode = false;
	/**
	 * Set only by the activity constructor; save() uses it for theme 2.
	 */
	private StyleTabMainActivity mActivity;
	/**
	 * Volatile because save()'s background thread can set it again after a failure while the UI
	 * thread reads and clears it.
	 */
	private volatile boolean mOrderChanged = false;

	public IconsAdapter(MainFragment fragment, Context context,
			ArrayList<ApplicationInfo> appInfos, IconCache iconCache) {
		super(context, 0, appInfos);
		this.mFragment = fragment;
		this.mContext = context;
		this.mIconCache = iconCache;

		buildSortingMap();
	}

	public IconsAdapter(StyleTabMainActivity activity, Context context,
			ArrayList<ApplicationInfo> appInfos, IconCache iconCache) {
		super(context, 0, appInfos);
		this.mContext = context;
		this.mIconCache = iconCache;
		this.mActivity = activity;

		buildSortingMap();
	}

	@Override
	public void replaceItems(ArrayList<ApplicationInfo> items) {
		// 在replace item之后对map也更新相对应的值
		super.replaceItems(items);
		buildSortingMap();

	}

	/**
	 * Records each item's current index, so [A, B, C] gives A→0, B→1, C→2; an equal item that
	 * appears twice keeps only its last index.
	 */
	private void buildSortingMap() {
		List<ApplicationInfo> appInfos = getItems();
		mPositions.clear();

		for (int i = 0; i < appInfos.size(); i++) {
			mPositions.put(appInfos.get(i), Integer.valueOf(i));
		}
	}

	@Override
	public View getView(int position, View cache, ViewGroup parent) {

		// A null list or an out-of-range position returns null instead of a cell.
		if (getItems() != null && position < getItems().size()) {
			ApplicationInfo appInfo = getItem(position);
			if (cache == null) {

				cache = mViewCache.get(appInfo);
				if (cache == null) {
					cache = LayoutInflater.from(getContext()).inflate(
							R.layout.folder_cell, null);
				}
			}
			// Before Honeycomb the cell at getMovePosition() is made invisible and every other
			// cell visible; on Honeycomb and later this method leaves visibility alone.
			if (!AndroidVersionCheckUtils.hasHoneycomb()) {
				if (position == getMovePosition()) {
					cache.setVisibility(View.INVISIBLE);
				} else {
					cache.setVisibility(View.VISIBLE);
				}
			}

			buildView(cache, appInfo);
			return cache;

		} else {
			Log.i("ddd", "position..." + position);
			return null;
		}

	}

	public void save(boolean force) {

		Log.i("ddd", "save..." + mOrderChanged);
		if (mOrderChanged || force) {
			// The map is cloned so the background thread walks a snapshot while the UI thread may
			// rebuild mPositions.
			final HashMap<ApplicationInfo, Integer> positions = (HashMap<ApplicationInfo, Integer>) mPositions
					.clone();
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Iterator<Map.Entry<ApplicationInfo, Integer>> iter = positions
								.entrySet().iterator();
						Map<Long, Short> serverOrder = new HashMap<Long, Short>();
						while (iter.hasNext()) {
							Map.Entry<ApplicationInfo, Integer> entry = iter
									.next();
							ApplicationInfo info = entry.getKey();
							// Each saved item's index goes into the database and is also sent to
							// the server as a short keyed by appId.
							if (info.id != -1L) {
								info.index = entry.getValue().intValue();
								LauncherModel.updateItemInDatabase(mContext,
										info);
								serverOrder.put(Long.valueOf(info.appId),
										Short.valueOf((short) info.index));
							}

						}
						// Every order is sent under desktop key 0.
						short desktop = 0;

						// Theme 2 uses the activity-based constructor and other themes use the
						// fragment one. A mismatch leaves the field null; the catch below logs
						// the failure and keeps the order marked as changed.
						if(ThemeSettingConfig.getTheme(mContext)==2){
							mActivity.uploadLartest(Collections.singletonMap(
									Short.valueOf(desktop),
									serverOrder));
						}else {
							mFragment.uploadLartest(Collections.singletonMap(
									Short.valueOf(desktop),
									serverOrder));
						}
					} catch (Exception e) {
						Log.e("ddd", "save failed", e);
						mOrderChanged = true;
					}

				}
			}).start();
			// The flag is cleared as the thread starts; a failed save sets it again.
			mOrderChanged = false;

		}

	}

	public void buildView(final View v, final ApplicationInfo info) {
		final BubbleTextView item = (BubbleTextView) v.findViewById(R.id.item);
		ImageView delete = (ImageView) v.findViewById(R.id.delete);
		TextView unReadNum = (TextView) v.findViewById(R.id.unread_num);
		// The tag records which item this cell shows, so the image callback below updates the cell
		// only if it has not been rebound to another item in the meantime.
		v.setTag(info);

		// Theme 2 uses white labels and theme 1 black; any other theme keeps the layout's colour.
		if (ThemeSettingConfig.getTheme(mContext) == 2) {
			item.setTextColor(mContext.getResources().getColor(R.color.white));
		} else if (ThemeSettingConfig.getTheme(mContext) == 1) {
			item.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		item.setText(info.title);
		Log.v("dds", "info.iconBitmap:" + info.iconBitmap + " " + info.title);
		if (info.iconBitmap != null) {
			item.setCompoundDrawablesWithIntrinsicBounds(null,
					new FastBitmapDrawable(info.iconBitmap), null, null);
		} else {
			item.setCompoundDrawablesWithIntrinsicBounds(null,
					new FastBitmapDrawable(mIconCache.getDefaultBitmap()),
					null, null);
			// loading image
			mImageLoader.loadImage(info.iconUrl, Define.NORMAL_OPTIONS,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							if (loadedImage != null) {
								info.iconBitmap = mIconCache.getIcon(
										info.iconUrl, loadedImage);
								if (v.getTag() == info) {
									item.setCompoundDrawablesWithIntrinsicBounds(
											null, new FastBitmapDrawable(
													info.iconBitmap), null, null);
								}
							}
						}
					});
		}

		// A nonzero count goes through NumUtils, so 15 unread shows "N".
		if (info.unReadNum == 0) {
			unReadNum.setVisibility(View.INVISIBLE);
		} else {
			unReadNum.setText(NumUtils.convertNum(info.unReadNum));
			unReadNum.setVisibility(View.VISIBLE);
		}
		if (mIsEditMode) {

			// In edit mode a placeholder cell is blank, while each real item shows its delete
			// button.
			if (info.id == -1L) {
				delete.setVisibility(View.INVISIBLE);
				item.setVisibility(View.INVISIBLE);
			} else {
				delete.setVisibility(View.VISIBLE);
				item.setVisibility(View.VISIBLE);
			}
		} else {
			delete.setVisibility(View.INVISIBLE);
			item.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean isIgnore(ApplicationInfo item) {
		if (item.id == -1L) {
			return true;
		}
		return false;
	}

	public void startEditMode() {
		mIsEditMode = true;
		// Only the flag changes here, so the base notify is called directly and the position map
		// is not rebuilt.
		super.notifyDataSetChanged();
	}

	public void stopEditMode() {
		mIsEditMode = false;
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// The map is rebuilt first so that positions match the list before observers redraw.
		buildSortingMap();
		super.notifyDataSetChanged();
	}

	@Override
	public void reorderItems(int originalPosition, int newPosition) {
		List<ApplicationInfo> appInfos = getItems();

		Log.v("ddd", "reorderItems originalPos:" + originalPosition
				+ " newPos:" + newPosition);
		// Removing and then inserting shifts the items in between: moving 0 to 2 in [A, B, C, D]
		// gives [B, C, A, D].
		ApplicationInfo item = appInfos.remove(originalPosition);
		appInfos.add(newPosition, item);
		notifyDataSetChanged();
		mOrderChanged = true;

	}

	@Override
	public int getPosition(ApplicationInfo item) {
		int position = 0;
		try {
			if (item != null && mPositions != null) {
				// An item missing from the map unboxes null and throws, and the empty catch then
				// returns 0; a null item also returns 0.
				position = mPositions.get(item);
			} else {
				position = 0;
			}
		} catch (Exception e) {

		}
		return position;
	}

}
