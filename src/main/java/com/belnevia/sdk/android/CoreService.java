/*
 * Bindable service whose lifecycle methods only write logs. onCreate and onDestroy also call a
 * pair of connectivity-receiver methods, and those only write a debug log as well.
 */
package com.belnevia.sdk.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.belnevia.sdk.log.L;

public class CoreService extends Service {

    /**
     * One binder is created along with the service and returned on every bind. It declares no
     * methods of its own.
     */
    private ServiceBinder mServiceBinder = new ServiceBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        L.i("CoreService", "CoreService onCreate");

        registerConnectivityReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.i("CoreService", "CoreService onStartCommand startId = " + startId);

        // Returns the default start mode from Service unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        L.i("CoreService", "CoreService onDestroy");
        unregisterConnectivityReceiver();
    }

    @Override
    public IBinder onBind(Intent intent) {
        L.i("CoreService", "CoreService onBind");

        return mServiceBinder;
    }

    private class ServiceBinder extends Binder {

    }

    /**
     * Writes a debug log and nothing else; no receiver is registered here.
     */
    private void registerConnectivityReceiver() {
        L.d("registerConnectivityReceiver()...");
    }

    private void unregisterConnectivityReceiver() {
        L.d("unregisterConnectivityReceiver()...");
    }
}
