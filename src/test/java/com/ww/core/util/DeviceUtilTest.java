/*
 * Covers DeviceUtil.installApk, which must send an ACTION_VIEW install intent whose content URI
 * resolves through the fileprovider to the saved file. It also covers the two connectivity checks:
 * checkNet toasts when offline, and checkNet2 only returns false.
 */
package com.ww.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

	@Test
	public void installApkHandsTheFileThroughTheFileProvider() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The file sits under external storage in GDTDOWNLOAD, the directory the provider exposes
		// under gdt_sdk_download_path.
		File apk = new File(Environment.getExternalStorageDirectory(), "GDTDOWNLOAD/v2.apk");
		// The content "apk-bytes" is 9 ASCII characters, which is where the size of 9 below comes
		// from.
		FileUtil.saveFile(apk.getPath(), "apk-bytes");
		DeviceUtil.installApk(app, apk.getPath(), "com.ww.phone.fileprovider");
		Intent in = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("application/vnd.android.package-archive", in.getType());
		// The read grant is needed because the installer opens the file through the content URI
		// and not by path.
		assertTrue((in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		Uri uri = in.getData();
		assertEquals("content://com.ww.phone.fileprovider/gdt_sdk_download_path/v2.apk", uri.toString());
		// Querying the URI proves it resolves to the real file: display name v2.apk and 9 bytes.
		Cursor c = app.getContentResolver().query(uri, null, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("v2.apk", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
		assertEquals(9, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
		c.close();
	}

	@Test
	public void checkNetTellsTheUserWhenOfflineCheckNet2StaysSilent() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric starts with an active network, so the online case comes first.
		assertTrue(DeviceUtil.checkNet(app));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing every network and the active network info simulates being offline.
		shadowOf(cm).clearAllNetworks();
		shadowOf(cm).setActiveNetworkInfo(null);
		// checkNet2 runs before checkNet, so a null latest toast here proves checkNet2 showed
		// none.
		assertFalse(DeviceUtil.checkNet2(app));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(DeviceUtil.checkNet(app));
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
	}
}
