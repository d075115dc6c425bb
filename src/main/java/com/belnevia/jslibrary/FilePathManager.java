package com.belnevia.jslibrary;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FilePathManager {

    /**
     * Everything below this root lives on external storage. If storage is not mounted, getSDPath
     * gives "" and the root becomes "/" plus the package name.
     */
    public static String getFileRootPath(Context context) {
        return getSDPath() + "/" + context.getPackageName();
    }

    public static String getFileSlashPath(Context context) {
        return getFileRootPath(context) + "/" + "slash";
    }

    public static String getFileCameraPath(Context context) {
        return getFileRootPath(context) + "/" + "camera";
    }

    // the app's own storage: the scripts run as the app's code, so no other app may change them
    public static String getFileJsPath(Context context) {
        return context.getFilesDir() + "/download/app/js";
    }

    /**
     * HybirdInstallActivity unzips packages into this folder, which sits under the private js
     * path.
     */
    public static String getFileJsAppPath(Context context) {
        return getFileJsPath(context) + "/apps";
    }

    public static String getFileCachePath(Context context) {
        return getFileRootPath(context) + "/" + "cache";
    }

    public static String getFileCachePhotoPath(Context context) {
        return getFileCachePath(context) + "/" + "photo";
    }

    public static String getFileWallpaperPath(Context context) {
        return getFileRootPath(context) + "/" + "wallpaper";
    }

    public static String getFileHeaderPath(Context context) {
        return getFileRootPath(context) + "/" + "persionHeaderImg";
    }

    // 外部sd卡路径
    private static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
        }
        // For example, with storage unmounted the result is "", so getFileCachePath gives
        // "/<package>/cache".
        return sdDir != null ? sdDir.toString() : "";
    }
}
