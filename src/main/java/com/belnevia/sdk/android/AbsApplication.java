/*
 * Abstract application that, on creation, records itself in a static field, installs a global
 * uncaught-exception handler, loads Guice with one ClientModule and then has the subclass register
 * its commands. After that it serves as a shared hub. It picks configs by type, dispatches
 * requests through the injected CommandExecutor, and keeps a single ProgressDialog together with
 * the context it was built for. Subclasses supply HTTP, database, push and login settings through
 * the abstract getters.
 */
package com.belnevia.sdk.android;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.inject.Inject;
import com.loopj.android.http.config.HttpManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.scc.android.sdk.terminal.DisplayParam;
import com.belnevia.sdk.R;
import com.belnevia.sdk.config.IConfig;
import com.belnevia.sdk.config.PreferenceConfig;
import com.belnevia.sdk.config.PropertiesConfig;
import com.belnevia.sdk.db.DbManager;
import com.belnevia.sdk.exception.AppException;
import com.belnevia.sdk.exception.NoSuchCommandException;
import com.belnevia.sdk.log.L;
import com.belnevia.sdk.model.command.CommandExecutor;
import com.belnevia.sdk.model.command.ICommand;
import com.belnevia.sdk.model.command.IResponseListener;
import com.belnevia.sdk.model.entity.Request;
import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.sdk.model.guice.client.ClientModule;
import com.belnevia.widget.app.AppApplication;

import java.util.Collections;
import java.util.List;

import org.elderen.push.config.Configurations;

public abstract class AbsApplication extends AppApplication {

    /**
     * Set in doOncreate. getApplication returns null until onCreate has run, and after that the
     * instance that ran it.
     */
    private static AbsApplication mApplication;

    @Inject
    private DisplayParam mDisplay;

    @Inject
    private ImageLoader mImageLoader;

    @Inject
    private CommandExecutor mCommandExecutor;

    /**
     * These two fields change together: mProgressContext is the context mProgressDialog was built
     * with, and it decides whether that dialog can be reused.
     */
    private ProgressDialog mProgressDialog;
    private Context mProgressContext;
    /**
     * Holds whichever config getConfig returned last; each call overwrites it.
     */
    private IConfig mCurrentConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        doOncreate();
    }

    private void doOncreate() {
        mApplication = this;

        // 注册全局异常处理
        enableExceptionHandler();

        // 初始化Guice，带入参数Module
        GuicerLoader.load(this, initModules());

        // 注册所有Command
        registerCommand();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        doOnterminate();
    }

    /**
     * Only the image loader is released, and the null guard skips it if injection never set it.
     */
    private void doOnterminate() {
        // 一般不需要调用
        if (mImageLoader != null) mImageLoader.destroy();
    }

    public static AbsApplication getApplication() {
        return mApplication;
    }

    // -------------------------------------Bind
    // Module--------------------------------------
    // 后台要加入自己的模块，通过List<Module>集合的方式处理.
    private List<com.google.inject.Module> initModules() {

        // The module receives this application. The single module goes into an immutable singleton
        // list.
        com.google.inject.Module coreModule = new ClientModule(this);

        return Collections.singletonList(coreModule);

    }

    /**
     * for some special module , you are override the method.
     */
    public abstract HttpManager.HttpConfig getHttpConfig();

    public abstract DbManager.DbConfig getDbConfig();

    public abstract Configurations getPushConfigurations();

    public abstract String getLoginAction();

    public abstract String getUsername();

    public abstract void registerCommand();

    // --------------------------------------------------------------------------------
    private void enableExceptionHandler() {
        // Replaces the process-wide default handler. From then on, any thread without its own
        // handler sends uncaught exceptions to the AppException instance.
        Thread.setDefaultUncaughtExceptionHandler(AppException.getInstance(this));
    }

    /**
     * 获取SharePreference实现的配置
     */
    public IConfig getPreferenceConfig() {
        return getConfig(0);
    }

    /**
     * 按类型获取配置：0为SharePreference，其它为Properties
     */
    public IConfig getConfig(int configType) {
        // Type 0 picks the SharedPreferences config; 1 and any other value pick the Properties
        // one, so getConfig(7) gives the same kind as getConfig(1). A config is loaded only while
        // isLoadConfig() is false, so later calls reuse the loaded data.
        if (0 == configType) {
            mCurrentConfig = PreferenceConfig.getPreferenceConfig(this);
        } else if (1 == configType) {
            mCurrentConfig = PropertiesConfig.getPropertiesConfig(this);
        } else {
            mCurrentConfig = PropertiesConfig.getPropertiesConfig(this);
        }
        if (!mCurrentConfig.isLoadConfig()) {
            mCurrentConfig.loadConfig();
        }
        return mCurrentConfig;
    }

    /**
     * 发送request，绑定执行的对象
     * 
     * @param commandKey
     * @param request
     * @param responseListener
     */
    public void doCommand(String commandKey, Request request, IResponseListener responseListener) {
        try {
            // An unregistered key throws NoSuchCommandException, which is printed and swallowed,
            // so the caller sees no error.
            mCommandExecutor.enqueueCommand(commandKey, request, responseListener);
        } catch (NoSuchCommandException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册request和response执行对象
     * 
     * @param commandKey
     * @param command
     */
    public void registerCommand(String commandKey, Class<? extends ICommand> command) {
        // A null class is ignored without notice. Key handling, including duplicate keys, is left
        // to the CommandExecutor.
        if (command != null) mCommandExecutor.registerCommand(commandKey, command);
    }

    public void showProgressDialog(Context context) {
        // Uses the bundled loading message and lets the user cancel.
        showProgressDialog(context, getString(R.string.mcp_loading_data_please_wait), true);
    }

    public void showProgressDialog(Context context, String message, boolean cancelable) {
        // Without a context no dialog can be built, so the call only logs an error.
        if (context == null) {
            L.e("no context!");
            return;
        }
        // One dialog is shared across calls of the same activity; another context dismisses it and
        // gets its own.
        if (mProgressDialog == null || mProgressContext != context) {
            dismissProgressDialog();
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            mProgressDialog = dialog;
            mProgressContext = context;
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(message);

        try {
            // A dialog that is already showing is dismissed and shown again, which brings the new
            // message and cancel flag into view. Any exception from dismiss or show is printed
            // rather than thrown.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void dismissProgressDialog() {
        try {
            // The reference is cleared whether or not dismiss throws, so the next show builds a
            // fresh dialog. mProgressContext is left unchanged.
            if (null != mProgressDialog) mProgressDialog.dismiss();
            mProgressDialog = null;
        } catch (Exception e) {
            mProgressDialog = null;
        }
    }

    public DisplayParam getDisplay_2() {
        // Returns the injected DisplayParam, which is null until injection has filled it.
        return mDisplay;
    }

}
