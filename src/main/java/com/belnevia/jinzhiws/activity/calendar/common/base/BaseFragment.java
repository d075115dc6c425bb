package com.belnevia.jinzhiws.activity.calendar.common.base;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;

/**
 * Base of the calendar fragments: the same sync listener as BaseActivity, registered with the
 * fragment's activity until the fragment is destroyed.
 */
public class BaseFragment extends Fragment {

    public interface OnSyncDataListener extends BaseActivity.OnSyncDataListener {
    }

    private BroadcastReceiver syncReceiver;

    public void setOnSyncDataListener(OnSyncDataListener listener) {
        if (syncReceiver != null) {
            // The receiver is registered with the activity and must be unregistered from it. Call
            // only while the fragment is attached, when getActivity is not null.
            getActivity().unregisterReceiver(syncReceiver);
        }
        syncReceiver = BaseActivity.receiver(listener);
        BaseActivity.register(getActivity(), syncReceiver);
    }

    @Override
    public void onDestroy() {
        if (syncReceiver != null) {
            // onDestroy runs before the fragment is detached, so its activity is still reachable
            // here.
            getActivity().unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }
}
