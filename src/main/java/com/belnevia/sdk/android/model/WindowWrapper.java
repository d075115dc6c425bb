/*
 * Helper an Activity or Fragment host delegates to: it injects itself and the host through Guice,
 * reports lifecycle steps to AppManager, launches activities and runs commands through the
 * application. Image picking is a three-step flow keyed by request codes 111 (camera), 333
 * (gallery) and 222 (crop), with the pending file URI and crop flag kept in the preference config
 * between the launch and onActivityResult. For Activity hosts, setContentView puts the
 * screen_simple layout inside the content area, moves existing content into its abs_content
 * container and binds the title bar to the window. The host must forward its lifecycle and
 * onActivityResult calls here.
 */
package com.belnevia.sdk.android.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.scc.android.sdk.terminal.DisplayParam;
import com.belnevia.sdk.R;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.config.IConfig;
import com.belnevia.sdk.log.L;
import com.belnevia.sdk.model.command.DBCommand;
import com.belnevia.sdk.model.command.IResponseListener;
import com.belnevia.sdk.model.entity.Request;
import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.sdk.service.AppManager;
import com.belnevia.sdk.ui.view.advance.crop.CropImage;
import com.belnevia.sdk.ui.view.advance.title.TitleBar;
import com.belnevia.sdk.utils.MediaCheckUtils;
import com.belnevia.sdk.utils.ToastUtils;
import com.belnevia.sdk.utils.bitmap.BitmapUtils;
import com.belnevia.sdk.utils.bitmap.DecodeBitmapAsync;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WindowWrapper {
	private IWindow mWindow;
	/**
	 * The Activity's android.R.id.content view, looked up once in installDecor; its id is cleared
	 * in generateLayout.
	 */
	private ViewGroup mDecor;
	private IResponseListener mResponseListener;
	/**
	 * The abs_content container in screen_simple; null until the first setContentView, and that
	 * null decides whether installDecor runs.
	 */
	private ViewGroup mContentParent;

	/**
	 * These four fields stay null until GuicerLoader.inject(this) runs in the constructor.
	 */
	@Inject
	private DisplayParam mDisplay;
	@Inject
	private AppManager mAppManager;
	@Inject
	private ImageLoader mImageLoader;
	@Inject
	private AbsApplication mAbsApplication;

	public WindowWrapper(IWindow window) {
		// Injects the wrapper first so its services are ready, then the window so the host's own
		// injected fields are filled too.
		GuicerLoader.inject(this);
		GuicerLoader.inject(window);

		mWindow = window;
	}

	public void onCreate(Bundle savedInstanceState) {
		Object host = mWindow.getActivityZ();
		// Only Activity hosts are registered with AppManager; a Fragment host is skipped here and
		// in onStart, onStop and onDestroy.
		if (host instanceof Activity) {
			mAppManager.addActivity((Activity) host);
		}
	}

	public void onStart() {
		Object host = mWindow.getActivityZ();
		if (host instanceof Activity) {
			mAppManager.startActivity((Activity) host);
		}
	}

	public void onResume() {
		//更新一下新消息状态
		mWindow.onMessageNotify(-1);

	}

	public void onPause() {

	}

	public void onStop() {
		Object host = mWindow.getActivityZ();
		if (host instanceof Activity) {
			mAppManager.stopActivity((Activity) host);
		}
	}

	public void onDestroy() {
		Object host = mWindow.getActivityZ();
		if (host instanceof Activity) {
			mAppManager.removeActivity((Activity) host);
		}
	}


	/*
	 * *****************************************************************
	 * 开启Activity方法
	 * *****************************************************************
	 */
	public AbsApplication getApplication(){
		return mAbsApplication;
	}

	public void doActivity(Context context, Class<?> cls) {
		// Passes an empty Bundle so the three-argument overload always has a non-null bundle for
		// putExtras.
		doActivity(context, cls, new Bundle());
	}

	public void doActivity(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		intent.putExtras(bundle);
		// The host, not the given context, launches the Intent; the context only resolves the
		// target class.
		startActivity(mWindow.getActivityZ(), intent);
	}

	private void startActivity(Object host, Intent intent) {
		if (host instanceof Activity) {
			((Activity) host).startActivity(intent);
		} else if (host instanceof Fragment) {
			((Fragment) host).startActivity(intent);
		}
	}


	/*
	 * *****************************************************************
	 * 启动Activity
	 * *****************************************************************
	 */
	public void doCamera(Context context) {
		doCamera(context, false);
	}

	public void doCamera(Context context, boolean isCrop) {
		if (MediaCheckUtils.checkSDCard()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Uri uri = BitmapUtils.getImageFileUri(context);

			// The camera writes to the EXTRA_OUTPUT URI instead of returning it, so the URI is
			// saved for case 111 to read back; a null uri is stored as the text "null".
			getConfig().setString("temp_filename", String.valueOf(uri));
			getConfig().setBoolean("temp_crop", isCrop);

			L.i("WindowWrapper", "doCamera uri:" + uri + " isCrop:" + isCrop);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

			startActivityForResult(mWindow.getActivityZ(), intent, 111);
		} else {
			ToastUtils.showToast(context, R.string.mcp_sdcard_not_exist);
		}
	}

	public void doGallery(Context context, boolean isCrop) {
		// Only the crop flag is stored; the gallery returns the picked URI in the result data,
		// read in case 333.
		getConfig().setBoolean("temp_crop", isCrop);

		final Intent intent = new Intent();
		intent.setType("image/*");//选择图片
		intent.setAction(Intent.ACTION_GET_CONTENT);

		startActivityForResult(mWindow.getActivityZ(), intent, 333);
	}

	/**
	 * Asks CropImage for a square 1:1 crop scaled to 160 by 160, saved as JPEG to destination
	 * rather than returned as data; the result comes back under request code 222.
	 */
	public void startPhotoCrop(Context context, String source, String destination) {
		Intent intent = new Intent(context, CropImage.class);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("scale", true);
		intent.putExtra("image-path", source);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection

		startActivityForResult(mWindow.getActivityZ(), intent, 222);
	}

	/**
	 * For a Fragment host the result goes to the Fragment's onActivityResult, which must pass it
	 * on to onActivityResult here.
	 */
	private void startActivityForResult(Object host, Intent intent, int requestCode) {
		L.i("WindowWrapper", "startActivityForResult requestCode:" + requestCode);
		if (host instanceof Activity) {
			((Activity) host).startActivityForResult(intent, requestCode);
		} else if (host instanceof Fragment) {
			((Fragment) host).startActivityForResult(intent, requestCode);
		}
	}

	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		L.i("WindowWrapper", "onActivityResult resultCode:" + resultCode + " requestCode:" + requestCode);
		// Cancelled or failed results are ignored and the stored temp_ values stay as they were.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Camera result: with temp_crop true the photo is cropped in place, source and
				// destination both being the saved URI; with false that URI goes straight to the
				// window.
				case 111:
					String strUri = getConfig().getString("temp_filename", "");
					Boolean boolCrop = getConfig().getBoolean("temp_crop", false);

					L.i("WindowWrapper", "onActivityResult uri:" + strUri + " boolCrop:" + boolCrop);

					if (boolCrop) startPhotoCrop(context, strUri, strUri); //裁剪图片，输入源等于输出源
					else mWindow.onReturnImageUri(strUri);
					break;
				case 222:  //裁剪回来
					// The cropped file's URI comes from temp_filename, set by the camera or
					// gallery step, not from the result Intent.
					strUri = getConfig().getString("temp_filename", "");

					L.i("WindowWrapper", "onActivityResult crop:" + strUri);

					mWindow.onReturnImageUri(strUri);
					break;
				case 333:
					// Requires the picker to return data carrying a URI, as both are dereferenced
					// here without a check.
					Uri uriImage = data.getData();
					boolCrop = getConfig().getBoolean("temp_crop", false);

					if (boolCrop) {
						// A new file URI is made and stored so case 222 reports the cropped copy
						// while the gallery source stays untouched.
						Uri crop = BitmapUtils.getImageFileUri(context);
						getConfig().setString("temp_filename", String.valueOf(crop));

						startPhotoCrop(context, uriImage.toString(), crop.toString());
					} else mWindow.onReturnImageUri(uriImage.toString());
					break;
			}
		}
	}

	/**
	 * Decoding runs inside DecodeBitmapAsync; when it finishes, a non-null bitmap is saved to a
	 * file and both go to the window, while a null bitmap is reported with a null file.
	 */
	public void decodeBitmap(final Context context, final String strUri, final ImageView imageView) {
		DecodeBitmapAsync async = new DecodeBitmapAsync(context, imageView,
				new DecodeBitmapAsync.FinishListener() {
					@Override
					public void onFinish(Uri uri, Bitmap bitmap) {
						L.i("WindowWrapper", "loadAsync uri:" + uri + " bitmap:" + bitmap);
						File bitmapFile = null;
						if (bitmap != null) bitmapFile = BitmapUtils.saveBitmap(context, bitmap);

						// Reports the caller's original string, not the Uri the task passes back.
						mWindow.onReturnBitmap(strUri, imageView, bitmap, bitmapFile);
					}
				});

		Uri uri = Uri.parse(strUri);
		async.execute(uri);
	}

	/*
	 * *****************************************************************
	 * 获取配置属性
	 * *****************************************************************
	 */
	public IConfig getConfig(){
		// Every temp_ key of the image flow is read and written through this config.
		return mAbsApplication.getPreferenceConfig();
	}

	/*
	 * *****************************************************************
	 * 获取图片加载器
	 * *****************************************************************
	 */
	public ImageLoader getImageLoader(){
		return mImageLoader;
	}

	/*
	 * *****************************************************************
	 * 获取屏幕信息
	 * *****************************************************************
	 */
	public DisplayParam getDisplay(){
		return mDisplay;
	}

	/*
	 * *****************************************************************
	 * 驱动command,装载数据栈支持
	 * *****************************************************************
	 */
	public final void doCommand(Request request){
		// Uses the DBCommand simple name as the key and the default listener, and shows no
		// progress dialog.
		doCommand(DBCommand.class.getSimpleName(), request, onResponseListener(), false);
	}

	public final void doCommand(String commandKey, Request request){
		doCommand(commandKey, request, onResponseListener(), false);
	}

	public final void doCommand(String commandKey, Request request, IResponseListener responseListener){
		doCommand(commandKey, request, responseListener, false);
	}

	public final void doCommand(String commandKey, Request request, IResponseListener responseListener, boolean isWaiting){
		// Nothing in this method dismisses the dialog; hideProgress has to be called separately,
		// for example from a finish callback.
		if (isWaiting) showProgress();
		mAbsApplication.doCommand(commandKey, request, responseListener);
	}

	public IResponseListener onResponseListener(){
		// When no listener is set, each call builds a new ResponseListenerImp that forwards to the
		// window.
		return mResponseListener != null ? mResponseListener : new ResponseListenerImp(mWindow);
	}

	/*
	 * *****************************************************************
	 * 进度条对话框
	 * *****************************************************************
	 */
	public void showProgress() {
		Object host = mWindow.getActivityZ();
		if (host instanceof Activity) {
			mAbsApplication.showProgressDialog((Activity) host);
		} else if (host instanceof Fragment) {
			// A Fragment host shows the dialog on its parent Activity.
			mAbsApplication.showProgressDialog(((Fragment) host).getActivity());
		}
	}

	public void hideProgress() {
		mAbsApplication.dismissProgressDialog();
	}

	/*
	 * *****************************************************************
	 * 加载布局
	 * *****************************************************************
	 */
	public void setContentView(Activity a, int layoutResID) {
		// The first call installs the decor; later calls clear the old content before inflating,
		// unlike the View overloads, which only add.
		if (mContentParent == null) {
			installDecor(a); //加载基础appcompat
		} else {
			mContentParent.removeAllViews();
		}

		a.getLayoutInflater().inflate(layoutResID, mContentParent); //加载实体布局
		// Notifies the window callback so the activity's onContentChanged runs as after a normal
		// setContentView.
		final Window.Callback cb = a.getWindow().getCallback();
		if (cb != null) {
			cb.onContentChanged();
		}

		// Runs on every call and needs an abs_titlebar view inside mDecor.
		initTitleBar(mDecor);
	}

	public void setContentView(Activity a, View view, ViewGroup.LayoutParams params) {
		if (mContentParent == null) {
			installDecor(a); //加载基础appcompat
		}

		// No removeAllViews here, so repeated calls add views next to the earlier ones.
		mContentParent.addView(view, params); //加载实体布局

		initTitleBar(mDecor);
	}

	public void setContentView(Activity a, View view) {
		if (mContentParent == null) {
			installDecor(a); //加载基础appcompat
		}

		mContentParent.addView(view); //加载实体布局

		initTitleBar(mDecor);
	}

	private void installDecor(Activity a) {
		Log.v("ddd", "installDecor:" + a);

		if (mDecor == null) {
			mDecor = (ViewGroup) a.getWindow().getDecorView().findViewById(android.R.id.content);
		}

		if (mContentParent == null) {
			Log.v("ddd", "installDecor count:" + mDecor.getChildCount());

			List<View> views = null;
			// Moves any views already in the content area into the new container so earlier
			// content survives; for two children both are moved, in order.
			if (mDecor.getChildCount() > 0) {
				views = new ArrayList<View>(1);

				final int children = mDecor.getChildCount();
				for (int i = 0; i < children; i++) {
					// Always takes index 0 because each removal shifts the rest down; the count
					// was read before the loop for the same reason.
					View in = mDecor.getChildAt(0);
					mDecor.removeView(in);
					views.add(in);
				}
			}

			mContentParent = generateLayout(a); //加载abs_content所在的appcompat布局
			if (views != null) {
				for (View in : views) mContentParent.addView(in);
			}
		}
	}

	private ViewGroup generateLayout(Activity a) {
		int layoutResource = R.layout.screen_simple;
		// Inflated with no parent, so it is attached just below with explicit MATCH_PARENT sizes.
		View in = a.getLayoutInflater().inflate(layoutResource, null);

		mDecor.addView(in, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		ViewGroup contentParent = (ViewGroup) mDecor.findViewById(R.id.abs_content);
		if (contentParent == null) {
			throw new RuntimeException("Couldn't find content container view");
		}

		// Swapping ids makes later lookups of android.R.id.content find the inner container
		// instead of the outer one.
		mDecor.setId(View.NO_ID);
		contentParent.setId(android.R.id.content);
		return contentParent;
	}

	public void initTitleBar(View parent) {
		// parent is normally mDecor; before the decor is installed it is null, and without an
		// abs_titlebar view the cast result is null.
		TitleBar titleBar = (TitleBar) parent.findViewById(R.id.abs_titlebar);
		titleBar.setWindow(mWindow);
	}
}
