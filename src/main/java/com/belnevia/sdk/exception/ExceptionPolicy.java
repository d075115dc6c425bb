/*
 * Turns exceptions from SDK calls into feedback for the user. SccException codes map to toast
 * messages, and in the two-argument form some codes open the login screen through processVisitor.
 * Any other exception shows a toast only when the network is unavailable. The three-argument form
 * logs the caller's message and covers a short list of codes, while the two-argument form covers
 * many more. Both overloads return without feedback when the context is null.
 */
package com.belnevia.sdk.exception;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnevia.scc.android.sdk.ex.SccException;
import com.belnevia.sdk.R;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.utils.NetWorkUtil;
import com.belnevia.sdk.utils.ToastUtils;

public class ExceptionPolicy {
    /**
     * Logging happens before the null-context check, so a call without a context still leaves a
     * trace in the log.
     */
    public static void processException(Context context,Exception e,String message){
        Log.v("Exception", "processException:" + e + " message:" + message);
        if (null == context) return;
        if (e instanceof SccException) {
            SccException ex = (SccException) e;
            int exCode = ex.getCode();
            Log.v("Exception", "processException code:" + exCode);
            // In this overload the login codes show the password-error toast; a code not listed
            // shows the generic server-error toast.
            switch (exCode) {
                case 202:
                case 203:
                case 205:
                case 216:
                    ToastUtils.showToast(context, R.string.exception_user_password_error);
                    break;
                case 209:
                    ToastUtils.showToast(context, R.string.exception_user_repeat);
                    break;
                // -3 maps to the no-network message in both overloads.
                case -3:
                    ToastUtils.showToast(context, R.string.exception_network_no);
                    break;
                default:
                    ToastUtils.showToast(context, R.string.exception_server);
                    break;
            }
        } else {
            // When the network is up, a non-Scc exception produces no toast at all; only the log
            // line above remains.
            if (!NetWorkUtil.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, R.string.exception_network_no);
            }
        }
    }

    /**
     * Dumps the calling thread's stack and the exception's trace before the null-context check, so
     * both reach the log even when no feedback can be shown.
     */
    public static void processException(Context context,Exception e){
        Thread.dumpStack();
        e.printStackTrace();
        if(null == context) return;
        if (e instanceof SccException) {
            SccException ex = (SccException) e;
            int exCode = ex.getCode();
            Log.v("Exception", "processException code:" + exCode);
            // Unlike the three-argument form, 203 here shows the password toast on its own, -2 has
            // its own network-error message, and an unlisted code still falls to the generic
            // server toast.
            switch (exCode){
                case -3:
                    ToastUtils.showToast(context, R.string.exception_network_no);
                    break;
                case -2:
                    ToastUtils.showToast(context, R.string.exception_network_error);
                    break;
                // 202, 205 and 216 fall through to processVisitor, which opens the login screen
                // instead of showing a toast.
                case 202:
                    //未登录。
                case 205:
                case 216:
                    processVisitor(context);
                    break;
                case 203:
                    ToastUtils.showToast(context, R.string.exception_user_password_error);
                    break;
                case 209:
                    ToastUtils.showToast(context, R.string.exception_user_repeat);
                    break;
                case 101:
                    ToastUtils.showToast(context, R.string.exception_area_no_exist);
                    break;
                case 102:
                    ToastUtils.showToast(context, R.string.exception_school_no_exist);
                    break;
                case 103:
                    ToastUtils.showToast(context, R.string.exception_depart_no_exist);
                    break;
                case 104:
                    ToastUtils.showToast(context, R.string.exception_subject_no_exist);
                    break;
                case 402:
                    ToastUtils.showToast(context, R.string.exception_file_no_exist);
                    break;
                case 403:
                    ToastUtils.showToast(context, R.string.exception_file_too_big);
                    break;
                case 404:
                    ToastUtils.showToast(context, R.string.exception_file_not_allowed);
                    break;
                case 2001:
                    ToastUtils.showToast(context, R.string.exception_annc_no_exist);
                    break;
                case 2002:
                    ToastUtils.showToast(context, R.string.exception_annc_buy_no_exist);
                    break;
                // 2003 and 2303 share one message.
                case 2003:
                case 2303:
                    ToastUtils.showToast(context, R.string.exception_annc_buy_again_not_allowed);
                    break;
                case 2101:
                    ToastUtils.showToast(context, R.string.exception_buy_is_empty);
                    break;
                case 2102:
                    ToastUtils.showToast(context, R.string.exception_buy_not_exist);
                    break;
                case 2304:
                    ToastUtils.showToast(context, R.string.exception_buy_cancel_not_allowed);
                    break;
                case 2104:
                    ToastUtils.showToast(context, R.string.exception_news_not_exist);
                    break;
                case 2105:
                    ToastUtils.showToast(context, R.string.exception_news_title_is_empty);
                    break;
                case 2106:
                    ToastUtils.showToast(context, R.string.exception_news_content_is_empty);
                    break;
                case 2107:
                    ToastUtils.showToast(context, R.string.exception_news_buy_is_empty);
                    break;
                case 2201:
                    ToastUtils.showToast(context, R.string.exception_poster_no_exist);
                    break;
                case 2301:
                    ToastUtils.showToast(context, R.string.exception_weibo_no_exist);
                    break;
                case 2302:
                    ToastUtils.showToast(context, R.string.exception_weibo_user_no_exist);
                    break;
                default:
                    ToastUtils.showToast(context, R.string.exception_server);
                    break;
            }
        } else {
            if (!NetWorkUtil.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, R.string.exception_network_no);
            }
        }
    }

    /**
     * Builds an intent from the action string the application object returns, limited to this
     * app's package so only one of its own activities can receive it.
     */
    public static void processVisitor(Context context) {
        try {
            Log.v("Exception", "startActvity login...");
            // Only ActivityNotFoundException is caught below, so any other exception raised while
            // building or starting the intent reaches the caller.
            AbsApplication application = AbsApplication.getApplication();
            String loginAction = application.getLoginAction();
            Intent intent = new Intent(loginAction);
            // NEW_TASK is needed when the context is not an Activity; CLEAR_TOP closes the
            // activities above an existing instance of the target in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
