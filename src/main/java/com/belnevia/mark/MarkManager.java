/*
 * Builds one shared manager that sets up an HTTP client from app metadata, posts requests and
 * passes each reply to an ICallback. As its own callback it handles two score-list URLs: a success
 * is parsed into an AllMark and opens an activity the caller chose, and a failure is passed to
 * ExceptionUtils. Either way the progress indicator is hidden. As the request interceptor it
 * returns true only for status 0. Its loginOffline gets a session token from an OnEvent hook if
 * one is set, otherwise from LoginManager, and adds it as a request header.
 */
package com.belnevia.mark;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.config.AutoHttpResponseHandler;
import com.loopj.android.http.config.HttpManager;
import com.loopj.android.http.config.RequestInterpator;
import com.loopj.android.http.login.LoginManager;
import com.belnevia.mark.entity.AllMark;
import com.belnevia.mark.logic.Adapter;
import com.belnevia.mark.logic.ICallback;
import com.belnevia.sdk.model.guice.util.AppUtils;
import com.belnevia.mark.util.ExceptionUtils;
import com.belnevia.widget.utils.ProgressUtils;

import java.io.Serializable;
import java.util.Map;

import org.apache.http.Header;

public class MarkManager implements RequestInterpator, ICallback {

    private static MarkManager mMarkManager = null;

    private Context context;

    /**
     * Static, so the config and client are shared by every use of the singleton and survive
     * instance replacement.
     */
    private static HttpManager.HttpConfig httpConfig = null;

    private static HttpManager httpManager = null;

    /**
     * Optional token source; when set, loginOffline asks it instead of LoginManager.
     */
    private OnEvent onEvent;

    /**
     * Uses the "apiUrl" metadata value as the URL prefix and the "props" config map as default
     * headers, and registers this object as the interceptor.
     */
    private MarkManager(Context context) {
        this.context = context;
        httpConfig = new HttpManager.HttpConfig();
        String prefix = AppUtils.getMetaString(context, "apiUrl");
        httpConfig.setPrefix(prefix);
        httpConfig.setRequestInterpator(this);
        httpConfig.setHeadMap(AppUtils.getConfigMap(context, "props"));
        httpManager = HttpManager.create(httpConfig);
    }

    public synchronized static MarkManager getInstance(Context context) {
        // Rebuilds the instance if any of the three statics is null; otherwise the Context passed
        // here is ignored.
        if (mMarkManager == null || httpConfig == null || httpManager == null) {
            mMarkManager = new MarkManager(context);
        }
        return mMarkManager;
    }

    public void startActivity(Context context, Class<?> target, Serializable serializable) {
        Intent intent = new Intent(context, target);
        intent.putExtra("DATA", serializable);
        context.startActivity(intent);
    }

    public void post(String url, ICallback callback, Object... objs) {
        post(url, callback, null, objs);
    }

    public void post(final String url, final ICallback callback, Map<String, Object> map, final Object... objs) {
        Log.v("MarkManager", "post url=" + url);
        // Each post replaces the shared httpManager with a new one built from the same config, so
        // loginOffline adds its header to whichever manager is current.
        httpManager = HttpManager.create(httpConfig);
        httpManager.postScc(url, new AutoHttpResponseHandler() {
            @Override
            protected void onSuccess(Header[] headers, int statusCode, int statusTip, String data, String desc) {
                // Only status 0 counts as success; any other code goes to onFailed with the
                // server's description.
                if (statusCode == 0) {
                    if (callback != null) {
                        callback.onSuccess(url, data, objs);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(url, statusCode, desc, objs);
                    }
                }
            }
        }, map);
    }

    @Override
    public boolean intercept(String url, int statusCode) {
        Log.v("MarkManager", "intercept url=" + url + " status=" + statusCode);
        return statusCode == 0;
    }

    @Override
    public boolean loginOffline() {
        Log.v("MarkManager", "loginOffline onEvent=" + onEvent);
        if (onEvent != null) {
            String st = onEvent.onEventChanged();
            Log.v("MarkManager", "loginOffline token obtained=" + !TextUtils.isEmpty(st));
            // A null or empty token returns false and adds no header.
            if (TextUtils.isEmpty(st)) {
                return false;
            } else {
                httpManager.addHeader("SCC-ST", st);
                return true;
            }
        } else {
            String st = LoginManager.getInstance(context).login();
            if (TextUtils.isEmpty(st)) {
                return false;
            } else {
                httpManager.addHeader("SCC-ST", st);
                return true;
            }
        }
    }

    @Override
    public void onSuccess(String url, String data, Object... objs) {
        Log.v("MarkManager", "onSuccess url=" + url + " data=" + data);
        // When this object is the callback, objs[0] must be a Context and objs[1] the activity
        // Class, or the casts and indexing throw.
        if ("/oScoreService?_m=listNewScores".equals(url)) {
            AllMark allMark = Adapter.obtainAllMark(data);
            startActivity((Context) objs[0], (Class<?>) objs[1], allMark);
        } else if ("/oScoreService?_m=listAllScores".equals(url)) {
            AllMark allMark = Adapter.obtainAllMark(data);
            startActivity((Context) objs[0], (Class<?>) objs[1], allMark);
        }
        // Runs for every URL, including ones neither branch matches.
        ProgressUtils.hideProgress();
    }

    @Override
    public void onFailed(String url, int statusCode, String desc, Object... objs) {
        Log.v("MarkManager", "onFailed url=" + url + " state=" + statusCode);
        if ("/oScoreService?_m=listNewScores".equals(url)) {
            ExceptionUtils.processException((Context) objs[0], String.valueOf(statusCode), desc, (Class<?>) objs[1]);
        } else if ("/oScoreService?_m=listAllScores".equals(url)) {
            ExceptionUtils.processException((Context) objs[0], String.valueOf(statusCode), desc, (Class<?>) objs[1]);
        }
        ProgressUtils.hideProgress();
    }

    /**
     * Returns a session token string; null or empty means none was obtained.
     */
    public interface OnEvent {
        public String onEventChanged();
    }
}
