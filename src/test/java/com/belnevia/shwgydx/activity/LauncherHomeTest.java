/*
 * Robolectric tests of the launcher home, driven end to end from the manifest's MAIN/LAUNCHER
 * activity. Each test first resets StandIn.server() and logs in through the injected Session, so
 * the home loads the account's seeded apps. start follows the launcher screen to the home it
 * starts, and grid waits until the grid holds all three apps; waitFor runs the paused main looper
 * with its clock moving until a condition holds. The drag test long-presses, moves and releases
 * through the decor view, then checks that the new order reaches both the server's seed and the
 * Favorites provider.
 */
package com.belnevia.shwgydx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.belnevia.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.TextView;

import com.belnevia.scc.android.sdk.client.Session;
import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.shwgydx.R;
import com.belnevia.shwgydx.provider.PlatformSettings.Favorites;
import com.belnevia.testing.StandIn;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home of alice's seeded apps (seed.json "apps"), started from the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHomeTest {

	@Before
	public void logIn() throws Exception {
		// The seed is reset before each test so an order saved by the drag test does not carry
		// into the next one.
		StandIn.server().reset();
		TCredential alice = new TCredential();
		alice.setName("alice");
		alice.setValue("alice123");
		GuicerLoader.getInjector().getInstance(Session.class).login(alice);
	}

	@Test
	public void launcherActivityOpensTheHomeWithTheSeededAppsInOrder() throws Exception {
		Activity home = start(MainActivity.class);
		GridView grid = grid(home);
		assertEquals(List.of("成绩查询", "校历", "新成绩"), titles(grid));
		// unread counts: 2, none (hidden), 12 shown as "N"
		assertEquals("2", badge(grid, 0).getText().toString());
		assertEquals(View.INVISIBLE, badge(grid, 1).getVisibility());
		assertEquals("N", badge(grid, 2).getText().toString());
	}

	@Test
	public void aTapOnAnIconOpensItsAppsLink() throws Exception {
		GridView grid = grid(start(MainActivity.class));
		// performItemClick passes the view, position and id as the grid's adapter would on a tap.
		grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.belnevia.jinzhiws.activity.calendar.entry.IndexActivity", opened.getComponent().getClassName());
		assertEquals("shwgydx://calendar", opened.getDataString());
	}

	@Test
	public void draggingAnIconInEditModeReordersAndSavesTheOrder() throws Exception {
		Activity home = start(MainActivity.class);
		GridView grid = grid(home);
		View root = home.getWindow().getDecorView();

		// long press on 成绩查询, drag it onto the third cell, release
		touch(root, MotionEvent.ACTION_DOWN, grid.getChildAt(0));
		// The clock goes 100 ms past the long-press timeout so the long press fires and edit mode
		// starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		// edit mode shows the delete badges
		waitFor(() -> grid.getChildAt(1).findViewById(R.id.delete).getVisibility() == View.VISIBLE);
		// The press moves to the centre of the third cell and is released there, dropping the
		// first icon at the end.
		touch(root, MotionEvent.ACTION_MOVE, grid.getChildAt(2));
		touch(root, MotionEvent.ACTION_UP, grid.getChildAt(2));
		waitFor(() -> titles(grid).equals(List.of("校历", "新成绩", "成绩查询")));

		// back ends edit mode and saves the order
		home.onBackPressed();
		// Saving reaches the server asynchronously, so the seed's ids are polled for the new order
		// before the local provider is read.
		waitFor(() -> serverOrder().equals(List.of(2001L, 2003L, 2002L)));
		assertEquals(List.of("校历", "新成绩", "成绩查询"), storedOrder());
		// The delete badges are hidden once edit mode ends.
		assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.delete).getVisibility());
	}

	@Test
	public void themeTwoOpensStyleTabMainActivityWithTheSameGrid() throws Exception {
		// commit writes synchronously, so the launcher reads theme 2 when it starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("theme_setting", 2).commit();
		Activity home = start(StyleTabMainActivity.class);
		GridView grid = grid(home);
		assertEquals(List.of("成绩查询", "校历", "新成绩"), titles(grid));
		TextView label = (TextView) grid.getChildAt(0).findViewById(R.id.item);
		assertEquals(home.getResources().getColor(R.color.white), label.getCurrentTextColor());
	}

	/** Launches the manifest's MAIN/LAUNCHER activity and opens the home it starts. */
	private static Activity start(Class<? extends Activity> expected) throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Activity splash = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		// A one-element array because the lambda may only capture effectively final locals; it
		// keeps the intent it found.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(expected.getName(), next[0].getComponent().getClassName());
		// The launcher screen finishes itself after starting the home.
		assertTrue(splash.isFinishing());
		return Robolectric.buildActivity(expected, next[0]).setup().get();
	}

	private static GridView grid(Activity home) {
		GridView grid = (GridView) home.findViewById(R.id.grid);
		// The grid fills only after the apps load, so this waits for three child views; waitFor
		// fails after 10 s.
		waitFor(() -> grid.getChildCount() == 3);
		return grid;
	}

	private static List<String> titles(GridView grid) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Reads only the grid's child views; all three apps fit on screen, so these are all of
			// them.
			titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.item)).getText().toString());
		}
		return titles;
	}

	private static TextView badge(GridView grid, int position) {
		return (TextView) grid.getChildAt(position).findViewById(R.id.unread_num);
	}

	private static void touch(View root, int action, View at) {
		int[] xy = new int[2];
		at.getLocationOnScreen(xy);
		long now = SystemClock.uptimeMillis();
		// The event lands on the centre of the view in screen coordinates, with equal down and
		// event times and no meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, xy[0] + at.getWidth() / 2f, xy[1] + at.getHeight() / 2f, 0);
		// Dispatched from the decor view so the gesture passes through the whole view tree as a
		// real touch does.
		root.dispatchTouchEvent(event);
		event.recycle();
		// Idling runs whatever the touch posted, such as long-press and drag callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<Long> serverOrder() {
		List<Long> ids = new ArrayList<Long>();
		// The ids of the account's apps in the order the server's seed now holds them.
		for (JsonElement app : StandIn.server().seed().getAsJsonObject("apps").getAsJsonArray("alice")) {
			ids.add(app.getAsJsonObject().get("id").getAsLong());
		}
		return ids;
	}

	private static List<String> storedOrder() {
		List<String> titles = new ArrayList<String>();
		// Sorted by Favorites.INDEX, the order the provider stores.
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Favorites.CONTENT_URI,
				new String[] { Favorites.TITLE }, null, null, Favorites.INDEX);
		while (c.moveToNext()) {
			titles.add(c.getString(0));
		}
		c.close();
		return titles;
	}
}
