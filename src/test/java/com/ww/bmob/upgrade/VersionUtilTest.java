package com.ww.bmob.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.ww.bmob.R;
import com.ww.bmob.entity.T_VERSION;
import com.ww.bmob.upgrade.util.TagUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Activity activity;

	@Before
	public void setUp() {
		System.setProperty("bmob.data", tmp.getRoot().getPath());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		System.clearProperty("bmob.data");
	}

	private void saveVersion(String tag, int code, String url) {
		T_VERSION v = new T_VERSION();
		v.setTAG(tag);
		v.setROW_CODE(code);
		v.setROW_NAME("2.0");
		v.setROW_INFO("新功能");
		v.setUrl(url);
		v.save(new SaveListener<String>() {
			public void done(String id, BmobException e) {
			}
		});
	}

	@Test
	public void newerVersionForThisChannelIsOfferedDownloadedAndInstalled() throws Exception {
		final byte[] apk = { 'P', 'K', 3, 4, 1, 2, 3 };
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/app.apk", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				ex.sendResponseHeaders(200, apk.length);
				ex.getResponseBody().write(apk);
				ex.close();
			}
		});
		http.start();
		File target = new File("/mnt/sdcard/GDTDOWNLOAD/2.0.apk");
		try {
			saveVersion(TagUtils.getVersionTag(activity), VersionUtil.getVersionCode(activity) + 1,
					"http://127.0.0.1:" + http.getAddress().getPort() + "/app.apk");

			VersionUtil.checkVersion(activity, false);
			shadowOf(Looper.getMainLooper()).idle();

			Dialog dialog = ShadowDialog.getLatestDialog();
			assertNotNull(dialog);
			assertEquals(activity.getString(R.string.findversion) + "2.0)",
					((TextView) dialog.findViewById(com.ww.core.R.id.title)).getText().toString());
			dialog.findViewById(com.ww.core.R.id.ok).performClick();
			Intent install = null;
			for (int i = 0; i < 500 && install == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
				install = shadowOf(activity).getNextStartedActivity();
			}
			assertNotNull(install);
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals("content://com.ww.phone.fileprovider/root/mnt/sdcard/GDTDOWNLOAD/2.0.apk",
					install.getData().toString());
			assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
		} finally {
			http.stop(0);
			target.delete();
			target.getParentFile().delete();
			target.getParentFile().getParentFile().delete();
		}
	}

	@Test
	public void withoutNewerVersionSaysCurrentOnlyWhenAsked() {
		int code = VersionUtil.getVersionCode(activity);
		saveVersion(TagUtils.getVersionTag(activity), code, "http://127.0.0.1/old.apk");
		saveVersion("other-channel", code + 1, "http://127.0.0.1/other.apk");

		VersionUtil.checkVersion(activity, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("您已经是最新版本", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		VersionUtil.checkVersion(activity, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
