package com.belnevia.sdk.model.guice.inject;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belnevia.scc.android.sdk.client.ClientFactory;

/**
 * Gives the API client of one interface (Iface or AsyncIface) from the injected ClientFactory.
 */
public class ClientProvider<T> implements Provider<T> {

	/**
	 * Field injection: clientFactory stays null until the injector has injected this provider, and
	 * get throws before that.
	 */
	@Inject
	private ClientFactory clientFactory;

	private final Class<T> iface;

	private ClientProvider(Class<T> iface) {
		this.iface = iface;
	}

	public static <T> ClientProvider<T> from(Class<T> iface) {
		return new ClientProvider<T>(iface);
	}

	@Override
	public T get() {
		return clientFactory.getClient(iface);
	}
}
