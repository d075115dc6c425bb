package com.belnevia.widget.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Class to deal with paths
 */

public class EnviromentUtils
{

    /**
     * Check if SD card is available
     *
     * @return True if SDCard is avaiable
     */
    public static boolean checkSDCard()
    {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Get the image file directory
     *
     * @return Image File Dir
     */
    public static File getImageDirectory(Context context)
    {
        String path = getRootPath(context) + "/image";
        return mkdir(path);
    }

    /**
     * Get root directory
     *
     * @return Root Directory
     */
    public static String getRootPath(Context context)
    {
        // Without a mounted SD card this is the app's own files folder.
        return checkSDCard() ? getSDPath() + "/Android/data/" + context.getPackageName() : context.getFilesDir().getPath();
    }

    /**
     * Create directory
     * @param path The path to create
     * @return The directory file
     */
    public static File mkdir(String path)
    {
        File file = new File(path);
        if (!file.exists())
        {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Get SDCard basepath
     *
     * @return Base path of SDCard
     */
    private static String getSDPath()
    {
        return checkSDCard() ? Environment.getExternalStorageDirectory().getPath() : "";
    }

}
