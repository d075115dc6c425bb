/*
 * Supplies the application-wide Guice bindings for the client: shared singletons such as the event
 * bus, Gson, app manager, command executor and media policy, plus HTTP, push, database, download,
 * image-loading and device-parameter objects. The constructor reads the API URL, app key and
 * secret from manifest metadata and the "apis" config map into an AppConfig. It fails early if the
 * URL is missing or a listed class cannot be loaded. configure then binds ready-made instances
 * and, for each mapped API class, providers for its nested client interfaces. Push, database and
 * HTTP bindings are added only when the application returns a configuration for them.
 */
package com.belnevia.sdk.model.guice.client;

import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.inject.Binder;
import com.google.inject.Module;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.config.GsonProvider;
import com.loopj.android.http.config.HttpManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.belnevia.providers.DownloadManager;
import com.belnevia.scc.android.sdk.client.AppConfig;
import com.belnevia.scc.android.sdk.client.HttpClientFactory;
import com.belnevia.scc.android.sdk.client.SccHttpClient;
import com.belnevia.scc.android.sdk.client.ThriftHelper;
import com.belnevia.scc.android.sdk.ex.SccException;
import com.belnevia.scc.android.sdk.terminal.DisplayParam;
import com.belnevia.scc.android.sdk.terminal.TerminalParam;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.db.DbManager;
import com.belnevia.sdk.model.command.CommandExecutor;
import com.belnevia.sdk.model.guice.inject.ClientProvider;
import com.belnevia.sdk.model.guice.util.AppUtils;
import com.belnevia.sdk.model.otto.Bus;
import com.belnevia.sdk.model.otto.BusProvider;
import com.belnevia.sdk.service.AppManager;
import com.belnevia.sdk.service.MediaPolicy;
import com.belnevia.sdk.utils.StringUtils;

import java.util.Map;

import org.elderen.push.ServiceManager;
import org.elderen.push.config.Configurations;

public class ClientModule implements Module
{
	private AbsApplication application;

	private AppConfig appConfig = new AppConfig();
	
	public ClientModule(AbsApplication application)
	{
		this.application = application;

        appConfig.setApiUrl(AppUtils.getMetaString(application, "apiUrl"));
        
        appConfig.setAppKey(AppUtils.getMetaString(application, "SCC_AK"));
        appConfig.setAppSecret(AppUtils.getMetaString(application, "SCC_AS"));
        
    	// This check runs after the key and secret are read; an empty or missing URL aborts
    	// construction before any binding exists.
    	if(StringUtils.isEmpty(appConfig.getApiUrl()))
    	{
    		throw new RuntimeException("apiUrl not configured, Is apiUrl in AndroidManifest.xml?");
    	}
        
        // Each "apis" entry maps a key to a fully qualified class name. The class is loaded and
        // registered under that key, and an unknown name fails with an SccException that names the
        // class.
        Map<String, String> map = AppUtils.getConfigMap(application, "apis");
        for (Map.Entry<String, String> entry : map.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            try
            {
                appConfig.map(Class.forName(value), key);
            } 
            catch (ClassNotFoundException e)
            {
                String error = "App_apis has config error, api class [" + value + "] not found";
                throw new SccException(error);
            }
        }
	}
	
	@Override  
	public void configure(Binder binder)
	{
	    // Binds instances fetched once here from the classes' static accessors, so every injection
	    // of these types receives the object obtained at configure time.
	    binder.bind(Bus.class).toInstance(BusProvider.getInstance());
	    binder.bind(Gson.class).toInstance(GsonProvider.getInstance());
	    binder.bind(AppManager.class).toInstance(AppManager.getAppManager());
	    binder.bind(CommandExecutor.class).toInstance(CommandExecutor.getInstance());
	    binder.bind(MediaPolicy.class).toInstance(MediaPolicy.getInstance(application));
	    
	    configureDB(binder);
    	configureHttp(binder);
    	configurePush(binder);
        configureAppConfig(binder);
        configureDownloadManager(binder);
        configureImageloader(binder, application);
        configureTerminal(binder, application);
	}
	
    private void configurePush(Binder binder)
    {
        // When the application returns no push configuration, no ServiceManager binding is added
        // here.
        Configurations config = application.getPushConfigurations();
        if(config != null)
        {
            binder.bind(ServiceManager.class).toInstance(ServiceManager.getInstance(application, config));
        }
    }
	
