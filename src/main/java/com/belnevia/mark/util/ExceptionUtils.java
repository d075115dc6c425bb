/*
 * Turns a server or network status code into a toast message, and for codes that require signing
 * in also starts MarkLoginActivity. Each known code replaces the incoming message with a string
 * resource; unknown codes keep the caller's message. Every path ends by passing the final message
 * to ToastUtils.show.
 */
package com.belnevia.mark.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;

import com.belnevia.mark.R;
import com.belnevia.mark.ui.BaseActivity;
import com.belnevia.mark.ui.MarkLoginActivity;
import com.belnevia.widget.utils.ToastUtils;

public class ExceptionUtils {

    /**
     * Without a default class, a BaseActivity context makes any login redirect use the activity's
     * own getMe value and finish all activities.
     */
    public static void processException(Context context, String exceptionCode, String message) {
        processException(context, exceptionCode, message, null);
    }

    public static void processException(Context context, String exceptionCode, String message, Class<?> defaultCls) {
        if ("-1".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_network_error);
        } else if ("3601".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_not_support);
        } else if ("3602".equals(exceptionCode)) {
            // Reads the Mark_login flag through the markModeStyle theme attribute, defaulting to
            // true when unset; the TypedArray is recycled right after the read.
            TypedArray ta = context.obtainStyledAttributes(null, R.styleable.Mark, R.attr.markModeStyle, 0);
            boolean login = ta.getBoolean(R.styleable.Mark_login, true);
            ta.recycle();

            if (login) {
                // The message becomes an empty string, so the toast is given no text while the
                // login screen opens.
                message = "";
                // The ACTION extra tells MarkLoginActivity where to go next: with no default class
                // a BaseActivity passes its getMe value and then finishes every activity;
                // otherwise defaultCls is passed as is, possibly null for a non-activity context,
                // and the existing activities stay open.
                if (context instanceof BaseActivity && defaultCls == null) {
                    BaseActivity activity = (BaseActivity) context;
                    Intent intent = new Intent(context, MarkLoginActivity.class);
                    intent.putExtra("ACTION", activity.getMe());
                    context.startActivity(intent);
                    activity.finishAllActivity();
                } else {
                    Intent intent = new Intent(context, MarkLoginActivity.class);
                    intent.putExtra("ACTION", defaultCls);
                    context.startActivity(intent);
                }
            } else {
                message = context.getString(R.string.mark_exception_credentity_not_exist);
            }
        } else if ("3603".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_not_support_captcha);
        } else if ("3604".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_login_failed);
        } else if ("3605".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_session_relogin);
            // Skipped on the login screen itself, so a relogin error there only shows the message
            // instead of opening another login screen.
            if (!(context instanceof MarkLoginActivity)) {
                if (context instanceof BaseActivity && defaultCls == null) {
                    BaseActivity activity = (BaseActivity) context;
                    Intent intent = new Intent(context, MarkLoginActivity.class);
                    intent.putExtra("ACTION", activity.getMe());
                    context.startActivity(intent);
                    activity.finishAllActivity();
                } else {
                    Intent intent = new Intent(context, MarkLoginActivity.class);
                    intent.putExtra("ACTION", defaultCls);
                    context.startActivity(intent);
                }
            }
        } else if ("3606".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_password_error);
        } else if ("3607".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_captcha_failed);
        } else if ("3608".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_timeout);
        } else if ("202".equals(exceptionCode) || "216".equals(exceptionCode) || "205".equals(exceptionCode)) {
            message = context.getString(R.string.mark_exception_session_failed);
            // 发送广播,让各个界面进行重新登录操作
            BroadcastUtils.sendBroadcast(context, "android.intent.action.SESSION_FAILED");
        }

        ToastUtils.show(context, message);
    }

}
