/*
 * Collects the user name, password and an optional captcha, then logs in to the score service and
 * opens the activity class passed in as "ACTION". The captcha flow runs in stages: requestCaptcha
 * returns a TCaptcha, a background NetworkPicLoader downloads its image with the captcha cookies,
 * and the Handler puts the result on screen as an image or a retry button. After login, a
 * LastMarkActivity target makes the screen fetch the new scores first and pass them along as
 * "DATA". Every other target is started directly.
 */
package com.belnevia.mark.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belnevia.mark.R;
import com.belnevia.mark.entity.AllMark;
import com.belnevia.mark.logic.Adapter;
import com.belnevia.mark.logic.ICallback;
import com.belnevia.scc.api.open.score.TCaptcha;
import com.belnevia.mark.util.ExceptionUtils;
import com.belnevia.mark.util.SharedPreferencesUtils;
import com.belnevia.mark.view.TitleBar;
import com.belnevia.widget.utils.ProgressUtils;
import com.belnevia.widget.utils.ToastUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MarkLoginActivity extends BaseActivity implements View.OnClickListener, ICallback, TitleBar.OnActionChangedListener {

	private EditText mMarkUserName;
	private EditText mMarkPassword;
	private EditText mMarkValidate;
	private ImageView mValidateView;
	private Button mValidateGet;
	private ProgressBar mProgressBar;
	private Button mLogin;
	private ImageView userDeleteBtn;
	private ImageView passwordDeleteBtn;
	private View mMarkValidateContainer;
	private View mMarkSeparate;

	private TitleBar mTitleBar;
	private InputMethodManager imm;

	/**
	 * Target activity from the intent's "ACTION" extra, used both for the type check and for the
	 * Intent started after login.
	 */
	private Class<?> action;

	/**
	 * Set in load from the Mark_captcha theme attribute, which defaults to true. Decides whether
	 * the captcha row appears and whether a new captcha is fetched after a failed login.
	 */
	private boolean captchaEnable = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mark_login_activity);
		findView();
		load();
	}

	private void findView() {
		mMarkUserName = (EditText) findViewById(R.id.markUserName);
		mMarkPassword = (EditText) findViewById(R.id.markPassword);
		mMarkValidate = (EditText) findViewById(R.id.markValidate);
		mValidateView = (ImageView) findViewById(R.id.markValidateImg);
		mValidateGet = (Button) findViewById(R.id.markGetValidate);
		mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
		mLogin = (Button) findViewById(R.id.markLogin);
		mMarkSeparate = findViewById(R.id.markSeparate);
		mMarkValidateContainer = findViewById(R.id.markValidateContainer);
		userDeleteBtn = (ImageView) findViewById(R.id.nameDeleteBtn);
		passwordDeleteBtn = (ImageView) findViewById(R.id.passwordDeleteBtn);
		mTitleBar.setOnActionChangedListener(this);
		mLogin.setOnClickListener(this);
		mValidateGet.setOnClickListener(this);
		mValidateView.setOnClickListener(this);
		userDeleteBtn.setOnClickListener(this);
		passwordDeleteBtn.setOnClickListener(this);
		// Shows the clear button only while the field has text. This also runs for the setText
		// calls in load, so saved values show the button at once.
		mMarkUserName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (mMarkUserName.getText().toString().length() > 0) {
					userDeleteBtn.setVisibility(View.VISIBLE);
				} else {
					userDeleteBtn.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mMarkPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (mMarkPassword.getText().toString().length() > 0) {
					passwordDeleteBtn.setVisibility(View.VISIBLE);
				} else {
					passwordDeleteBtn.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		mTitleBar = titleBar;
		titleBar.setMode(3);
		titleBar.setTitleName(R.string.mark_login_title);
	}

	private void load() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		this.action = (Class<?>) getIntent().getSerializableExtra("ACTION");
		Log.v("MarkLoginActivity", "action:" + action);
		TypedArray typedArray = obtainStyledAttributes(null, R.styleable.Mark, R.attr.markModeStyle, 0);
		// With the captcha turned off, the captcha row keeps its layout visibility, which onClick
		// uses to decide whether a captcha is required.
		captchaEnable = typedArray.getBoolean(R.styleable.Mark_captcha, true);
		typedArray.recycle();
		if (captchaEnable) {
			mMarkSeparate.setVisibility(View.VISIBLE);
			mMarkValidateContainer.setVisibility(View.VISIBLE);
			showLoading();
			mMarkManager.post("/oScoreService?_m=requestCaptcha", this);
		}
		// Fills the form from saved preferences. After a successful login the password is saved as
		// an empty string, so normally only the user name comes back.
		String username = SharedPreferencesUtils.getUsername(this);
		String password = SharedPreferencesUtils.getPassword(this);
		mMarkUserName.setText(username);
		mMarkPassword.setText(password);
	}

	/**
	 * showLoading, showGet and showValidate are the three states of the captcha area, and each one
	 * shows exactly one of the image, the spinner and the get button.
	 */
	private void showLoading() {
		mValidateView.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);
		mValidateGet.setVisibility(View.GONE);
	}

	private void showGet() {
		mValidateView.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
		mValidateGet.setVisibility(View.VISIBLE);
		// Clears the typed captcha, because a new code has to be fetched before the old entry
		// could match.
		mMarkValidate.setText("");
	}

	private void showValidate() {
		mValidateView.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.GONE);
		mValidateGet.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLeftActionChanged() {
		onBackPressed();
	}

	@Override
	public void onRightActionChanged() {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.markLogin) {
			String username = mMarkUserName.getText().toString();
			String password = mMarkPassword.getText().toString();
			String validate = mMarkValidate.getText().toString();
			if (TextUtils.isEmpty(username)) {
				ToastUtils.show(this, R.string.mark_username_is_blank);
			} else if (TextUtils.isEmpty(password)) {
				ToastUtils.show(this, R.string.mark_password_is_blank);
			} else if (mMarkValidateContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(validate)) {
				ToastUtils.show(this, R.string.mark_validate_is_blank);
			} else {
				ProgressUtils.showProgress(this, R.string.mark_bind_service);
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("username", username);
				params.put("password", password);
				// The captcha key is sent only when text was typed, so the params map has either
				// two or three entries.
				if (!TextUtils.isEmpty(validate)) {
					params.put("captcha", validate);
				}
				mMarkManager.post("/oScoreService?_m=login", this, params);
				imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} else if (v.getId() == R.id.markGetValidate || v.getId() == R.id.markValidateImg) {
			showLoading();
			mMarkManager.post("/oScoreService?_m=requestCaptcha", this);
		} else if (v.getId() == R.id.nameDeleteBtn) {
			mMarkUserName.setText("");
		} else if (v.getId() == R.id.passwordDeleteBtn) {
			mMarkPassword.setText("");
		}
	}

	/**
	 * Created as a field, so it is bound to the looper of the thread that builds the activity.
	 * This lets NetworkPicLoader hand results back from its worker thread: what 1 carries a Bitmap
	 * to show, and what 2 means the download failed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					mValidateView.setImageBitmap((Bitmap) msg.obj);
					showValidate();
					break;
				case 2:
					showGet();
					break;
			}
		}
	};

	@Override
	public void onSuccess(String url, String data, Object... objs) {
		Log.v("MarkLoginActivity", "onSuccess url=" + url + " data=" + data);
		if ("/oScoreService?_m=requestCaptcha".equals(url)) {
			TCaptcha captcha = Adapter.obtainValidate(data);
			// The image is fetched on a new thread because HttpURLConnection must not block the
			// main thread, and the result comes back through the handler.
			new Thread(new NetworkPicLoader(captcha)).start();
		} else if ("/oScoreService?_m=login".equals(url)) {
			// This also accepts subclasses of LastMarkActivity. For those, login chains into
			// listNewScores, and the target is started from that reply with the scores attached.
			if (LastMarkActivity.class.isAssignableFrom(action)) {
				mMarkManager.post("/oScoreService?_m=listNewScores", this);
			} else {
				Intent intent = new Intent(this, action);
				startActivity(intent);
				finish();
				ProgressUtils.hideProgress();
			}
			// Saves the user name and stores an empty password, so the next visit prefills only
			// the name.
			SharedPreferencesUtils.saveUsername(this, mMarkUserName.getText().toString());
			SharedPreferencesUtils.savePassword(this, "");
		} else if ("/oScoreService?_m=listNewScores".equals(url)) {
			AllMark allMark = Adapter.obtainAllMark(data);
			// Part of the login chain: the parsed AllMark goes to the target as "DATA", so
			// LastMarkActivity skips its own request.
			Intent intent = new Intent(this, action);
			intent.putExtra("DATA", allMark);
			startActivity(intent);
			finish();
		}
		ProgressUtils.hideProgress();
	}

	@Override
	public void onFailed(String url, int state, String msg, Object... objs) {
		Log.v("MarkLoginActivity", "onFailed url=" + url + " state=" + state);
		if ("/oScoreService?_m=requestCaptcha".equals(url)) {
			// Switches the captcha area to the retry button before reporting the error.
			handler.sendEmptyMessage(2);
			ExceptionUtils.processException(this, String.valueOf(state), msg);
		} else if ("/oScoreService?_m=login".equals(url)) {
			Log.v("mark", "msg:" + msg);
			ExceptionUtils.processException(this, String.valueOf(state), msg);
			ProgressUtils.hideProgress();
			// After a failed login a new captcha is requested, which replaces the image and clears
			// the typed code once it fails or arrives.
			if (captchaEnable) {
				showLoading();
				mMarkManager.post("/oScoreService?_m=requestCaptcha", this);
			}
		} else if ("/oScoreService?_m=listNewScores".equals(url)) {
			ExceptionUtils.processException(this, String.valueOf(state), msg);
		}
		ProgressUtils.hideProgress();
	}

	/**
	 * Runs on a worker thread and reports only through the handler: a non-null bitmap becomes
	 * message 1 and a null one becomes message 2.
	 */
	class NetworkPicLoader implements Runnable {

		private TCaptcha captcha;

		public NetworkPicLoader(TCaptcha captcha) {
			this.captcha = captcha;
		}

		@Override
		public void run() {
			Bitmap bitmap = getHttpBitmap(captcha);
			if (null != bitmap) {
				Message msg = handler.obtainMessage(1, bitmap);
				msg.sendToTarget(); // 发送消息
			} else {
				handler.sendEmptyMessage(2);
			}
		}

		public Bitmap getHttpBitmap(TCaptcha captcha) {
			Bitmap bitmap = null;
			Log.v("mark",
					"url:" + captcha.getUrl());
			try {
				URL url = new URL(captcha.getUrl());
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();

				// Joins every cookie as key=value followed by ";", so a map {a=1, b=2} gives
				// "a=1;b=2;" in the map's own iteration order. Sending them ties the image to the
				// captcha session.
				Iterator<Map.Entry<String, String>> iter = captcha.getCookies()
						.entrySet().iterator();
				StringBuilder sb = new StringBuilder();
				while (iter.hasNext()) {
					Map.Entry<String, String> entry = iter.next();
					sb.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
				}
				String cookie = sb.toString();

				// send the captcha session cookies so the image matches the login session
				conn.setRequestProperty("Cookie", cookie);

				// Gives up connecting after 10000 ms, and the exception that follows is caught
				// below and turns into a null bitmap.
				conn.setConnectTimeout(10000);
				conn.setDoInput(true);
				conn.setUseCaches(false);
				InputStream is = conn.getInputStream();
				// decodeStream returns null for data it cannot decode, which run() reports the
				// same way as a network failure.
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}
	}
}
