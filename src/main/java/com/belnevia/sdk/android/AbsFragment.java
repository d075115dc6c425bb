/*
 * Base support-library fragment built the same way as the activity bases. A WindowWrapper created
 * in the constructor receives the fragment's lifecycle, progress, config, command and navigation
 * calls. The IWindow hooks default to empty methods or info logs. Camera, gallery, navigation and
 * activity results are routed with the host activity from getActivity(), while the wrapper itself
 * was built around the fragment.
 */
package com.belnevia.sdk.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.scc.android.sdk.terminal.DisplayParam;
import com.belnevia.sdk.android.model.IWindow;
import com.belnevia.sdk.android.model.WindowWrapper;
import com.belnevia.sdk.config.IConfig;
import com.belnevia.sdk.log.L;
import com.belnevia.sdk.model.entity.Request;
import com.belnevia.sdk.model.entity.Response;

import java.io.File;

public abstract class AbsFragment extends Fragment implements IWindow {

    /**
     * Built in the constructor, so it is ready before any lifecycle callback and never null
     * afterwards.
     */
    private WindowWrapper mWindowWrapper;

    public AbsFragment() {
        super();
        initWindow();
    }

    private void initWindow() {
        mWindowWrapper = new WindowWrapper(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform step runs first and the wrapper second, in this and every lifecycle method
        // below.
        mWindowWrapper.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindowWrapper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mWindowWrapper.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWindowWrapper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWindowWrapper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWindowWrapper.onDestroy();
    }

    @Override
    public Fragment getActivityZ() {
        // Returns the fragment itself, not its host activity.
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

    public DisplayParam getDisplay() {
        // Reads the DisplayParam held by the wrapper.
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
    public void doCamera(boolean isCrop) {
        // Passes the host activity from getActivity(), which is null while the fragment is
        // detached. Call this only while the fragment is attached; doGallery and doActivity have
        // the same precondition. Only the crop-flag forms exist here.
        mWindowWrapper.doCamera(getActivity(), isCrop);
    }

    /**
     * 打开文件选择器操作
     */
    public void doGallery(boolean isCrop) {
        mWindowWrapper.doGallery(getActivity(), isCrop);
    }

    // for return camera or gallery Photo Uri
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed over with the host activity; this fragment's onReturnImageUri and
        // onReturnBitmap do nothing by default.
        mWindowWrapper.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onReturnImageUri(String imageUri) {

    }

    @Override
    public void onReturnBitmap(String strUri, ImageView imageView, Bitmap bitmap, File tmpFile) {

    }

    @Override
    public void onCommandStart() {
        // By default the command callbacks only write an info log. Override them to act on
        // requests sent through doCommand.
        L.i("AbsFragment", "--onCommandStart--");
    }

    @Override
    public void onCommandSuccess(Response response) {
        L.i("AbsFragment", "--onCommandSuccess--");
    }

    @Override
    public void onCommandRuning(Response response) {
        L.i("AbsFragment", "--onCommandRuning--");
    }

    @Override
    public void onCommandFailure(Response response) {
        L.i("AbsFragment", "--onCommandRuning--");
    }

    @Override
    public void onCommandFinish() {
        L.i("AbsFragment", "--onCommandStart--");
    }

    // execute request and response
    public final void doCommand(Request request) {
        // Declared final, so subclasses cannot reroute requests. The wrapper it reaches was built
        // with this fragment.
        mWindowWrapper.doCommand(request);
    }

    public void doActivity(Class<?> cls) {
        mWindowWrapper.doActivity(getActivity(), cls);
    }

    public void doActivity(Class<?> cls, Bundle bundle) {
        mWindowWrapper.doActivity(getActivity(), cls, bundle);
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
     * This hook and the remaining ones do nothing unless overridden.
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
