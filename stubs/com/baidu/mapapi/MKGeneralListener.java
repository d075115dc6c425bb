/*
 * Stand-in for the Baidu map SDK's MKGeneralListener (not served by any registry): the map engine's
 * network and key-permission reports, as the app implements them.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
