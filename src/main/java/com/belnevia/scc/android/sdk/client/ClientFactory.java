/*
 * Creates and caches dynamic-proxy clients for Thrift service interfaces, all sending through one
 * shared SccHttpClient whose headers (content type, app key and secret, cookies) are managed here.
 * getClient looks up the service URL in AppConfig and wraps a ClientHandler in a Proxy; each proxy
 * call builds a fresh Thrift client over a TSccHttpClient transport and runs it through the
 * MethodInterceptor chain via ClientMethodInvocation. Interfaces whose name ends with
 * ThriftHelper.IFACE_NAME run on the caller's thread; the others take a trailing
 * AsyncMethodCallback and are submitted to a fixed thread pool sized to the HTTP client's max
 * connections. destory shuts that pool down.
 */
package com.belnevia.scc.android.sdk.client;

import android.util.Log;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.belnevia.scc.android.sdk.ex.ExceptionUtils;
import com.belnevia.scc.android.sdk.ex.SccException;
import com.belnevia.scc.api.type.TSccException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TBinaryProtocol;

@Singleton
public final class ClientFactory {
    
    /**
     * Proxy cache keyed by interface class; a proxy is built on the first getClient call for an
     * interface and reused afterward.
     */
    public final Map<Class, Object> clients = new HashMap<Class, Object>();

    /**
     * Applied in list order to every call, with prependInterceptor putting one ahead of those
     * already added; each call takes a new iterator, so changes affect only later calls.
     */
    private final LinkedList<MethodInterceptor> interceptors = new LinkedList<MethodInterceptor>();

    private final ExecutorService threadPool;

    private final SccHttpClient sccHttpClient;
    
    private final AppConfig appConfig;

    @Inject
    public ClientFactory(SccHttpClient httpClient, AppConfig config) {
        this.sccHttpClient = httpClient;
        this.appConfig = config;
        setHeader("Content-Type", "application/x-thrift");
        if (config.getAppKey() != null) {
            setHeader("SCC_AK", appConfig.getAppKey());
        }
        if (config.getAppSecret() != null) {
            setHeader("SCC_AS", appConfig.getAppSecret());
        }
        threadPool = Executors.newFixedThreadPool(httpClient.getMaxConnections());
    }    

    public void setHeader(String name, String value) {
        sccHttpClient.addHeader(name, value);
    }

    public void setCookie(String name, String value) {
        sccHttpClient.addHeader("Cookie", name + "=" + value);
    }

    /**
     * Adds name=value only if "name=" does not already appear: with no Cookie header it starts
     * one, otherwise it appends; for example current "a=1" and ("b","2") give "a=1;b=2".
     */
    public void addCookieIf(String name, String value) {
        if (!hasCookie()) {
            setCookie(name, value);
        } else {
            String current = getCookie();
            if (current.indexOf(name + "=") < 0) {
                setHeader("Cookie", current + ";" + name + "=" + value);
            }
        }
    }

    public void clearCookie() {
        sccHttpClient.removeHeader("Cookie");
    }

    public boolean hasCookie() {
        return sccHttpClient.hasHeader("Cookie");
    }

    public String getCookie() {
        return sccHttpClient.getHeader("Cookie");
    }

    public boolean hasHeader(String name) {
        return sccHttpClient.hasHeader(name);
    }

    public int getTimeOut() {
        return sccHttpClient.getTimeout();
    }

    public void setTimeOut(int timeout) {
        sccHttpClient.setTimeout(timeout);
    }

    public String getHeader(String name) {
        return sccHttpClient.getHeader(name);
    }

    public void removeHeader(String name) {
        sccHttpClient.removeHeader(name);
    }

    public SccHttpClient getHttpClient() {
        return sccHttpClient;
    }

    public void appendInterceptor(MethodInterceptor interceptor) {
        interceptors.addLast(interceptor);
    }

    public void prependInterceptor(MethodInterceptor interceptor) {
        interceptors.addFirst(interceptor);
    }

