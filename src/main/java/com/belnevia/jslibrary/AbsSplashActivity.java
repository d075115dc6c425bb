/*
 * Copies the bundled JavaScript asset trees into the app's js directory the first time it runs,
 * then calls the subclass's initSplashActivity on the UI thread. A flag in the "js_config"
 * preferences records a finished copy. JsLoader uses the same file and key, so a copy completed by
 * either class marks it done for both.
 */
package com.belnevia.jslibrary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * copy js to the app's own storage
 */
public abstract class AbsSplashActivity extends Activity {
    /**
     * Top-level asset folders that are copied, each mirrored under FilePathManager.getFileJsPath.
     */
    private static final String[] arrAssetPath = { "common", "jquery.mobile", "plugin.apis" };
    private static final String SHARE_PREFERENCES = "js_config";
    private static final String KEY_JSLIBRARY_ASSETS_UPDATE = "key_jsLibrary_assets_update";
    private SharedPreferences mPreferences;

    private static final int ASSETS_UPDATE_NEEDTOCOPY = -1;
    private static final int ASSETS_UPDATE_COPYED = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        copyJs();
    }

    private void copyJs() {
        mPreferences = getSharedPreferences(SHARE_PREFERENCES, Context.MODE_PRIVATE);
        // A missing flag reads as NEEDTOCOPY, so a first run always copies. Once COPYED is stored,
        // init runs at once with no thread.
        if (mPreferences.getInt(KEY_JSLIBRARY_ASSETS_UPDATE, ASSETS_UPDATE_NEEDTOCOPY) == ASSETS_UPDATE_COPYED) {
            // no need update
            initSplashActivity();
        } else {
            // The copy runs off the main thread because it reads and writes many files.
            new Thread() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < arrAssetPath.length; i++) {
                            deepFile(AbsSplashActivity.this.getApplicationContext(), arrAssetPath[i]);
                        }
                        // The flag is written only after every folder has copied without an
                        // exception, so a failed copy is tried again on the next launch.
                        mPreferences.edit().putInt(KEY_JSLIBRARY_ASSETS_UPDATE, ASSETS_UPDATE_COPYED).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // initSplashActivity runs from finally, so the splash goes on even when
                        // the copy failed. runOnUiThread moves that call back to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initSplashActivity();
                            }
                        });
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
    public void deepFile(Context context, String strAssetFilePath) throws Exception {
        // A non-empty listing is treated as a directory and an empty one as a file.
        String[] arrFileName = getAssets().list(strAssetFilePath);
        if (arrFileName.length > 0) {
            File file = new File(FilePathManager.getFileJsPath(context) + "/" + strAssetFilePath);
            if (!file.exists())
                file.mkdirs();
            for (String fileName : arrFileName) {
                // The name is appended for the recursive call and then cut back at the last '/'.
                // For example, "common" becomes "common/a.js" and then "common" again before the
                // next sibling.
                strAssetFilePath = strAssetFilePath + "/" + fileName;
                deepFile(context, strAssetFilePath);
                strAssetFilePath = strAssetFilePath.substring(0, strAssetFilePath.lastIndexOf('/'));
            }
        } else {
            InputStream inputStream = getAssets().open(strAssetFilePath);
            // FileOutputStream replaces any file already at the target path.
            FileOutputStream outputStream = new FileOutputStream(new File(FilePathManager.getFileJsPath(context) + "/" + strAssetFilePath));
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
     * 拷贝js 后 init
     */
    public abstract void initSplashActivity();

}
