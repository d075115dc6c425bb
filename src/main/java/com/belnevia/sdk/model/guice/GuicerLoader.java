/*
 * Builds and holds one process-wide Guice injector for the application. A load call collects
 * modules in a fixed order (the DefaultModule for the app, any caller modules, a module binding
 * the "props" config map, then the module classes listed under "modules") and creates the injector
 * from them. The result is kept in a static field that getInjector and inject read, so load must
 * run before either, and a later load replaces the earlier injector.
 */
package com.belnevia.sdk.model.guice;

import android.content.Context;

import com.google.inject.Binder;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.name.Names;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.model.guice.client.DefaultModule;
import com.belnevia.sdk.model.guice.util.AppUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GuicerLoader
{
    private static Injector injector;
    
    public static Injector load(final AbsApplication app, final Module...modules) 
    {
        // A null array is treated as no extra modules.
        return load(app, modules == null ? Collections.<Module>emptyList() : Arrays.asList(modules));
    }
    
    public static Injector load(final AbsApplication app, final Iterable<? extends Module> modules)
    {
        List<Module> list = new ArrayList<Module>();
        list.add(new DefaultModule(app));
        
        //其他附加的Module
        if(modules != null)
        {
        	for (Module module : modules) {
        		list.add(module);
			}
        }
        
        final Map<String, String> props = AppUtils.getConfigMap(app, "props");
        // Skipped when the map is empty; otherwise Names.bindProperties binds each entry as a
        // @Named String constant.
        if(!props.isEmpty())
        {
            list.add(new Module()
			{
				@Override
				public void configure(Binder binder) {
					Names.bindProperties(binder, props);
				}
			});
        }
        
        //APP的Module
        list.addAll(getAppModules(app));
        injector = Guice.createInjector(list);
        return injector;
    }
    
    public static Injector getInjector()
    {
        if(injector == null)
        {
            throw new RuntimeException("Injector not initialized, invoke load first.");
        }
        return injector;
    }
    
    public static <T> T inject(T instance)
    {
        // Fills the injectable members of an object that was built outside Guice, then returns
        // that same object so calls can be chained.
        getInjector().injectMembers(instance);
        return instance;
    }
    
    @SuppressWarnings("unchecked")
    private static List<Module> getAppModules(final AbsApplication app)
    {
        List<Module> mods = new ArrayList<Module>();
        
        try
        {
            for (String clzName : AppUtils.getConfigArr(app, "modules"))
            {
                Class<Module> clz = (Class<Module>) Class.forName(clzName);
                try
                {
                    // A listed class is built with the application if it declares a constructor
                    // taking exactly a Context, and through its no-argument constructor otherwise.
                    // Any failure, such as an unknown class name, is rethrown unchecked and aborts
                    // load.
                    Constructor<Module> constructor = clz.getDeclaredConstructor(Context.class);
                    Module mod = constructor.newInstance(app);
                    mods.add(mod);
                } catch (NoSuchMethodException e)
                {
                    mods.add(clz.newInstance());
                }
            }
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        return mods;
    }
    
    private GuicerLoader() {}
}
