/*
 * Builds the home grid from the home_grid layout each time its view is made, and reloads it on
 * every resume. Back presses and order uploads pass through to that HomeGrid.
 */
package com.belnevia.shwgydx.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevia.shwgydx.R;
import com.belnevia.shwgydx.application.LauncherApplication;
import com.belnevia.shwgydx.provider.ApplicationInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * The home grid as a fragment (MainActivity, and StyleTabMainActivity in theme 1).
 */
public class MainFragment extends Fragment {

	private HomeGrid mGrid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.home_grid, container, false);
		mGrid = new HomeGrid(getActivity(), root, new IconsAdapter(this, getActivity(),
				new ArrayList<ApplicationInfo>(), LauncherApplication.getInstance().getIconCache()));
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// HomeGrid.load asks the model to fetch all apps from the server, so each return to this
		// screen refreshes the grid.
		mGrid.load();
	}

	public boolean onBackPressed() {
		// Before the view exists there is no grid, so back is not taken.
		return mGrid != null && mGrid.onBackPressed();
	}

	public void uploadLartest(Map<Short, Map<Long, Short>> appsOrder) {
		mGrid.uploadLartest(appsOrder);
	}
}
