/*
 * Copies the bundled JavaScript asset trees into the app's private js directory and then calls the
 * callback. The copy is skipped when the "js_config" preferences show both a finished copy and the
 * same version code as the one passed in. Changing versionCode therefore forces a full copy again.
 */
package com.belnevia.jslibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class JsLoader {

    private static final String[] arrAssetPath = { "common", "jquery.mobile", "plugin.apis" };
    private static final String SHARE_PREFERENCES = "js_config";
    private static final String KEY_JSLIBRARY_ASSETS_UPDATE = "key_jsLibrary_assets_update";
    /**
     * Holds the version code of the last successful copy, so an app update with new assets copies
     * them again.
     */
    private static final String KEY_JSLIBRARY_VERSION_CODE_UPDATE = "key_jslibrary_version_code_update";

    private static final int ASSETS_UPDATE_NEEDTOCOPY = -1;
    private static final int ASSETS_UPDATE_COPYED = 1;

    private static final String TAG = "JsLoader";

    /**
     * The thread that runs callback.onFinish depends on the case. When nothing needs copying it
     * runs on the caller's thread, and otherwise on the worker thread. Code that touches views
     * must post back to the main thread.
     */
    public static void load(final Context context, final Callback callback,
            final String versionCode) {
        final SharedPreferences preferences = context.getSharedPreferences(
                SHARE_PREFERENCES, Context.MODE_PRIVATE);
        int updateFlag = preferences.getInt(KEY_JSLIBRARY_ASSETS_UPDATE,
                ASSETS_UPDATE_NEEDTOCOPY);
        String storedVersionCode = preferences.getString(
                KEY_JSLIBRARY_VERSION_CODE_UPDATE, null);
        // versionCode must be non-null because equals is called on it. storedVersionCode is null
        // on the first run, so that run always copies.
        if (updateFlag == ASSETS_UPDATE_COPYED
                && versionCode.equals(storedVersionCode)) {
            Log.v(TAG, "JsLoader onFinish.");
            // no need update
            callback.onFinish();
        } else {
            new Thread() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < arrAssetPath.length; i++) {
                            deepFile(context, arrAssetPath[i]);
                        }
                        // The flag and the version are written in two separate commits, and only
                        // after all folders have copied without an exception.
                        preferences.edit().putInt(KEY_JSLIBRARY_ASSETS_UPDATE,
                                ASSETS_UPDATE_COPYED).commit();
                        preferences
                                .edit()
                                .putString(
                                        KEY_JSLIBRARY_VERSION_CODE_UPDATE,
                                        versionCode).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        Log.v(TAG, "JsLoader onFinish..");
                        // Called from finally, so it also runs after a failed copy. In that case
                        // nothing is stored and the next load tries again.
                        callback.onFinish();
                    }
                }
            }.start();
        }
    }

    /**
     * 递归eachFile: jsLibrary/assets/aa/bb/cc.js -->
     * {js path}/aa/bb/cc.js
     * 
     * @param context
     * @param strAssetFilePath
     * @throws Exception
     */
    private static void deepFile(Context context, String strAssetFilePath)
            throws Exception {
        // A non-empty listing is treated as a directory and recursed into. An empty listing is
        // opened as a file.
        String[] arrFileName = context.getAssets().list(strAssetFilePath);
        if (arrFileName.length > 0) {
            File file = new File(FilePathManager.getFileJsPath(context) + "/"
                    + strAssetFilePath);
            if (!file.exists())
                file.mkdirs();
            for (String fileName : arrFileName) {
                // The child name is appended and then cut back at the last '/'. For example,
                // "plugin.apis" becomes "plugin.apis/x.js" and returns to "plugin.apis" for the
                // next entry.
                strAssetFilePath = strAssetFilePath + "/" + fileName;
                deepFile(context, strAssetFilePath);
                strAssetFilePath = strAssetFilePath.substring(0,
                        strAssetFilePath.lastIndexOf('/'));
            }
        } else {
            InputStream inputStream = context.getAssets().open(
                    strAssetFilePath);
            // An existing file at the target is overwritten, so a version change replaces the old
            // scripts in place.
            FileOutputStream outputStream = new FileOutputStream(new File(
                    FilePathManager.getFileJsPath(context) + "/"
                            + strAssetFilePath));
            int len = 0;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();
        }

    }

    /**
     * Told once per load, whether the copy was skipped, succeeded or failed.
     */
    public interface Callback {
        public void onFinish();
    }

}
