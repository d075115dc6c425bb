package com.belnevia.widget.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.belnevia.widget.R;

/**
 * One modal progress dialog at a time: shown over a screen while it waits, hidden when done.
 */
public class ProgressUtils
{

    private static ProgressDialog dialog;

    public static void showProgress(Context context)
    {
        showProgress(context, R.string.default_progress_dialog_message);
    }

    public static void showProgress(Context context, int resId)
    {
        // Only one dialog at a time. An earlier one is dismissed first, or its reference would be
        // lost while it stays on screen.
        hideProgress();
        // Indeterminate and not cancelable, so back does not close it.
        dialog = ProgressDialog.show(context, null, context.getString(resId), true, false);
    }

    public static void hideProgress()
    {
        if (dialog != null)
        {
            if (dialog.isShowing())
            {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
