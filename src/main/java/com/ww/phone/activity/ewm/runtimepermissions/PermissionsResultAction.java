/*
 * Callback for permission requests: the final, package-private onResult sends GRANTED to onGranted
 * and any other result, with its permission string, to onDenied.
 */
package com.ww.phone.activity.ewm.runtimepermissions;

/**
 * 权限申请结果
 */
public abstract class PermissionsResultAction {

	public abstract void onGranted();

	public abstract void onDenied(String permission);

	final void onResult(String permission, Permissions result) {
		if (result == Permissions.GRANTED) {
			onGranted();
		} else {
			onDenied(permission);
		}
	}
}
