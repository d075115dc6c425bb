package com.belnevia.jinzhiws.activity.calendar.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.ActionBarActivity;

/**
 * Base of the calendar screens. A screen that sets an OnSyncDataListener hears the broadcast
 * change_data_action, which the editing screens send after a change, until it is destroyed.
 */
public class BaseActivity extends ActionBarActivity {

    public static final String ACTION_SYNC_DATA = "change_data_action";

    public interface OnSyncDataListener {
        void onReceive(Context context, Intent intent);
    }

    private BroadcastReceiver syncReceiver;

    public void setOnSyncDataListener(OnSyncDataListener listener) {
        // The old receiver is unregistered first, so a screen never has two listeners firing or a
        // leaked receiver.
        if (syncReceiver != null) {
            unregisterReceiver(syncReceiver);
        }
        syncReceiver = receiver(listener);
        register(this, syncReceiver);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the activity is destroyed; a receiver still registered after that
        // leaks.
        if (syncReceiver != null) {
            unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Package level and static, so BaseFragment builds and registers its receiver the same way.
     */
    static BroadcastReceiver receiver(final OnSyncDataListener listener) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onReceive(context, intent);
            }
        };
    }

    static void register(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(ACTION_SYNC_DATA);
        // From Android 13 the flag can be given. RECEIVER_NOT_EXPORTED takes only broadcasts sent
        // from this app.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // the app's own broadcast, sent by its editing screens
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
