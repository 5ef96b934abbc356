/*
 * Exercises VersionUtil.checkVersion against T_VERSION rows saved through the Cloud rule. When a
 * newer row exists for this app's channel tag, the test accepts the dialog, and the APK served by
 * a local HTTP server must be downloaded and handed to the installer. Otherwise, "already latest"
 * is shown only when the caller asks for it, and nothing is shown when the caller does not.
 */
package com.ww.bmob.upgrade;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.ww.bmob.R;
import com.ww.bmob.entity.T_VERSION;
import com.ww.bmob.upgrade.util.TagUtils;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.Pages;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {
	@Rule
	public Cloud cloud = new Cloud();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		System.clearProperty("bmob.data");
	}

	/**
	 * ROW_NAME "2.0" shows up in the dialog title and in the downloaded file name 2.0.apk.
	 */
	private void saveVersion(String tag, int code, String url) {
		T_VERSION v = new T_VERSION();
		v.setTAG(tag);
		v.setROW_CODE(code);
		v.setROW_NAME("2.0");
		v.setROW_INFO("新功能");
		v.setUrl(url);
		save(v);
	}

	@Test
	public void newerVersionForThisChannelIsOfferedDownloadedAndInstalled() throws Exception {
		// The bytes start with the zip local-header signature. Every byte is below 0x80, so the
		// UTF-8 string served round-trips to exactly these bytes.
		final byte[] apk = { 'P', 'K', 3, 4, 1, 2, 3 };
		HttpServer http = Pages.serve("/app.apk", new String(apk, "UTF-8"));
		// The download is expected under the files dir as GDTDOWNLOAD/<ROW_NAME>.apk.
		File target = new File(activity.getFilesDir(), "GDTDOWNLOAD/2.0.apk");
		try {
			// A row code one above the installed code on this app's own tag is what makes the row
			// count as newer.
			saveVersion(TagUtils.getVersionTag(activity), VersionUtil.getVersionCode(activity) + 1,
					Pages.url(http, "/app.apk"));

			VersionUtil.checkVersion(activity, false);
			// idle() lets the queued query result reach the main thread before the dialog is
			// looked for.
			idle();

			Dialog dialog = ShadowDialog.getLatestDialog();
			assertNotNull(dialog);
			assertEquals(activity.getString(R.string.findversion) + "2.0)",
					((TextView) dialog.findViewById(com.ww.core.R.id.title)).getText().toString());
			// Pressing ok starts the download, which completes off the main thread, so the test
			// waits until an activity start appears.
			dialog.findViewById(com.ww.core.R.id.ok).performClick();
			await(() -> shadowOf(activity).peekNextStartedActivity() != null);
			Intent install = shadowOf(activity).getNextStartedActivity();
			assertNotNull(install);
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The content URI is the fileprovider authority, then a root path, then the file's
			// absolute path.
			assertEquals("content://com.ww.phone.fileprovider/root" + target.getPath(), install.getData().toString());
			assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
		} finally {
			http.stop(0);
			// The file is deleted first because the directory can only be removed once it is
			// empty.
			target.delete();
			target.getParentFile().delete();
		}
	}

	@Test
	public void withoutNewerVersionSaysCurrentOnlyWhenAsked() {
		int code = VersionUtil.getVersionCode(activity);
		saveVersion(TagUtils.getVersionTag(activity), code, "http://127.0.0.1/old.apk");
		// A newer code on another channel's tag must be ignored, so only rows for this app's tag
		// are compared.
		saveVersion("other-channel", code + 1, "http://127.0.0.1/other.apk");

		// The true flag asks for a reply even when no update exists.
		VersionUtil.checkVersion(activity, true);
		idle();
		assertEquals("您已经是最新版本", ShadowToast.getTextOfLatestToast());

		// The toast state is reset so the count below reflects only the silent check.
		ShadowToast.reset();
		VersionUtil.checkVersion(activity, false);
		idle();
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
