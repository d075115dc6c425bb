/*
 * Installs a zipped hybrid package. The activity reads a title and a file URI from its intent,
 * unzips the file on a worker thread into the private js apps folder, and reports back through a
 * main-thread Handler. The Handler closes the activity and then either sends a broadcast to this
 * app's package or shows an error toast.
 */
package com.belnevia.jslibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import com.belnevia.jslibrary.http.FileManager;
import com.belnevia.widget.utils.ToastUtils;

public class HybirdInstallActivity extends Activity {

	private static final String TAG = "HybirdInstallActivity";
	private static final int WHAT_UNZIP_SUC = 1;
	private static final int WHAT_UNZIP_ERR = -1;

	private Uri mPackageURI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.dialog_activity);
		Log.d(TAG, "HybirdInstallActivity");

		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				android.R.drawable.ic_dialog_info); // 安装提示窗的logo

		final Intent intent = getIntent();
		String title = intent.getStringExtra(MyConstant.EXTRA_INSTALL_NAME);
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}

		// The intent must carry data. The URI's path is used directly as a local file path.
		mPackageURI = intent.getData();
		Log.v(TAG, "install title:" + title + " mPackageURI:" + mPackageURI);

		unZip(getApplicationContext(), mPackageURI.getPath());
	}

	/**
	 * The Handler is created during construction on the main thread, so it runs on the main
	 * looper. finish() is called before the switch, so every result closes the dialog.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			finish();

			switch (msg.what) {
			case WHAT_UNZIP_SUC:

				Intent intent = new Intent();

				// setPackage limits the completion broadcast to receivers inside this app.
				intent.setPackage(getPackageName());
				intent.setAction(MyConstant.HYBIRD_INSTALL_ACTION);
				sendBroadcast(intent);

				break;

			case WHAT_UNZIP_ERR:
				ToastUtils.show(HybirdInstallActivity.this,
						R.string.zip_err);
				break;
			}
		}
	};

	private void unZip(final Context context, final String zipPath) {

		new Thread() {
			@Override
			public void run() {
				try {
					Looper.prepare();
					Thread.sleep(1000);

					String outPathString = FilePathManager
							.getFileJsAppPath(context);

					FileManager.getInstance().unZipFolder(zipPath,
							outPathString);

					mHandler.sendEmptyMessage(WHAT_UNZIP_SUC);

					// nothing waits on this thread's looper: quit it, so that loop() returns
					Looper.myLooper().quit();
					Looper.loop();
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "installDownload e--> " + e.toString());
					// Any failure, including a bad zip or an I/O error, sends the error message.
					// The toast is then shown from the main thread.
					mHandler.sendEmptyMessage(WHAT_UNZIP_ERR);
				}
			}
		}.start();
	}
}
