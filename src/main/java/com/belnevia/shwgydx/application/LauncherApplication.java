/*
 * Sets up the app on start: it keeps a static self reference, parses an XML mapping, starts push,
 * builds the icon cache and launcher model, then registers a package receiver and two content
 * observers. Package add, remove and hybrid-install broadcasts, and any change under the downloads
 * URI, are passed on to every registered StatusListener; a change under the favorites URI reloads
 * the model. It also gives the base class its push, database and login settings. A shared login
 * listener checks the user's profile, stores the username and passes the token to the calendar
 * module.
 */
package com.belnevia.shwgydx.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.google.inject.Inject;
import com.loopj.android.http.config.HttpManager;
import com.loopj.android.http.login.LoginManager;
import com.belnevia.identity.AuthHelper;
import com.belnevia.identity.OnLoginListener;
import com.belnevia.jinzhiws.activity.calendar.util.CalendarManager;
import com.belnevia.jslibrary.sp.ShareprefenceUtil;
import com.belnevia.providers.downloads.Downloads;
import com.belnevia.scc.api.internal.standard.TGender;
import com.belnevia.scc.api.open.identity.OUser;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.db.DbManager;
import com.belnevia.sdk.exception.ExceptionPolicy;
import com.belnevia.sdk.model.command.DBCommand;
import com.belnevia.sdk.ui.view.advance.lancher.IconCache;
import com.belnevia.sdk.utils.Utils;
import com.belnevia.shwgydx.R;
import com.belnevia.shwgydx.activity.MainActivity;
import com.belnevia.shwgydx.activity.StyleTabMainActivity;
import com.belnevia.shwgydx.activity.login.ConsummateMsgActivity;
import com.belnevia.shwgydx.activity.xml.XMLSaxParseUtil;
import com.belnevia.shwgydx.config.DbCommandImp;
import com.belnevia.shwgydx.config.PushAssist;
import com.belnevia.shwgydx.config.ThemeSettingConfig;
import com.belnevia.shwgydx.provider.PlatformSettings;

import java.util.ArrayList;
import java.util.List;

import org.elderen.push.config.Configurations;

public class LauncherApplication extends AbsApplication {
	
    private IconCache mIconCache;
    private LauncherModel mModel;
    private InstalledReceiver mInstalledReceiver;
    private DownloadChangeObserver mDownloadChangeObserver;
    /**
     * Filled by injection, not by this class; it is passed to the downloads observer.
     */
    @Inject
    private Handler mHandler;
    /**
     * Read by the downloads observer and the install receiver each time they fire; registration
     * skips duplicates.
     */
    private List<StatusListener> mDownloadStatusListenerList = new ArrayList<StatusListener>();
    private static LauncherApplication launcherApplication;
    
    @Override
    public void onCreate() {
    	super.onCreate();
    	// Set first, because getInstance returns null until this line runs, and MyGeneralListener
    	// reads it.
    	launcherApplication=this;
    	XMLSaxParseUtil.getInstance().mappingParseXml();
    	onCreateApplication();
    	// Runs after onCreateApplication so that mModel exists before the favorites observer can
    	// call startLoader.
    	registerReceiver();
    }
    
    public static LauncherApplication getInstance(){
    	return launcherApplication;
    }
    private void onCreateApplication(){
    	//start push
    	PushAssist.startPushRequest(this);	
    	
        mIconCache = new IconCache(LauncherApplication.this);
        mIconCache.setDefaultBitmap(R.drawable.home_ic_default);
        mModel = new LauncherModel(mIconCache);
        XMLSaxParseUtil.getInstance();
    }
    
    private void registerReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would not
        // match them.
        filter.addDataScheme("package");
        
        // Kept as its own filter with no data scheme, because a filter with no data matches only
        // intents that carry no data.
        IntentFilter hybirdFilter=new IntentFilter();
        hybirdFilter.addAction("android.intent.action.HYBIRD_INSTALL_COMPLETE");
        
        mInstalledReceiver = new InstalledReceiver();
        registerReceiver(mInstalledReceiver, filter);
        // One receiver is registered for both filters; a single unregisterReceiver call removes
        // both.
        registerReceiver(mInstalledReceiver, hybirdFilter);
        
