/*
 * Reports whether the device has a connected mobile or WiFi network. It uses the Context supplied
 * at construction to reach ConnectivityManager.
 */
package com.ww.bmob.upgrade.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetConnectivityUtil {

	Context context;
	public NetConnectivityUtil(Context context) {
		this.context = context;
	}

	public boolean checkNetState() {
		boolean netstate = false;
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取移动网络和 WiFi 的连接信息
		NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Returns true when either network is connected; other network types are not checked.
		if (!mobileInfo.isConnected()&&!wifiInfo.isConnected()){
			netstate = false;
		}else
			netstate = true;
		return netstate;
	}
}