    @SuppressWarnings("unchecked")
    public <S> S getClient(Class<S> iface) {
        Object client = clients.get(iface);
        if (client == null) {
            String url = appConfig.getApiPath(iface);
            if (url == null) {
                throw new IllegalStateException("Service url for " + iface.getName() + " not found");
            }
            client = Proxy.newProxyInstance(
                              iface.getClassLoader(),
                              new Class[]{iface}, 
                              new ClientHandler(iface, url));
            clients.put(iface, client);
        }
        return (S) client;
    }
    
    
    public void destory() {
        threadPool.shutdown();
    }

    private class ClientHandler implements InvocationHandler {
    	
        private final Class serviceIface;
        
        private final String url;

        private ClientHandler(Class serviceIface, String url) {
            super();
            this.serviceIface = serviceIface;
            this.url = url;
        }

        @Override
        public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        	Log.v("SccClient", "invoke method:"+method+" "+Thread.currentThread().getId());
            String name = method.getName();
            if (args == null || args.length == 0) {
                if ("toString".equals(name)) {
                    return "Proxy for service [" + serviceIface + "," + url + "]";
                }
                if ("hashCode".equals(name)) {
                    return url.hashCode();
                }
            } else if (args.length == 1 && "equals".equals(name)) {
                return proxy == args[0];
            }

            // A new Thrift client and transport are built for each call; only the SccHttpClient
            // and its headers are reused.
            final Object client = ThriftHelper.buildClient(serviceIface,
                new TBinaryProtocol(new TSccHttpClient(url, sccHttpClient)));
            final Method clientMethod = ThriftHelper.getClientMethod(serviceIface, name);
            
            Object result = null;
            
            // Synchronous interface: all arguments go to the service method with no callback, and
            // the result or converted exception returns straight to the caller.
            if (serviceIface.getName().endsWith(ThriftHelper.IFACE_NAME)) {
            	return doAopInvoke(client,clientMethod,args,null);
            }else{
            	
            	// With no arguments at all the call returns null and nothing is sent.
            	if(args == null){
            		return null;
            	}
            	
            	// 最后一个参数为异步回调，其余参数传给服务方法
            	int paramSize = args.length - 1;
            	// The last argument is the callback and the rest are service parameters: a proxy
            	// call (a, b, cb) yields params [a, b] and callback cb.
            	final AsyncMethodCallback callback = (AsyncMethodCallback)args[paramSize]; 
    			final Object[] params = new Object[paramSize];
    			System.arraycopy(args, 0, params, 0, paramSize);
    			// The proxy returns the pool's Future; the outcome normally reaches the callback
    			// on the main thread, while exceptions ClientMethodInvocation rethrows end up in
    			// the Future.
    			result = threadPool.submit(new Callable(){

					@Override
					public Object call() throws Exception {
						return doAopInvoke(client,clientMethod,params,callback);
					}
					
				});
    			
    		}
            
            return result;
        }

        /**
         * Each call gets a fresh invocation with its own iterator, so the whole interceptor chain
         * runs from the start every time.
         */
        private Object doAopInvoke(Object client, Method clientMethod, Object[] params, AsyncMethodCallback callback) throws Exception {
            MethodInvocation invocation = 
                    new ClientMethodInvocation(client,
                                               clientMethod,
                                               params,
                                               interceptors.iterator(),
                                               callback);
            try {
				return invocation.proceed();
			} catch (Throwable e) {
				throw (Exception)e;
			}
        }

        private Object doInvoke(Object client, Method clientMethod, Object[] params) {
            Object result = null;
            try {
                result = clientMethod.invoke(client, params);
            } catch (InvocationTargetException e) {
                Throwable err = e.getTargetException();
                if (!(err instanceof TApplicationException) || ((TApplicationException) err).getType() != 5) {
                    throw convertException(err);
                }
            } catch (Throwable e) {
                throw convertException(e);
            }
            return result;
        }
        
        private RuntimeException convertException(Throwable e) {
            return e instanceof TSccException ? ExceptionUtils.recreate((TSccException)e)
                    : (e instanceof TException ? new SccException(1, 
                                                                  "Thrift service error at [" + url + "]", e) : 
                                                 (e instanceof SccException ? (SccException)e : 
                                                        new SccException("Invoke thrift service error", e)));
        }
    }



}