        mDownloadChangeObserver = new DownloadChangeObserver(mHandler);
        // True means changes to any row under the downloads URI also notify the observer.
        getContentResolver().registerContentObserver(Downloads.CONTENT_URI, true,
                mDownloadChangeObserver);
        getContentResolver().registerContentObserver(PlatformSettings.Favorites.CONTENT_URI, true, mFavoritesObserver);
        
        
    }
    
    /**
     * Undoes each registration made in registerReceiver; onTerminate is its only caller.
     */
    private void unregisterReceiver(){
        unregisterReceiver(mInstalledReceiver);
        getContentResolver().unregisterContentObserver(mDownloadChangeObserver);
        getContentResolver().unregisterContentObserver(mFavoritesObserver);
    }
    @Override
    public Configurations getPushConfigurations() {
    	return new Configurations.Builder(getApplicationContext())
        									.enableLogging()
        									.setPushDomain("@push.service.example")
        									.setPushHost("push.service.example")
        									.setPushPort(5335)
        									.enableMd5().build();
	}
    @Override
    public HttpManager.HttpConfig getHttpConfig() {
    	return null;
    }
	@Override
	public DbManager.DbConfig getDbConfig() {
		  DbManager.DbConfig dbConfig = new DbManager.DbConfig();
		  dbConfig.setContext(getApplicationContext());
		  dbConfig.setDbName("shwgydxsmcp.db");
		  dbConfig.setDbVersion(3);
		  return dbConfig;
	}
	@Override
	public void registerCommand() {
		// Maps the DBCommand simple name to its implementation class.
		registerCommand(DBCommand.class.getSimpleName(), DbCommandImp.class);
	}
	@Override
	public String getLoginAction() {
		return "belnevia.intent.action.LOGIN";
	}
	@Override
	public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on a device this step does not
        // run.
        unregisterReceiver();
	}
	
    
    /**
     * The model is built in onCreateApplication, so after onCreate this returns a non-null model
     * joined to the caller's callbacks.
     */
    public LauncherModel setCallback(LauncherModel.Callbacks callbacks) {
        mModel.initialize(callbacks);
        return mModel;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }
    
    //登陆监听
    private OnLoginListener mLoginListener = new OnLoginListener() {
		
		@Override
		public void onLoginStart(Context context) {
			Log.v("ddd", "onLoginStart");
			LauncherApplication.this.showProgressDialog(context);
		}

        @Override
        public void onLoginSuccessfully(Context context, String username, String password) {
        	Log.v("ddd", "onLoginSuccessfully username:"+username);
        	// This may open the profile screen, but startActivity does not block, so the steps
        	// below still run straight away.
        	checkUserInfo(context, username, password);
        	ShareprefenceUtil.setLoginUserName(LauncherApplication.this, username);
        	// The saved password is cleared; the real password goes only to recordLoginMsg below,
        	// with the current identity's credential type.
        	ShareprefenceUtil.setLoginPassword(LauncherApplication.this, "");
        	Log.d("calendar", "token updated");
        	// The calendar module gets the visitor flag and current token from AuthHelper.
        	CalendarManager.getInstance().saveIsVisitor(context, AuthHelper.getInstance(context).isVisitor());
        	CalendarManager.getInstance().updateToken(context, AuthHelper.getInstance(context).getToken());
        	LauncherApplication.this.dismissProgressDialog();
        	//记录密码
        	LoginManager.getInstance(LauncherApplication.this.getApplicationContext())
        		.recordLoginMsg(username, password, AuthHelper.getInstance(LauncherApplication.this.getApplicationContext()).getIdentity().getCredentialType().getValue());
        }

        @Override
        public void onLoginFailed(Exception se) {
        	Log.v("ddd", "onLoginFailed:");
        	se.printStackTrace();
        	LauncherApplication.this.dismissProgressDialog();
            ExceptionPolicy.processException(LauncherApplication.this, se, "");
			
		}
		
	};

	public OnLoginListener getLoginListener() {
		return mLoginListener;
	}
	
	public void registerDownloadStatusListener(StatusListener listener) {
		if(!mDownloadStatusListenerList.contains(listener)){
			mDownloadStatusListenerList.add(listener);
		}
		
	}

	public void unregisterDownloadStatusListener(StatusListener listener) {
		if(mDownloadStatusListenerList.contains(listener)){
			mDownloadStatusListenerList.remove(listener);
		}
		
	}
	
	// An incomplete profile (no avatar, gender or nickname) opens ConsummateMsgActivity
	private void checkUserInfo(Context context, String userName, String password){
		OUser oUser = AuthHelper.getInstance(context).getUser();
		// An avatar id of 0 counts as no avatar. For example, a user with a nickname and a gender
		// but avatar 0 is still sent to the profile screen.
		if(oUser.getAvatar().longValue() == 0L || oUser.getGender() == null || oUser.getGender() == TGender.UNKNOWN || Utils.isNullOrEmpty(oUser.getNickname())){
			Bundle bundle =new Bundle();
			// These keys are the same keys used for the preferences below.
			bundle.putSerializable("OUser", oUser);
			bundle.putString("shwgydxsmcp_user_name_key", userName);
			bundle.putString("shwgydxsmcp_user_password_key", password);
			Intent intent=new Intent();
			intent.setClass(context, ConsummateMsgActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
			// This branch stores only the username; unlike the else branch, it does not clear the
			// password preference.
			getPreferenceConfig().setString("shwgydxsmcp_user_name_key", userName);
		}else {
			getPreferenceConfig().setString("shwgydxsmcp_user_name_key", userName);
			getPreferenceConfig().setString("shwgydxsmcp_user_password_key", "");
		}
		
	}
	@Override
	public String getUsername() {
		// Returns an empty string if no login has stored a username yet.
		return getPreferenceConfig().getString("shwgydxsmcp_user_name_key", "");
	}

    private class DownloadChangeObserver extends ContentObserver{
		
		public DownloadChangeObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
		    // Every listener is told on each change, whichever download row changed; selfChange is
		    // ignored.
		    for(StatusListener listener : mDownloadStatusListenerList){
	            listener.onDownloadStatusChanged();
	        }
		}
	}

	private class InstalledReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again, although the two filters admit only these three.
            if ((intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED))
                    || (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED))
                    || intent.getAction().equals("android.intent.action.HYBIRD_INSTALL_COMPLETE")) {
                for(StatusListener listener : mDownloadStatusListenerList){
                    listener.onInstallStatusChanged();
                }
            }
        }
    }

    /**
     * A field initializer runs while the Application is built on the main thread, so this Handler,
     * and onChange, use the main looper.
     */
    private final ContentObserver mFavoritesObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Any change under the favorites URI reloads the model.
            mModel.startLoader(LauncherApplication.this, false, false);
        }
    };
    
    /**
     * Starts true; MyGeneralListener sets it from the map SDK's permission result.
     */
    public boolean m_bKeyRight = true;  
	public BMapManager mBMapManager = null;

    /**
     * Code 2 shows a toast about a network error, and code 3 one asking for valid search
     * conditions; other codes do nothing. It reaches the app through getInstance, so onCreate must
     * have run.
     */
    public static class MyGeneralListener implements MKGeneralListener{@Override  
        public void onGetNetworkState(int iError) {  
        	if (iError == 2) {
                Toast.makeText(LauncherApplication.getInstance().getApplicationContext(),   
                		"您的网络出错啦！",  
                    Toast.LENGTH_LONG).show();  
        	}
            else if (iError == 3) {  
                Toast.makeText(LauncherApplication.getInstance().getApplicationContext(),   
        				"输入正确的检索条件！",  
                        Toast.LENGTH_LONG).show();  
            }
        }  

        @Override  
        public void onGetPermissionState(int iError) {  
            // Any nonzero permission code marks the key as invalid; 0 marks it valid again.
            if (iError != 0) {   
                LauncherApplication.getInstance().m_bKeyRight = false;  
            } else { 
                LauncherApplication.getInstance().m_bKeyRight = true;
            }
        }
    }
	
	/**
	 * Theme 0 opens MainActivity and any other theme opens StyleTabMainActivity. CLEAR_TOP closes
	 * the activities above an existing instance of that screen in the task.
	 */
	public static void toHome(Context context){
		Intent intent=new Intent();
		if(ThemeSettingConfig.getTheme(context) == 0){
			intent.setClass(context, MainActivity.class);
		}
		else{
			intent.setClass(context, StyleTabMainActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

    /**
     * The list above calls onDownloadStatusChanged for download changes and onInstallStatusChanged
     * for package and hybrid-install broadcasts.
     */
    public interface StatusListener {
        void onDownloadStatusChanged();

        void onInstallStatusChanged();
    }

}
