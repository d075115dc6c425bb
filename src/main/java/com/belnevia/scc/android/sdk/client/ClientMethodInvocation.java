/*
 * Carries one service call through the AOP Alliance interceptor chain: each proceed call hands
 * control to the next interceptor, and once the iterator is exhausted the Thrift client method is
 * invoked by reflection. Without a callback the result or exception goes back to whoever called
 * proceed; with a callback the outcome is posted to the main looper as onComplete or onError.
 * Failures are converted to SccException by convertException.
 */
package com.belnevia.scc.android.sdk.client;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belnevia.scc.android.sdk.ex.ExceptionUtils;
import com.belnevia.scc.android.sdk.ex.SccException;
import com.belnevia.scc.api.type.TSccException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.async.AsyncMethodCallback;

final class ClientMethodInvocation implements MethodInvocation {

	private final Object target;
	private boolean catchException = false;

	private final Method method;
	private final Object[] arguments;
	private final Iterator<MethodInterceptor> iterator;
	private final AsyncMethodCallback callback;

	public ClientMethodInvocation(Object target, Method method, Object[] arguments, Iterator<MethodInterceptor> iterator, AsyncMethodCallback callback) {
		super();
		this.target = target;
		this.method = method;
		this.arguments = arguments;
		this.iterator = iterator;
		this.callback = callback;
	}

	@Override
	public Method getMethod() {
		return this.method;
	}

	@Override
	public Object[] getArguments() {
		return this.arguments;
	}

	@Override
	public Object proceed() throws Throwable {
		Object result = null;
		if (this.iterator.hasNext()) {
			Log.v("ClientMethodInvocation","ClientMethodInvocation..." + hashCode());
			// The interceptor receives this invocation and must call proceed to continue; if it
			// returns without doing so, the chain stops and its return value becomes the result.
			result = this.iterator.next().invoke(this);
		} else {
			if (this.callback == null) {
				result = invokeJoinpoint();
			} else {
				// Bound to the main looper so callbacks run on the UI thread even though this runs
				// on a pool thread.
				final Handler handler = new Handler(Looper.getMainLooper());
				try {
					result = invokeJoinpoint();
					final Object ret = result;
					handler.post(new Runnable(){

						@Override
						public void run() {
							callback.onComplete(ret);
						}
						
					});
				} catch (final Throwable e) {
					
					// 会话失效的异常直接抛出，不交给回调处理
					if(e instanceof SccException){

						SccException ex = (SccException)e;
						// Rethrown here, these propagate out of doAopInvoke into the pool's
						// Future.
						if(ex.getCode() == 202 || ex.getCode() == 216) 
							throw e;
					}
						handler.post(new Runnable(){

							@Override
							public void run() {
								callback.onError((Exception)e);
							}
							
						});
					
					// After handing the error to the callback, null is returned to the
					// interceptors above.
					result = null;
				}
				
			}
		}

		return result;
	}

	@Override
	public Object getThis() {
		return this.target;
	}

	public AccessibleObject getStaticPart() {
		return this.method;
	}

	protected Object invokeJoinpoint() throws Throwable {
		Object result = null;
		try {
			result = this.method.invoke(this.target, this.arguments);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Throwable err =  e.getTargetException();
            // A TApplicationException of type 5 is not rethrown; the call then returns null.
            if (!(err instanceof TApplicationException) || ((TApplicationException)err).getType() != 5)
            {
            	Log.v("ClientMethodInvocation","convertException..." + err);
                throw convertException(err);
            }
		} catch (Throwable e) {
			Log.v("ClientMethodInvocation","convertException1111111111..." + e);
			throw convertException(e);
		}
		
		return result;
	}

	/**
	 * Maps in order: TSccException is rebuilt by ExceptionUtils.recreate, any other TException
	 * becomes SccException code 1, an SccException passes through, and anything else is wrapped in
	 * a new SccException.
	 */
	private RuntimeException convertException(Throwable e) {
		return (e instanceof TSccException ? ExceptionUtils.recreate((TSccException)e) :
			    (e instanceof TException ? new SccException(1, 
                                                                  "Thrift service error", e) : 
            										 (e instanceof SccException ? (SccException)e : 
                                                                    new SccException("Invoke thrift service error", e))));
	}

	public AsyncMethodCallback getCallback() {
	    return callback;
	}

}
