package com.belnevia.jslibrary;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FilePathManager {

    public static String getFileRootPath(Context mContext) {
        return getSDPath() + "/" + mContext.getPackageName();
    }

    public static String getFileSlashPath(Context mContext) {
        return getFileRootPath(mContext) + "/" + "slash";
    }

    public static String getFileCameraPath(Context mContext) {
        return getFileRootPath(mContext) + "/" + "camera";
    }

    // the app's own storage: the scripts run as the app's code, so no other app may change them
    public static String getFileJsPath(Context mContext) {
        return mContext.getFilesDir() + "/download/app/js";
    }

    public static String getFileJsAppPath(Context mContext) {
        return getFileJsPath(mContext) + "/apps";
    }

    public static String getFileCachePath(Context mContext) {
        return getFileRootPath(mContext) + "/" + "cache";
    }

    public static String getFileCachePhotoPath(Context mContext) {
        return getFileCachePath(mContext) + "/" + "photo";
    }

    public static String getFileWallpaperPath(Context mContext) {
        return getFileRootPath(mContext) + "/" + "wallpaper";
    }

    public static String getFileHeaderPath(Context mContext) {
        return getFileRootPath(mContext) + "/" + "persionHeaderImg";
    }

    // 外部sd卡路径
    private static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);// 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
        }
        return sdDir != null ? sdDir.toString() : "";
    }
}
