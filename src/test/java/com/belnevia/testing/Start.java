package com.belnevia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevia.identity.AuthHelper;
import com.belnevia.shwgydx.application.LauncherApplication;
import com.belnevia.shwgydx.entity.UriMatcherAssist;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The start command (README), not part of the normal test run:
 *   mvn -B -o -q test -Dtest=Start [-Dstart.user=alice] [-Dstart.uri=shwgydx://calendar]
 * Starts the stand-in; Robolectric creates the application from the manifest; logs the seeded
 * user in when one is named; opens the manifest's launcher activity (or the screen the link opens),
 * follows the screens it starts, and prints what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		StandInServer server = StandIn.start();
		Application app = RuntimeEnvironment.getApplication();
		String user = System.getProperty("start.user");
		if (user != null) {
			// through the app's own login, so that its login listener keeps the login as the form does
			String password = server.seed().getAsJsonObject("users").getAsJsonObject(user).get("password").getAsString();
			Activity host = Robolectric.buildActivity(Activity.class).setup().get();
			AuthHelper.getInstance(host).login(host, user, password, LauncherApplication.getInstance().getLoginListener());
			// Up to 100 rounds of 50 ms (about 5 s) while the main looper runs the login's
			// callbacks; on timeout it goes on as a visitor.
			for (int i = 0; i < 100 && AuthHelper.getInstance(host).isVisitor(); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// One more idle runs what the login listener posted after the state changed.
			shadowOf(Looper.getMainLooper()).idle();
		}
		String uri = System.getProperty("start.uri");
		Intent intent;
		if (uri == null) {
			// Null when the manifest has no launcher activity; then nothing opens and "activity:
			// none" is printed.
			intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		} else {
			new UriMatcherAssist().startActvity(app, uri, -1L);
			// Robolectric records the start instead of running it, so the link's target is read
			// back here.
			intent = shadowOf(app).getNextStartedActivity();
		}
		Activity screen = null;
		// At most 5 screens, so screens that keep starting one another still end.
		for (int hops = 0; intent != null && hops < 5; hops++) {
			ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
			Class<? extends Activity> type;
			try {
				// A null target, or a class missing or not an Activity, lands in the catch.
				type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
			} catch (Exception e) {
				System.out.println("starts, with no screen built for it: " + intent);
				break;
			}
			screen = Robolectric.buildActivity(type, intent).setup().get();
			intent = null;
			// Up to 40 rounds, about 2 s of looper time, for this screen to start another; none
			// means it is the last.
			for (int i = 0; i < 40 && intent == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				Thread.sleep(50);
				intent = shadowOf(app).getNextStartedActivity();
			}
		}
		System.out.println("activity: " + (screen == null ? "none" : screen.getClass().getName()));
		if (screen != null) {
			print(screen.getWindow().getDecorView());
		}
	}

	private static void print(View view) {
		// Hidden views are skipped with all their children.
		if (!view.isShown()) {
			return;
		}
		// EditText comes first because it is also a TextView.
		if (view instanceof EditText) {
			EditText field = (EditText) view;
			System.out.println("field: " + field.getText() + (field.getHint() == null ? "" : " (hint: " + field.getHint() + ")"));
		} else if (view instanceof TextView && (view instanceof Button || view.isClickable())) {
			System.out.println("button: " + ((TextView) view).getText());
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		} else if (view.isClickable() && view.getContentDescription() != null) {
			System.out.println("button: " + view.getContentDescription());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
