/*
 * Asks for every manifest permission not yet granted. The shared instance reads
 * requestedPermissions from the package info and keeps those that checkSelfPermission reports as
 * missing. It then either calls the action at once with GRANTED or passes the list to
 * requestPermissions, after which the action is not called here.
 */
package com.ww.phone.activity.ewm.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：申请清单中声明而尚未授予的权限（结果由系统回到 Activity.onRequestPermissionsResult）
 */
public class PermissionsManager {

	/**
	 * Passed with the request so the activity can match the answer to it.
	 */
	private static final int REQUEST_CODE = 0x0e3b;
	private static PermissionsManager instance;

	public static synchronized PermissionsManager getInstance() {
		if (instance == null) {
			instance = new PermissionsManager();
		}
		return instance;
	}

	public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
		String[] permissions;
		try {
			permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
					PackageManager.GET_PERMISSIONS).requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			// The package name goes in the permission slot, so onDenied receives it.
			action.onResult(activity.getPackageName(), Permissions.NOT_FOUND);
			return;
		}
		List<String> missing = new ArrayList<String>();
		for (int i = 0; permissions != null && i < permissions.length; i++) {
			// Below API 23 nothing is added, so older devices always take the GRANTED branch, as
			// does a manifest with no permissions.
			if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permissions[i]);
			}
		}
		if (missing.isEmpty()) {
			action.onResult(null, Permissions.GRANTED);
		} else {
			activity.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
		}
	}

}
