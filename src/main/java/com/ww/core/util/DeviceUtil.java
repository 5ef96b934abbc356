/*
 * Static helpers for network state, app and device identity, installed packages and app
 * installation. Network checks go through checkNet2, which falls back to getVisitMode; checkNet
 * also shows a short message when the device is offline. The package helpers read PackageManager
 * and turn a missing package into an empty or false answer. The launch helpers start other apps or
 * the installer with FLAG_ACTIVITY_NEW_TASK, so they work from contexts that are not activities.
 */
package com.ww.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;

import com.ww.bmob.upgrade.VersionUtil;
import com.ww.bmob.upgrade.util.NetConnectivityUtil;
import com.ww.core.R;
import com.ww.core.widget.dialog.MsgDialog;

import java.io.File;
import java.util.Map;

public class DeviceUtil {

	/**
	 * 网络是否可用, 不可用时提示
	 */
	public static boolean checkNet(Context context) {
		boolean net = checkNet2(context);
		if (!net) {
			// MsgDialog shows a toast, so any Context works here.
			MsgDialog.show(context, R.string.net_no);
		}
		return net;
	}

	/**
	 * 网络是否可用, 不提示
	 */
	public static boolean checkNet2(Context context) {
		try {
			return new NetConnectivityUtil(context).checkNetState();
		} catch (NullPointerException e) {
			// 设备没有移动网络(或WiFi)时 NetConnectivityUtil 取不到该类型
			return !"none".equals(getVisitMode(context));
		}
	}

	/**
	 * 当前网络方式: wifi / mobile / none
	 */
	public static String getVisitMode(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network, or one that is not yet connected, counts as none.
		if (info == null || !info.isConnected()) {
			return "none";
		}
		// Any connected type other than Wi-Fi is reported as mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

	public static int getVersionCode(Context context) {
		return VersionUtil.getVersionCode(context);
	}

	public static String getPackage(Context context) {
		return VersionUtil.getPackage(context);
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty string, never null, when the package lookup fails.
			return "";
		}
	}

	/**
	 * 设备号: IMEI, 取不到时用 ANDROID_ID
	 */
	@SuppressWarnings("deprecation")
	public static String getIMEI(Context context) {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Failures here, such as a missing phone permission, are swallowed so the fallback
			// below runs.
			id = tm.getDeviceId();
		} catch (Exception e) {
		}
		// isEmpty also treats a blank id as missing, so the fallback is used then too.
		if (StringUtils.isEmpty(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 是否已安装
	 */
	public static boolean checkApk(Context context, String pkg) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
			return info != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 打开已安装的应用, extras 作为 Intent 参数
	 */
	public static void openApk(Context context, String pkg, Map<String, ?> extras) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
		// A package with no launch intent is ignored without any message.
		if (intent == null) {
			return;
		}
		// extras must not be null, so pass an empty map when there are none. Every value is sent
		// in its string form, e.g. 5 as "5".
		for (Map.Entry<String, ?> e : extras.entrySet()) {
			intent.putExtra(e.getKey(), String.valueOf(e.getValue()));
		}
		// Needed because context may not be an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 打开应用市场的本应用页面
	 */
	public static void toMarket(Activity activity) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// A device with no app for market: links gets a toast instead of a crash.
			MsgDialog.show(activity, "未找到应用市场");
		}
	}

	/**
	 * 安装 apk, 通过 FileProvider(authority) 授权读取
	 */
	public static void installApk(Context context, String path, String authority) {
		// authority must name a FileProvider whose configured paths cover path; otherwise
		// getUriForFile throws.
		Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		// The read grant lets the installer open the content URI.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}
}
