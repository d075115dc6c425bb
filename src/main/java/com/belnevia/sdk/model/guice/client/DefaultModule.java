package com.belnevia.sdk.model.guice.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.inject.Binder;
import com.google.inject.Module;
import com.belnevia.sdk.android.AbsApplication;

/**
 * The first module: the application as Context and AbsApplication, a main-thread Handler, and
 * the application's own @Inject fields filled.
 */
public class DefaultModule implements Module {

	private final AbsApplication application;

	public DefaultModule(AbsApplication application) {
		this.application = application;
	}

	@Override
	public void configure(Binder binder) {
		binder.bind(Context.class).toInstance(application);
		binder.bind(AbsApplication.class).toInstance(application);
		// Built on the main looper, so posts run on the UI thread whichever thread creates the
		// injector.
		binder.bind(Handler.class).toInstance(new Handler(Looper.getMainLooper()));
		// The application's @Inject members are filled when the injector is created.
		binder.requestInjection(application);
	}
}
