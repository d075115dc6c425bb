package com.belnevia.widget.app;

import android.app.Application;

/**
 * The platform application under the framework's AbsApplication.
 */
public class AppApplication extends Application {
}
