/*
 * Shows short toasts from either a string resource or a text; text that is null or empty is
 * skipped, so no blank toast appears.
 */
package com.belnevia.widget.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils
{

    public static final void show(Context context, int resId)
    {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static final void show(Context context, String msg)
    {
        if (!TextUtils.isEmpty(msg))
        {

            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
