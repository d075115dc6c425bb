/*
 * Keeps the home grid's apps in the Favorites provider and hands them to a weakly held Callbacks.
 * startLoader queues work on one background thread. That work can first replace the stored rows
 * with the server's list; it then reads the rows back sorted and posts the list to the main thread
 * for bindItems. updateItemInDatabase writes one moved item's index back to its row.
 */
package com.belnevia.shwgydx.application;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.inject.Inject;
import com.belnevia.scc.android.sdk.client.Session;
import com.belnevia.scc.api.internal.application.TApplication;
import com.belnevia.scc.api.internal.application.TUserAppDataOptions;
import com.belnevia.scc.api.internal.application.TUserApplicationQuery;
import com.belnevia.scc.api.open.application.OApplicationService;
import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.sdk.ui.view.advance.lancher.IconCache;
import com.belnevia.shwgydx.provider.ApplicationInfo;
import com.belnevia.shwgydx.provider.PlatformSettings.Favorites;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The home grid's model: the user's apps kept in Favorites, bound in index order to the screen
 * (Callbacks). Loads run one after another on one thread, so the last bind shows the last state.
 */
public class LauncherModel {

	private static final String TAG = "LauncherModel";

	public interface Callbacks {
		void bindItems(ArrayList<ApplicationInfo> items);
	}

	private final IconCache mIconCache;
	private WeakReference<Callbacks> mCallbacks;
	/**
	 * Core size 0 with an unbounded queue means at most one worker thread. Tasks run one at a time
	 * in submission order, and the thread exits after 60 seconds idle.
	 */
	private final ExecutorService mLoader = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());
	/**
	 * Binding is posted here because bindItems changes adapter data, which must happen on the main
	 * thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	@Inject
	private Session mSession;
	@Inject
	private OApplicationService.Iface mApplicationService;

	public LauncherModel(IconCache iconCache) {
		mIconCache = iconCache;
		// Fills the injected session and service fields, which only the loader tasks use.
		GuicerLoader.inject(this);
	}

	public void initialize(Callbacks callbacks) {
		// Held weakly so the model does not keep a finished screen alive; a later call replaces
		// the earlier callbacks.
		mCallbacks = new WeakReference<Callbacks>(callbacks);
	}

	/**
	 * Binds the favorites to the screen; with loadAll the user's apps are first fetched from the
	 * server and stored in their order (on failure the stored ones are bound).
	 */
	public void startLoader(final Context context, boolean isLaunching, final boolean loadAll) {
		mLoader.execute(new Runnable() {
			@Override
			public void run() {
				if (loadAll) {
					try {
						mSession.initialize();
						// If the session or the query throws, storeFavorites is skipped and the
						// rows from the previous load stay as they were.
						storeFavorites(context, mApplicationService.queryUserApplications(
								new TUserApplicationQuery(), new TUserAppDataOptions()).getItems());
					} catch (Exception e) {
						Log.e(TAG, "queryUserApplications", e);
					}
				}
				final ArrayList<ApplicationInfo> items = loadFavorites(context);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// The screen may have been collected in the meantime; then the loaded list
						// is dropped.
						Callbacks callbacks = mCallbacks == null ? null : mCallbacks.get();
						if (callbacks != null) {
							callbacks.bindItems(items);
						}
					}
				});
			}
		});
	}

	private static void storeFavorites(Context context, List<TApplication> apps) {
		ContentResolver resolver = context.getContentResolver();
		// All rows are deleted first, so a null list leaves the table empty. Each app is then
		// inserted with its list position as index; for example, three apps get 0, 1 and 2.
		resolver.delete(Favorites.CONTENT_URI, null, null);
		for (int i = 0; apps != null && i < apps.size(); i++) {
			TApplication app = apps.get(i);
			ContentValues values = new ContentValues();
			values.put(Favorites.APP_ID, app.getId());
			values.put(Favorites.TITLE, app.getTitle());
			values.put(Favorites.ICON_URL, app.getIconUrl());
			values.put(Favorites.URL, app.getUrl());
			// A missing unread count is stored as 0.
			values.put(Favorites.UNREAD_NUM, app.getUnReadNum() == null ? 0 : app.getUnReadNum());
			values.put(Favorites.INDEX, i);
			resolver.insert(Favorites.CONTENT_URI, values);
		}
	}

	private ArrayList<ApplicationInfo> loadFavorites(Context context) {
		ArrayList<ApplicationInfo> items = new ArrayList<ApplicationInfo>();
		// Sorted by index, then by row id, so items with equal index keep their insertion order.
		Cursor c = context.getContentResolver().query(Favorites.CONTENT_URI, null, null, null,
				Favorites.INDEX + ", _id");
		try {
			while (c.moveToNext()) {
				ApplicationInfo info = new ApplicationInfo();
				info.id = c.getLong(c.getColumnIndexOrThrow("_id"));
				info.index = c.getInt(c.getColumnIndexOrThrow(Favorites.INDEX));
				info.appId = c.getLong(c.getColumnIndexOrThrow(Favorites.APP_ID));
				info.title = c.getString(c.getColumnIndexOrThrow(Favorites.TITLE));
				info.iconUrl = c.getString(c.getColumnIndexOrThrow(Favorites.ICON_URL));
				info.url = c.getString(c.getColumnIndexOrThrow(Favorites.URL));
				info.unReadNum = c.getInt(c.getColumnIndexOrThrow(Favorites.UNREAD_NUM));
				info.iconBitmap = mIconCache.getIcon(info.iconUrl, null);
				items.add(info);
			}
		} finally {
			c.close();
		}
		return items;
	}

	/** Stores the item's index in its favorites row. */
	public static void updateItemInDatabase(Context context, ApplicationInfo item) {
		ContentValues values = new ContentValues();
		values.put(Favorites.INDEX, item.index);
		// Only the INDEX column of the row whose _id is item.id changes; for id 7 the update goes
		// to the Favorites URI with 7 appended.
		context.getContentResolver().update(ContentUris.withAppendedId(Favorites.CONTENT_URI, item.id),
				values, null, null);
	}
}
