/*
 * Robolectric tests for the application's command, error, dialog and settings services, run inside
 * the manifest's AbsApplication. A command is queued through the application, runs off the main
 * thread and reports to an IResponseListener through the paused main looper, so tests sleep and
 * idle that looper in bounded loops until the callbacks arrive. ExceptionPolicy turns an
 * SccException code into a started login intent or a toast, and settings come from the Guice
 * injector.
 */
package com.belnevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevia.scc.android.sdk.ex.SccException;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.db.setting.Settings;
import com.belnevia.sdk.exception.ExceptionPolicy;
import com.belnevia.sdk.exception.NoSuchCommandException;
import com.belnevia.sdk.model.command.CommandExecutor;
import com.belnevia.sdk.model.command.IResponseListener;
import com.belnevia.sdk.model.entity.Request;
import com.belnevia.sdk.model.entity.Response;
import com.belnevia.sdk.model.guice.GuicerLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	/**
	 * Robolectric builds the application named in the manifest, so this cast holds only while that
	 * class extends AbsApplication.
	 */
	private final AbsApplication app = (AbsApplication) RuntimeEnvironment.getApplication();

	/** Records the callbacks in order. */
	private static class Recorder implements IResponseListener {
		/**
		 * The joined list string is compared whole, so both the order and the count of callbacks
		 * are checked.
		 */
		final List<String> calls = new ArrayList<String>();
		Response success;

		public void onCommandStart() { calls.add("start"); }
		public void onCommandRuning(Response r) { calls.add("running"); }
		public void onCommandFailure(Response r) { calls.add("failure"); }
		/**
		 * The success response is kept so the test can check that it echoes the request key.
		 */
		public void onCommandSuccess(Response r) { calls.add("success"); success = r; }
		public void onCommandFinish() { calls.add("finish"); }
	}

	@Test
	public void dbCommandRunsTheRegisteredCommandAndReportsSuccess() throws Exception {
		Recorder listener = new Recorder();
		app.doCommand("DBCommand", new Request("apps", null), listener);
		// Polls at most 500 rounds of 20 ms, about 10 s, idling the main looper each round so
		// callbacks posted from the worker thread can run.
		for (int i = 0; i < 500 && !listener.calls.contains("finish"); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("[start, success, finish]", listener.calls.toString());
		assertEquals("apps", listener.success.getKey());
	}

	@Test
	public void anUnregisteredKeyIsNoSuchCommandNotACrash() throws Exception {
		Recorder listener = new Recorder();
		// doCommand with an unknown key returns without throwing, while enqueueCommand below
		// throws NoSuchCommandException for the same key.
		app.doCommand("NoCommand", new Request("x", null), listener);
		try {
			CommandExecutor.getInstance().enqueueCommand("NoCommand", new Request("x", null), listener);
			fail();
		} catch (NoSuchCommandException expected) {
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Not even onCommandStart fires for an unknown key.
		assertTrue(listener.calls.isEmpty());
	}

	@Test
	public void code202StartsTheAppsLoginAction() {
		ExceptionPolicy.processException(app, new SccException(202, "no session"));
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals("belnevia.intent.action.LOGIN", intent.getAction());
		assertEquals(app.getPackageName(), intent.getPackage());
	}

	@Test
	public void aPasswordErrorShowsItsMessage() {
		ExceptionPolicy.processException(app, new SccException(203, "bad password"));
		Toast toast = ShadowToast.getLatestToast();
		// The toast's view is a ViewGroup whose first child is the TextView holding the message.
		TextView text = (TextView) ((ViewGroup) toast.getView()).getChildAt(0);
		assertEquals(app.getString(R.string.exception_user_password_error), text.getText().toString());
	}

	@Test
	public void theProgressDialogShowsOnTheActivityThatAsksForIt() {
		ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
		// The first dialog stays attached to a screen that is then destroyed, so the second call
		// has to build a new dialog on the second activity.
		app.showProgressDialog(first.get());
		// the first screen goes without dismissing it
		first.pause().stop().destroy();
		Activity second = Robolectric.buildActivity(Activity.class).setup().get();
		app.showProgressDialog(second);
		// built on the second screen, and showing
		Dialog shown = ShadowDialog.getLatestDialog();
		// The dialog's context wraps the activity, so its base context is compared by identity.
		assertSame(second, ((ContextWrapper) shown.getContext()).getBaseContext());
		assertTrue(shown.isShowing());
		app.dismissProgressDialog();
	}

	@Test
	public void settingsSavesAValueAndFindsItAgain() {
		Settings settings = GuicerLoader.getInjector().getInstance(Settings.class);
		// With the key absent, getInt returns the given default of 7.
		assertEquals(7, settings.getInt("launch_count", 7));
		settings.setInt("launch_count", 1);
		// A second write to the same key replaces the first, so 2 is read back.
		settings.setInt("launch_count", 2);
		assertEquals(2, settings.getInt("launch_count", 7));
	}
}