	private void configureDB(Binder binder)
	{
	    DbManager.DbConfig dbConfig = application.getDbConfig();
	    if(dbConfig != null)
        {
	        binder.bind(DbManager.DbConfig.class).toInstance(dbConfig);
        }
	}
	
	private void configureHttp(Binder binder)
	{
	    HttpManager.HttpConfig httpConfig = application.getHttpConfig();
	    if(httpConfig != null)
        {
	        // The HttpManager is created once from the application's config while configure runs.
	        binder.bind(HttpManager.class).toInstance(HttpManager.create(httpConfig));
        }
	}
	
	private void configureDownloadManager(Binder binder)
	{
	    binder.bind(DownloadManager.class).toInstance(new DownloadManager(application.getContentResolver(),
	                application.getPackageName()));
	}

    private void configureAppConfig(Binder binder)
    {
    	binder.bind(SccHttpClient.class).toInstance(HttpClientFactory.getSyncHttpClient());
        binder.bind(AsyncHttpClient.class).toInstance(HttpClientFactory.getAsyncHttpClient());
        
        binder.bind(AppConfig.class).toInstance(appConfig);
        
        
        // For every mapped API class, each declared nested class whose name ends with
        // ThriftHelper.IFACE_NAME or ThriftHelper.ASYNC_IFACE_NAME is bound to a ClientProvider
        // made for it, so injecting that interface goes through the provider. Other nested classes
        // are ignored.
        for (Map.Entry<Class,String> entry : appConfig.getApiMapping().entrySet()) {
        	for (Class c : entry.getKey().getDeclaredClasses()) {
                if (c.getName().endsWith(ThriftHelper.IFACE_NAME))
                {
                    @SuppressWarnings({ "unchecked", "rawtypes" })
                    ClientProvider provider = ClientProvider.from(c);
                    binder.bind(c).toProvider(provider);
                }
                else if (c.getName().endsWith(ThriftHelper.ASYNC_IFACE_NAME))
                {
                    @SuppressWarnings({ "unchecked", "rawtypes" })
                    ClientProvider provider = ClientProvider.from(c);
                    binder.bind(c).toProvider(provider);
                }
            }
        }
    }

    /**
     * The application parameter shadows the field; configure passes the field itself.
     */
    private void configureImageloader(Binder binder, AbsApplication application) {
		// Screen size in pixels is read once here. It is bound as DisplayParam and also used to
		// cap the size of decoded images held in the memory cache.
		DisplayMetrics dm = application.getResources().getDisplayMetrics();
		DisplayParam displayParam = new DisplayParam();
		displayParam.setWidth(dm.widthPixels);
		displayParam.setHeight(dm.heightPixels);
		
    	ImageLoader loader = ImageLoader.getInstance();
    	ImageLoaderConfiguration configuration;
    	
    	// The memory cache is 2 MiB (1024*1024*2 = 2,097,152 bytes) and the disc cache 60 MiB
    	// (62,914,560 bytes). Three loader threads run at priority 3, LIFO order serves the most
    	// recently queued requests first, and cached files are named by their MD5 hash.
    	configuration = new ImageLoaderConfiguration.Builder(
    			application)
    			.threadPriority(3)
    			.memoryCacheSize(1024 * 1024 * 2)
    			.threadPoolSize(3)
    			.discCacheSize(1024 * 1024 * 60)
    			.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
    			.tasksProcessingOrder(QueueProcessingType.LIFO)
    			.memoryCacheExtraOptions(displayParam.getWidth(), displayParam.getHeight())
    			.build();
    	
    	// Initialises the process-wide ImageLoader singleton as a side effect of configure, before
    	// that same instance is bound.
    	loader.init(configuration);
    	
    	binder.bind(DisplayParam.class).toInstance(displayParam);
    	binder.bind(ImageLoader.class).toInstance(loader);
    }
    
    private void configureTerminal(Binder binder, AbsApplication application) {
    	TerminalParam terminalParam = new TerminalParam();
    	// The IMEI and client version are read once, when the injector is built, and bound as a
    	// fixed TerminalParam.
    	terminalParam.setImei(AppUtils.getImei(application));
    	terminalParam.setVersion(AppUtils.getClientVersion(application));
    	
    	binder.bind(TerminalParam.class).toInstance(terminalParam);
    }
}
