/*
 * Base FragmentActivity that, like the other window bases, builds a WindowWrapper in its
 * constructor. It hands that wrapper its lifecycle events, content views, progress, config,
 * camera, gallery, cropping, decoding, commands and navigation. Its command API is the widest of
 * the bases: a request alone, or a command key with an optional listener and progress flag.
 * Activity results reach FragmentActivity first and then the wrapper. All IWindow hooks default to
 * empty methods or info logs for subclasses to override.
 */
package com.belnevia.sdk.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.scc.android.sdk.terminal.DisplayParam;
import com.belnevia.sdk.android.model.IWindow;
import com.belnevia.sdk.android.model.WindowWrapper;
import com.belnevia.sdk.config.IConfig;
import com.belnevia.sdk.log.L;
import com.belnevia.sdk.model.command.IResponseListener;
import com.belnevia.sdk.model.entity.Request;
import com.belnevia.sdk.model.entity.Response;

import java.io.File;

public abstract class AbsFragmentActivity extends FragmentActivity implements IWindow {

    /**
     * Log tag used by the command callbacks below.
     */
    private static final String TAG = "AbsFragmentActivity";

    /**
     * Created once in the constructor, so it is ready before onCreate and never null later.
     */
    private WindowWrapper mWindowWrapper;

    public AbsFragmentActivity() {
        super();
        initWindow();
    }

    private void initWindow() {
        mWindowWrapper = new WindowWrapper(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform step runs first and the wrapper second; each lifecycle method below keeps
        // this order.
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
    @Override
    public void setContentView(final int layoutResID) {
        // Content is passed to the wrapper together with this activity, and all three overloads
        // take this route.
        mWindowWrapper.setContentView(this, layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mWindowWrapper.setContentView(this, view, params);
    }

    @Override
    public void setContentView(View view) {
        mWindowWrapper.setContentView(this, view);
    }

    @Override
    public Activity getActivityZ() {
        // Returns this activity itself as the wrapper's host.
        return this;
    }

    /************************************************************
     * Implement
     ***********************************************************/

    // 协会化的Application
    public AbsApplication getApplicationZ() {
        return mWindowWrapper.getApplication();
    }

    public ImageLoader getImageLoader() {
        return mWindowWrapper.getImageLoader();
    }

    public DisplayParam getDisplay_2() {
        return mWindowWrapper.getDisplay();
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
        // The no-argument form uses the wrapper's own camera call rather than doCamera(false).
        mWindowWrapper.doCamera(this);
    }

    public void doCamera(boolean isCrop) {
        mWindowWrapper.doCamera(this, isCrop);
    }

    /**
     * 打开文件选择器操作
     */

    public void doGallery() {
        // Behaves like doGallery(false): a gallery pick with cropping off.
        mWindowWrapper.doGallery(this, false);
    }

    public void doGallery(boolean isCrop) {
        mWindowWrapper.doGallery(this, isCrop);
    }

    /**
     * cropPhoto
     */
    public void startPhotoCrop(final String sourceUri, final String desUri) {
        // Both URIs are passed to the wrapper unchanged, along with this activity.
        mWindowWrapper.startPhotoCrop(this, sourceUri, desUri);
    }

    /**
     * decode Bitmap
     */

    public void decodeBitmap(String strUri, ImageView imageView) {
        // The wrapper receives this activity, the URI string and the target view.
        mWindowWrapper.decodeBitmap(this, strUri, imageView);
    }

    // for return photo uri and bitmap
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so FragmentActivity can route results for requests its fragments
        // started. Every result then reaches the wrapper as well.
        super.onActivityResult(requestCode, resultCode, data);
        mWindowWrapper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onReturnImageUri(String imageUri) {

    }

    /**
     * Does nothing by default. Override it to receive a decoded bitmap and its temporary file.
     */
    @Override
    public void onReturnBitmap(String strUri, ImageView imageView, Bitmap bitmap, File tmpFile) {

    }

    @Override
    public void onCommandStart() {
        // By default these callbacks only write a log under TAG. Override them to act on commands.
        L.i(TAG, "--onCommandStart--");
    }

    @Override
    public void onCommandSuccess(Response response) {
        L.i(TAG, "--onCommandSuccess--");
    }

    @Override
    public void onCommandRuning(Response response) {
        L.i(TAG, "--onCommandRuning--");
    }

    @Override
    public void onCommandFailure(Response response) {
        L.i(TAG, "--onCommandRuning--");
    }

    @Override
    public void onCommandFinish() {
        L.i(TAG, "--onCommandStart--");
    }

    // execute request and response
    public final void doCommand(Request request) {
        // Sends a request alone. The overloads below add a command key, then a listener, then a
        // showProgress flag, and all of them are final.
        mWindowWrapper.doCommand(request);
    }

    public final void doCommand(String commandKey, Request request) {
        mWindowWrapper.doCommand(commandKey, request);
    }

    public final void doCommand(String commandKey, Request request,
            IResponseListener responseListener) {
        mWindowWrapper.doCommand(commandKey, request, responseListener);
    }

    public final void doCommand(String commandKey, Request request,
            IResponseListener responseListener, boolean showProgress) {
        // The listener and the progress flag both reach the wrapper unchanged.
        mWindowWrapper.doCommand(commandKey, request, responseListener, showProgress);
    }

    public void doActivity(Class<?> cls) {
        mWindowWrapper.doActivity(this, cls);
    }

    public void doActivity(Class<?> cls, Bundle bundle) {
        mWindowWrapper.doActivity(this, cls, bundle);
    }

    @Override
    public int getTitleOperation() {
        // The title defaults are 0 for the operation and view ids, a null title, and false from
        // onTitleBarViewCreated.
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
