/*
 * Launches an image crop screen inside this app's package and routes camera, gallery and crop
 * results to onReturnImageUri, which does nothing here, so subclasses get the final image by
 * overriding it. Steps share state through default shared preferences: "temp_flag" picks the crop
 * shape, "temp_crop" decides whether a captured or picked image is cropped, and "temp_filename"
 * holds the file that the camera or crop writes to. The first two keys are only read here, so they
 * must be set before the camera or gallery request starts.
 */
package com.belnevia.widget.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.belnevia.sdk.utils.bitmap.BitmapUtils;

public class CommonActivity extends FragmentActivity
{

    /**
     * Default shared preferences, assigned in onCreate; startPhotoCrop and onActivityResult use it
     * without a null check, so neither may run before onCreate.
     */
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * 打开图片裁剪
     */
    public void startPhotoCrop(Context context, String sourceFilePath, String desFilePath)
    {
        // Value 3 gives a 2:1 crop scaled to 640x320; any other value, including the default 2
        // when the key is unset, gives a square 160x160 crop.
        int flag = mSharedPreferences.getInt("temp_flag", 2);
        Log.i("CommonActivity", "startPhotoCrop flag:" + flag);
        Intent intent = new Intent("android.intent.action.CROP_IMAGE");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        if (flag == 3)
        {
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 640);
            intent.putExtra("outputY", 320);
        }
        else
        {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 160);
            intent.putExtra("outputY", 160);
        }
        intent.putExtra("scale", true);
        intent.putExtra("image-path", sourceFilePath);
        intent.putExtra("output", desFilePath);
        // With "return-data" false the caller does not read the image from the result intent; the
        // crop-finished case reads the destination from temp_filename instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // Limiting the intent to this app's package means only a crop activity declared in this
        // app can take the CROP_IMAGE action.
        intent.setPackage(context.getPackageName());
        // 61986 is the request code that onActivityResult treats as crop finished.
        startActivityForResult(intent, 61986);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.i("CommonActivity", "onActivityResult resultCode:" + resultCode + " requestCode:" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so onReturnImageUri only runs on RESULT_OK.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }
        switch (requestCode)
        {
            case 61713:
            { // 拍照完成
                // The photo location comes from temp_filename; when cropping it is both source and
                // destination, so the crop overwrites the photo.
                String uri = mSharedPreferences.getString("temp_filename", "");
                Boolean boolCrop = mSharedPreferences.getBoolean("temp_crop", false);

                Log.i("CommonActivity", "onActivityResult uri:" + uri + " boolCrop:" + boolCrop);
                if (boolCrop == true)
                {
                    startPhotoCrop(this, uri, uri);
                }
                else
                {
                    onReturnImageUri(uri);
                }
                break;
            }

            case 62259:
            { // 调用相册完成
                Uri uri = data.getData();
                Boolean boolCrop = mSharedPreferences.getBoolean("temp_crop", false);
                if (boolCrop == true)
                {
                    // A new file is made for the crop, and its URI is stored in temp_filename
                    // before the crop starts because the crop-finished case reads its result from
                    // that key; commit writes synchronously.
                    Uri fileUri = BitmapUtils.getImageFileUri(this.getApplicationContext());
                    mSharedPreferences.edit().putString("temp_filename", String.valueOf(fileUri)).commit();
                    startPhotoCrop(this, uri.toString(), fileUri.toString());
                }
                else
                {
                    onReturnImageUri(uri.toString());
                }

                break;
            }

            case 61986:
            {// 裁剪完毕
                String uri = mSharedPreferences.getString("temp_filename", "");

                Log.i("CommonActivity", "onActivityResult crop:" + uri);
                onReturnImageUri(uri);
            }
                break;
            default:
                break;
        }
    }

    /**
     * Empty hook that receives the final image location as a string, taken from temp_filename or
     * the gallery URI.
     */
    public void onReturnImageUri(String uri){
        
    }
}
