/*
 * Callbacks that a screen host implements so WindowWrapper can reach its Activity or Fragment and
 * feed the title bar. They also carry command progress, unread-message updates, chosen image URIs
 * and decoded bitmaps back to the screen.
 */
package com.belnevia.sdk.android.model;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.sdk.model.entity.Response;

import java.io.File;

/*
 * 子类是继承 AbsActivity 还是 Activity 进行定制
 */
public interface IWindow {
	/**
	 * WindowWrapper acts only on an Activity or a support Fragment returned here; for any other
	 * value its lifecycle, launch and progress calls do nothing.
	 */
	public Object getActivityZ();

	public void onBackAction();

	public void onGoAction();

	public CharSequence returnTitleName();

	public int returnBackView();

	public int returnActionView();

	public int getTitleOperation();

	public int returnTitlteBackground();

	public void onCommandStart();

	public void onCommandSuccess(Response response);

	public void onCommandRuning(Response response);

	public void onCommandFailure(Response response);

	public void onCommandFinish();

	/*
	 * 消息通知提醒
	 */
	public void onMessageNotify(long unReadMsg);

	/*
	 * 拍摄照片或者选择图片
	 */
	public void onReturnImageUri(String uri);

	/*
	 * 返回压缩获取Bitmap
	 */
	public void onReturnBitmap(String uri, ImageView imageView, Bitmap bitmap, File bitmapFile);

	public boolean onTitleBarViewCreated(TextView titleLeft);

	public void onBackViewCreated(View v);

	public void onGoViewCreated(View v);
}
