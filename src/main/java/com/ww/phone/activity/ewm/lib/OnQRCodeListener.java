/*
 * Scan callback base whose onManual hook defaults to doing nothing.
 */
package com.ww.phone.activity.ewm.lib;

import android.content.Intent;

public abstract class OnQRCodeListener implements OnQRCodeScanCallback {

	public void onManual(int requestCode, int resultCode, Intent data) {
	}
}
