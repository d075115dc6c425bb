/*
 * A Robolectric test that the manifest's LauncherApplication runs onCreate to its end: both
 * singleton getters return it, its content observers are registered, its injected fields are set,
 * and the Guice injector provides the session, a service interface and the app config with the
 * expected key and secret.
 */
package com.belnevia.shwgydx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.belnevia.providers.downloads.Downloads;
import com.belnevia.scc.android.sdk.client.AppConfig;
import com.belnevia.scc.android.sdk.client.Session;
import com.belnevia.scc.api.open.identity.OIdentityService;
import com.belnevia.sdk.android.AbsApplication;
import com.belnevia.sdk.model.guice.GuicerLoader;
import com.belnevia.shwgydx.provider.PlatformSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {

	@Test
	public void bootsFromTheManifestToTheEndOfOnCreate() {
		LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
		// Both static getters return the instance Robolectric created.
		assertSame(app, LauncherApplication.getInstance());
		assertSame(app, AbsApplication.getApplication());
		// the last step of onCreate: the observers are registered
		assertFalse(shadowOf(app.getContentResolver()).getContentObservers(Downloads.CONTENT_URI).isEmpty());
		// Observers on both the downloads and the favorites URIs must be present.
		assertFalse(shadowOf(app.getContentResolver()).getContentObservers(PlatformSettings.Favorites.CONTENT_URI).isEmpty());

		// the injected fields of AbsApplication and LauncherApplication
		assertNotNull(app.getDisplay_2());
		// Private injected fields are read by reflection, as they have no getters.
		assertNotNull(ReflectionHelpers.getField(app, "mImageLoader"));
		assertNotNull(ReflectionHelpers.getField(app, "mCommandExecutor"));
		assertNotNull(ReflectionHelpers.getField(app, "mHandler"));
		assertNotNull(app.getModel());

		assertNotNull(GuicerLoader.getInjector().getInstance(Session.class));
		// each App_apis interface comes from ClientFactory
		assertNotNull(GuicerLoader.getInjector().getInstance(OIdentityService.Iface.class));
		// SCC_AS is the secret, not a second key
		AppConfig config = GuicerLoader.getInjector().getInstance(AppConfig.class);
		assertEquals("shwgydx-app-key", config.getAppKey());
		assertEquals("shwgydx-app-secret", config.getAppSecret());
	}
}
