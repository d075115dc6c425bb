/*
 * Base activity that hands its lifecycle, content view, progress display, camera and gallery
 * picking, image decoding, command execution and navigation to a WindowWrapper built around this
 * instance. It also supplies default IWindow callbacks, either empty or logging, for subclasses to
 * override. The wrapper gets this activity as its IWindow, so picked images, command progress and
 * title-bar events can be handled by overriding those hooks.
 */
package com.belnevia.sdk.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.sdk.android.model.IWindow;
import com.belnevia.sdk.android.model.WindowWrapper;
import com.belnevia.sdk.config.IConfig;
import com.belnevia.sdk.log.L;
import com.belnevia.sdk.model.entity.Request;
import com.belnevia.sdk.model.entity.Response;

import java.io.File;

public abstract class AbsActivity extends Activity implements IWindow {

    /**
     * Created in the constructor and never replaced, so it exists before the platform calls
     * onCreate and is not null in any callback below.
     */
    private WindowWrapper mWindowWrapper;

    public AbsActivity() {
        super();
        initWindow();
    }

    private void initWindow() {
        mWindowWrapper = new WindowWrapper(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first so the activity is set up before the wrapper acts on it. Every
        // lifecycle method below keeps this platform-then-wrapper order.
        mWindowWrapper.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mWindowWrapper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWindowWrapper.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWindowWrapper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWindowWrapper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWindowWrapper.onDestroy();
    }

    /*******************************
     * setContentView
     *****************************************/
    public void setContentView(final int layoutResID) {
        // Content is passed to the wrapper together with this activity rather than to the platform
        // method directly. The other two overloads follow the same route.
        mWindowWrapper.setContentView(this, layoutResID);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mWindowWrapper.setContentView(this, view, params);
    }

    public void setContentView(View view) {
        mWindowWrapper.setContentView(this, view);
    }

    @Override
    public Activity getActivityZ() {
        return this;
    }

    /*******************************************
     * Implement
     ***********************************************************/

    // 协会化的Application
    public AbsApplication getApplicationZ() {
        return mWindowWrapper.getApplication();
    }

    public ImageLoader getImageLoader() {
        return mWindowWrapper.getImageLoader();
    }

    public IConfig getConfig() {
        return mWindowWrapper.getConfig();
    }

    public void showProgress() {
        mWindowWrapper.showProgress();
    }

    public void hideProgress() {
        mWindowWrapper.hideProgress();
    }

    /**
     * 照相操作
     */
    public void doCamera() {
        // Uses the wrapper's one-argument camera call, which is separate from the overload below
        // that takes a crop flag.
        mWindowWrapper.doCamera(this);
    }

    public void doCamera(boolean isCrop) {
        mWindowWrapper.doCamera(this, isCrop);
    }

    /**
     * 打开文件选择器操作
     */
    public void doGallery() {
        // The no-argument form asks for the gallery with cropping off, the same as
        // doGallery(false).
        mWindowWrapper.doGallery(this, false);
    }

    public void doGallery(boolean isCrop) {
        mWindowWrapper.doGallery(this, isCrop);
    }

    /**
     * decode Bitmap
     */

    public void decodeBitmap(String strUri, ImageView imageView) {
        mWindowWrapper.decodeBitmap(this, strUri, imageView);
    }

    // for return camera photo or gallery photo uri
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the wrapper together with this
        // activity. super.onActivityResult is not called.
        mWindowWrapper.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Does nothing by default. Override it to receive a picked image's URI.
     */
    @Override
    public void onReturnImageUri(String imageUri) {

    }

    @Override
    public void onReturnBitmap(String strUri, ImageView imageView, Bitmap bitmap, File tmpFile) {

    }

    /**
     * By default the five command callbacks only write an info log. Override them to react to
     * requests sent through doCommand.
     */
    @Override
    public void onCommandStart() {
        L.i("AbsActivity", "--onCommandStart--");
    }

    @Override
    public void onCommandSuccess(Response response) {
        L.i("AbsActivity", "--onCommandSuccess--");
    }

    @Override
    public void onCommandRuning(Response response) {
        L.i("AbsActivity", "--onCommandRuning--");
    }

    @Override
    public void onCommandFailure(Response response) {
        L.i("AbsActivity", "--onCommandRuning--");
    }

    @Override
    public void onCommandFinish() {
        L.i("AbsActivity", "--onCommandStart--");
    }

    // execute request and response
    public final void doCommand(Request request) {
        // Declared final, so subclasses cannot reroute a request and can only override the
        // callback hooks.
        mWindowWrapper.doCommand(request);
    }

    public void doActivity(Class<?> cls) {
        mWindowWrapper.doActivity(this, cls);
    }

    public void doActivity(Class<?> cls, Bundle bundle) {
        mWindowWrapper.doActivity(this, cls, bundle);
    }

    /**
     * The title-bar defaults are 0 for the operation and both view ids, a null title, and false
     * from onTitleBarViewCreated.
     */
    @Override
    public int getTitleOperation() {
        return 0;
    }

    @Override
    public CharSequence returnTitleName() {
        return null;
    }

    @Override
    public int returnActionView() {
        return 0;
    }

    @Override
    public int returnBackView() {
        return 0;
    }

    /**
     * This hook and the remaining ones do nothing unless a subclass overrides them.
     */
    @Override
    public void onBackViewCreated(View v) {

    }

    @Override
    public void onGoViewCreated(View v) {

    }

    @Override
    public boolean onTitleBarViewCreated(TextView view) {
        return false;
    }

    @Override
    public void onBackAction() {

    }

    @Override
    public void onGoAction() {

    }

    @Override
    public void onMessageNotify(long msgCount) {

    }

}
