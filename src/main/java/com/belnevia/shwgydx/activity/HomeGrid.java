package com.belnevia.shwgydx.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.google.inject.Inject;
import com.belnevia.scc.api.open.application.OApplicationService;
import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.sdk.ui.view.advance.lancher.DragController;
import com.belnevia.sdk.ui.view.advance.lancher.Folder;
import com.belnevia.shwgydx.R;
import com.belnevia.shwgydx.application.LauncherApplication;
import com.belnevia.shwgydx.application.LauncherModel;
import com.belnevia.shwgydx.entity.UriMatcherAssist;
import com.belnevia.shwgydx.provider.ApplicationInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * The home grid of MainFragment and StyleTabMainActivity (layout home_grid): a Folder over
 * IconsAdapter, filled by LauncherModel. A tap opens the app's link; a long press starts edit
 * mode and drags the icon; a release on empty space or back ends edit mode and saves the order.
 */
class HomeGrid implements LauncherModel.Callbacks, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, Folder.OnSpaceAreaListener {

	@Inject
	private UriMatcherAssist mUriMatcherAssist;
	@Inject
	private OApplicationService.Iface mApplicationService;

	private final Context mContext;
	private final Folder mFolder;
	private final IconsAdapter mAdapter;
	private final LauncherModel mModel;

	HomeGrid(Context context, View root, IconsAdapter adapter) {
		// Injected first, so both services are set before any listener can fire.
		GuicerLoader.inject(this);
		mContext = context;
		mAdapter = adapter;
		mFolder = (Folder) root.findViewById(R.id.folder);
		// root itself must be the ScrollView; with it set, the grid measures all its rows and
		// scrolls it during a drag.
		mFolder.setScrollView((ScrollView) root);
		mFolder.setDragController(new DragController());
		mFolder.setAdapter(adapter);
		mFolder.setOnItemClickListener(this);
		mFolder.setOnItemLongClickListener(this);
		mFolder.setOnSpaceAreaListener(this);
		// Registers this grid for bindItems and keeps the model that will fill it.
		mModel = ((LauncherApplication) context.getApplicationContext()).setCallback(this);
	}

	/** Fetches the user's apps and shows them. */
	void load() {
		mModel.startLoader(mContext, true, true);
	}

	@Override
	public void bindItems(ArrayList<ApplicationInfo> items) {
		// Called on the main thread (LauncherModel posts it); the whole list is replaced.
		mAdapter.replaceItems(items);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ApplicationInfo info = mAdapter.getItem(position);
		// The app's url and appId decide what opens.
		mUriMatcherAssist.startActvity(mContext, info.url, info.appId);
	}

	/** Returns false, so the Folder goes on to drag the icon. */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		mAdapter.startEditMode();
		return false;
	}

	@Override
	public void onSpaceAreaChanged() {
		// A release on empty space ends edit mode just as back does.
		onBackPressed();
	}

	/** Ends edit mode and saves a changed order; false when not in edit mode. */
	boolean onBackPressed() {
		// The Folder answers whether edit mode was on; only then are the adapter reset and the
		// order saved.
		if (!mFolder.onBackPressed()) {
			return false;
		}
		mAdapter.stopEditMode();
		mAdapter.save(false);
		return true;
	}

	/** Sends the order (desktop -> app id -> index) to the server. */
	void uploadLartest(Map<Short, Map<Long, Short>> appsOrder) {
		mApplicationService.orderUserApplications(appsOrder);
	}
}
