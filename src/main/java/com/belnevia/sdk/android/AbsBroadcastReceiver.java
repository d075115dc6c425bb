/*
 * Base receiver that has Guice inject its fields when it is constructed. onReceive does nothing
 * until a subclass overrides it.
 */
package com.belnevia.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnevia.sdk.model.guice.GuicerLoader;

public abstract class AbsBroadcastReceiver extends BroadcastReceiver {

    public AbsBroadcastReceiver() {
        // 注入
        GuicerLoader.inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
