/*
 * Runs a Task off the main thread and hands its outcome back on the Android main thread, to
 * onComplete with the result or to onError with the exception.
 */
package com.belnevia.scc.android.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Exec {

    /**
     * Idle threads are reused and new ones are made on demand, so tasks do not queue behind one
     * another.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static <T> void exe(final Task<T> task) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // A main-looper handler makes both callbacks run on the UI thread, while call()
                // runs on the pool thread.
                final Handler uiHandler = new Handler(Looper.getMainLooper());
                try {
                    final T result = task.call();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onComplete(result);
                        }
                    });
                } catch (final Exception e) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onError(e);
                        }
                    });
                }
            }
        });
    }

}
