/*
 * Finds Thrift-generated nested classes by reflection and caches the results in static maps.
 * getClientConstructor and buildClient go from a service interface to its enclosing class, then to
 * the nested "$Client" class and its TProtocol constructor. getClientMethod resolves a method by
 * name on the synchronous "$Iface", mapping an "$AsyncIface" to it first.
 */
package com.belnevia.scc.android.sdk.client;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TProtocol;

public final class ThriftHelper {

	public static String IFACE_NAME = "$Iface";
	public static String ASYNC_IFACE_NAME = "$AsyncIface";
	public static String CLIENT_NAME = "$Client";

	/**
	 * Keyed by the enclosing service class, so the Iface and AsyncIface of one service share an
	 * entry.
	 */
	public static final Map<Class, Constructor> CACHE = new HashMap<Class, Constructor>();
	private static final Map<String, Method> METHOD_CACHE = new HashMap<String, Method>();

	public static Constructor getClientConstructor(Class serviceIface) throws Exception {
		Class outClass = getOutClass(serviceIface);
		Constructor constructor = CACHE.get(outClass);

		if (constructor == null) {
			for (Class clz : outClass.getDeclaredClasses()) {
				// Binary names end in "$Client" only for the plain client; "Outer$AsyncClient"
				// does not match.
				if (clz.getName().endsWith(CLIENT_NAME)) {
					CACHE.put(outClass, constructor = clz.getConstructor(TProtocol.class));
					break;
				}
			}
		}

		if (constructor == null) {
			throw new IllegalArgumentException("Client constructor not found, invalid thrift service interface");
		}

		return constructor;
	}

	public static Object buildClient(Class serviceIface, TProtocol protocol) throws Exception {
		return getClientConstructor(serviceIface).newInstance(protocol);
	}

	private ThriftHelper() {
	}

	public static Class getOutClass(Class clazz) {
		Class<?> outClass = clazz.getEnclosingClass();
		// A top-level class is its own outer class.
		return outClass != null ? outClass : clazz;
	}

	public static Method getClientMethod(Class iface, String name) {
		String ifaceName = iface.getName();
		String methodName = ifaceName + "." + name;
		Method method = METHOD_CACHE.get(methodName);

		if (method == null) {

			Class syncIface = iface;
			// An async interface is swapped for its "$Iface" sibling; "$AsyncIface" does not end
			// with "$Iface", so the scan picks the synchronous one.
			if (ifaceName.endsWith(ASYNC_IFACE_NAME)) {
				for (Class clz : getOutClass(iface).getDeclaredClasses()) {
					if (clz.getName().endsWith(IFACE_NAME)) {
						syncIface = clz;
						break;
					}
				}
			}

			for (Method mtd : syncIface.getMethods()) {
				// Matches by name only, so among overloads the first one returned by getMethods is
				// cached under "interfaceName.name".
				if (mtd.getName().equals(name)) {
					mtd.setAccessible(true);
					METHOD_CACHE.put(methodName, method = mtd);
					break;
				}
			}
		}

		if (method == null) {
			throw new IllegalArgumentException("Method " + methodName + " not found");
		}

		return method;
	}


}
