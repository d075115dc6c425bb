package com.belnevia.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.mark.ui.LastMarkActivity;
import com.belnevia.mark.ui.MarkDetailActivity;
import com.belnevia.mark.ui.MarkLoginActivity;
import com.belnevia.mark.ui.SplashActivity;
import com.belnevia.mark.util.SharedPreferencesUtils;
import com.belnevia.testing.StandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.login.LoginManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The scores app against the stand-in: alice has a records login (seeded), bob has none. */
@RunWith(RobolectricTestRunner.class)
public class MarkTest {

	private StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = StandIn.start();
		// reset runs for every test, so seed changes made by one test, such as added years or
		// recorded logins, do not reach the next.
		server.reset();
	}

	/**
	 * Polls for up to 500 rounds of about 20 ms, so roughly ten seconds. Each round first runs the
	 * main looper's pending tasks, so results posted from background work are seen. It fails with
	 * "timed out" if the condition never holds.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** The next screen started, created as the system would. */
	private static <T extends Activity> T next(Class<T> cls) throws Exception {
		// A one-element array, because the lambda cannot assign a local. It keeps the intent from
		// the poll that succeeded.
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(cls.getName(), started[0].getComponent().getClassName());
		// Builds the screen from the captured intent and drives it through create, start and
		// resume until visible, as the system would.
		return Robolectric.buildActivity(cls, started[0]).setup().get();
	}

	/** Opens a scores link as the user app would, logged in as the given user. */
	private static <T extends Activity> T open(String user, String password, String link, Class<T> cls) throws Exception {
		LoginManager.getInstance(RuntimeEnvironment.getApplication()).recordLoginMsg(user, password, 0);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("shwgydx://mark/" + link));
		Robolectric.buildActivity(SplashActivity.class, intent).setup();
		// Advances the main looper's clock by one second, so tasks the splash posts with a delay
		// of up to that long run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return next(cls);
	}

	/**
	 * Walks the view tree depth first and appends each visible TextView's text plus "|", skipping
	 * hidden views with their subtrees. A TextView's subclasses count too and are not descended
	 * into. For example, visible texts "Calculus I", "Required", "5", "88" in one row give
	 * "Calculus I|Required|5|88|".
	 */
	private static String texts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder texts = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts.toString();
	}

	/**
	 * The server's seed JSON, which the tests both read and change. The pull-to-refresh test
	 * relies on a change here being served on the next request.
	 */
	private JsonObject scores() {
		return server.seed().getAsJsonObject("scores");
	}

	/** The code of the one captcha that the stand-in keeps. */
	private String captcha() {
		// Takes the value of the first entry in captchas as the code the user must type.
		return scores().getAsJsonObject("captchas").entrySet().iterator().next().getValue().getAsString();
	}

	private static MarkLoginActivity loginScreenWithCaptcha() throws Exception {
		// bob has no records login, so the score-new link lands on the login screen. The helper
		// waits until the captcha image has been loaded and shown.
		final MarkLoginActivity login = open("bob", "bob123", "score-new", MarkLoginActivity.class);
		waitFor(() -> login.findViewById(R.id.markValidateImg).getVisibility() == View.VISIBLE);
		return login;
	}

	private static void fill(Activity activity, String username, String password, String captcha) {
		((EditText) activity.findViewById(R.id.markUserName)).setText(username);
		((EditText) activity.findViewById(R.id.markPassword)).setText(password);
		((EditText) activity.findViewById(R.id.markValidate)).setText(captcha);
		// The captcha field holds focus when the login button is clicked, as it would after typing
		// into it.
		shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.markValidate));
		activity.findViewById(R.id.markLogin).performClick();
	}

	@Test
	public void scoreLinkShowsAllScoresByYear() throws Exception {
		MarkDetailActivity detail = open("alice", "alice123", "score", MarkDetailActivity.class);
		ViewGroup years = (ViewGroup) detail.findViewById(R.id.markDetailContainer);
		// alice's scores form two year groups, newest first: 2020 at index 0 and the earlier year
		// at index 1.
		assertEquals(2, years.getChildCount());
		assertEquals("2020|", texts(years.getChildAt(0).findViewById(R.id.title_name)));
		assertTrue(texts(years.getChildAt(0)).contains("Linear Algebra|Required|4|76|"));
		assertTrue(texts(years.getChildAt(1)).contains("Calculus I|Required|5|88|"));
		assertTrue(texts(detail.findViewById(R.id.headView)).contains("Alice Wang|, total credits: 14|"));
	}

	@Test
	public void scoreNewLinkShowsNewestYear() throws Exception {
		LastMarkActivity last = open("alice", "alice123", "score-new", LastMarkActivity.class);
		// The decor view covers the whole window, so every visible text on the screen is included.
		String shown = texts(last.getWindow().getDecorView());
		assertTrue(shown, shown.contains("New scores of |2020| are out|"));
		assertTrue(shown.contains("Film Studies|Elective|2|55|"));
		// An earlier-year course is absent, so only the newest year is listed.
		assertFalse(shown.contains("Calculus I"));
	}

	@Test
	public void withoutRecordsLoginLinkLeadsToLoginAndBackToScores() throws Exception {
		MarkLoginActivity login = loginScreenWithCaptcha();
		assertNotNull(((ImageView) login.findViewById(R.id.markValidateImg)).getDrawable());
		fill(login, "20190102", "rec-bob", captcha());
		LastMarkActivity last = next(LastMarkActivity.class);
		assertTrue(texts(last.getWindow().getDecorView()).contains("Databases|Required|3|90|"));
		// After a successful records login, the server has stored bob's student number under his
		// name.
		assertEquals("20190102", scores().getAsJsonObject("logins").get("bob").getAsString());
		// the records password is not kept in plain text
		assertEquals("", SharedPreferencesUtils.getPassword(last));
	}

	@Test
	public void emptyFieldIsRefusedAndNothingSent() throws Exception {
		MarkLoginActivity login = loginScreenWithCaptcha();
		String code = captcha();
		// Each refusal is tried with the other two fields filled, so each toast points at exactly
		// one empty field.
		fill(login, "", "rec-bob", code);
		assertEquals("Enter your student number", ShadowToast.getTextOfLatestToast());
		fill(login, "20190102", "", code);
		assertEquals("Enter your password", ShadowToast.getTextOfLatestToast());
		fill(login, "20190102", "rec-bob", "");
		assertEquals("Enter the captcha", ShadowToast.getTextOfLatestToast());
		// Waits and runs the looper so that any request sent would already have reached the
		// server. The unchanged captcha and the absent login then show that nothing was sent.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(code, captcha());
		assertFalse(scores().getAsJsonObject("logins").has("bob"));
	}

	@Test
	public void wrongCaptchaOrPasswordShowsMessageAndReloadsCaptcha() throws Exception {
		final MarkLoginActivity login = loginScreenWithCaptcha();
		final ImageView image = (ImageView) login.findViewById(R.id.markValidateImg);
		Object before = image.getDrawable();
		fill(login, "20190102", "rec-bob", "wrong");
		// The wrong captcha must give its toast and bring the image back with a new drawable, so a
		// fresh captcha was loaded.
		waitFor(() -> "Wrong captcha".equals(ShadowToast.getTextOfLatestToast()) && image.getVisibility() == View.VISIBLE);
		assertNotSame(before, image.getDrawable());
		before = image.getDrawable();
		// captcha() is read again because the failed attempt replaced the server's captcha.
		fill(login, "20190102", "nope", captcha());
		waitFor(() -> "Wrong student number or password".equals(ShadowToast.getTextOfLatestToast())
				&& image.getVisibility() == View.VISIBLE);
		assertNotSame(before, image.getDrawable());
		assertFalse(scores().getAsJsonObject("logins").has("bob"));
	}

	@Test
	public void pullToRefreshShowsScoresAddedMeanwhile() throws Exception {
		final MarkDetailActivity detail = open("alice", "alice123", "score", MarkDetailActivity.class);
		// Adds a 2021 year to the account keyed 20190101 in the seed after the screen has loaded,
		// so only a refresh can show it.
		scores().getAsJsonObject("accounts").getAsJsonObject("20190101").getAsJsonObject("years").add("2021",
				JsonParser.parseString("[{\"course\":\"Compilers\",\"courseType\":\"Required\",\"credit\":\"4\",\"result\":\"84\",\"term\":1}]"));
		View scrollView = detail.findViewById(R.id.scrollView);
		// All three events share one timestamp. They drag 590 px down the scroll view, from y 10
		// to y 600, and then let go.
		long now = SystemClock.uptimeMillis();
		scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 600, 0));
		scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 600, 0));
		waitFor(() -> texts(detail.findViewById(R.id.markDetailContainer)).contains("2021|"));
		assertTrue(texts(detail.findViewById(R.id.markDetailContainer)).contains("Compilers|Required|4|84|"));
		// Once the reload is done, the refresh header is hidden again.
		assertEquals(View.GONE, detail.findViewById(R.id.head_contentLayout).getVisibility());
	}

	@Test
	public void logoutLeadsToLoginWithPasswordCleared() throws Exception {
		MarkDetailActivity detail = open("alice", "alice123", "score", MarkDetailActivity.class);
		// A records password is saved first, so the logout's clearing of it can be seen.
		SharedPreferencesUtils.savePassword(detail, "rec-alice");
		detail.findViewById(R.id.markLogout).performClick();
		MarkLoginActivity login = next(MarkLoginActivity.class);
		assertEquals("", ((EditText) login.findViewById(R.id.markPassword)).getText().toString());
		assertEquals("", SharedPreferencesUtils.getPassword(login));
		// The server no longer holds a records login for alice.
		assertNull(scores().getAsJsonObject("logins").get("alice"));
		assertTrue(detail.isFinishing());
	}
}
