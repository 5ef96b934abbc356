/*
 * Tests WsxmUtils.checkApk and the helper screens around it. For a given type, checkApk opens the
 * matching app when its package is installed, or else starts WsxmDialogActivity to download the
 * app from the url in a T_FILE_TEMP row. It shows a failure toast when no such row exists, and for
 * some types it opens a web page instead. Local HttpServer instances serve the downloads so the
 * progress text can be checked, and started intents are read one at a time from the application
 * shadow.
 */
package com.ww.phone.activity.wsxm;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.ww.core.activity.WebActivity;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.Pages;
import com.ww.phone.activity.ewm.EwmSysActivity;
import com.ww.phone.bean.T_By_5;
import com.ww.phone.bean.T_FILE_TEMP;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WsxmTest {
	@Rule
	public Cloud cloud = new Cloud();

	/**
	 * A plain activity used only as the Context passed to checkApk.
	 */
	private Activity host;

	@Before
	public void data() {
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Each call takes the next intent started in the application, so successive calls see
	 * successive starts.
	 */
	private Intent next() {
		return shadowOf(app()).getNextStartedActivity();
	}

	@Test
	public void helperOpensOrIsDownloadedAndInstalled() throws Exception {
		// With the helper package installed, checkApk for wsxm launches that package directly.
		install("com.jx.wsxm");
		WsxmUtils.checkApk(host, "wsxm");
		assertEquals("com.jx.wsxm", next().getComponent().getPackageName());

		// Serves a 3000-character body at every path, standing in for the wxdk download.
		HttpServer server = Pages.serve("/", new String(new char[3000]));
		try {
			T_FILE_TEMP f = new T_FILE_TEMP();
			f.setPackageName("com.boly.wxmultopen");
			f.setTime(new SimpleDateFormat("HH").format(new Date()));
			f.setUrl(Pages.url(server, "/wxdk.apk"));
			save(f);
			WsxmUtils.checkApk(host, "wxdk");
			idle();
			final WsxmDialogActivity d = Robolectric.buildActivity(WsxmDialogActivity.class, next()).setup().get();
			assertEquals("该功能需要安装微信多开APP", ((TextView) d.findViewById(R.id.title)).getText().toString());
			// Tapping xiazai downloads the file; the dialog finishes when done, with its label at
			// 100%.
			d.findViewById(R.id.xiazai).performClick();
			await(() -> d.isFinishing());
			assertEquals("100%", ((TextView) d.findViewById(R.id.xiazai)).getText().toString());
			Intent installer = next();
			// After the download, an install intent with the APK MIME type is started.
			assertEquals("application/vnd.android.package-archive", installer.getType());
			assertEquals(2, count(T_By_5.class));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void tappingAgainWhileTheFirstDownloadIsUnfinishedDownloadsRatherThanInstalls() throws Exception {
		final CountDownLatch hold = new CountDownLatch(1);
		// The handler announces 3000 bytes but sends only 1000 and then blocks on the latch for up
		// to five seconds, so the first download stalls at 1000/3000, shown as 33%.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			ex.sendResponseHeaders(200, 3000);
			ex.getResponseBody().write(new byte[1000]);
			ex.getResponseBody().flush();
			try {
				hold.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			ex.close();
		});
		server.start();
		try {
			Intent in = new Intent(host, WsxmDialogActivity.class).putExtra("url", Pages.url(server, "/wxdk.apk"))
					.putExtra("name", "wxdk.apk").putExtra("type", "wxdk");
			final WsxmDialogActivity first = Robolectric.buildActivity(WsxmDialogActivity.class, in).setup().get();
			first.findViewById(R.id.xiazai).performClick();
			await(() -> "33%".equals(text(first, R.id.xiazai)));
			// A second dialog for the same file must not treat the partial file as complete: it
			// shows its own downloading state and stays open.
			WsxmDialogActivity again = Robolectric.buildActivity(WsxmDialogActivity.class, in).setup().get();
			again.findViewById(R.id.xiazai).performClick();
			assertEquals("下载中...", text(again, R.id.xiazai));
			assertFalse(again.isFinishing());
		} finally {
			// Releasing the latch first lets the blocked handler return, so stop does not wait on
			// it.
			hold.countDown();
			server.stop(0);
		}
	}

	@Test
	public void noDownloadRecordSaysSoAndReadingAppFallsBackToItsPage() {
		// wdm has no T_FILE_TEMP row, so nothing starts and a failure toast is shown.
		WsxmUtils.checkApk(host, "wdm");
		idle();
		assertNull(next());
		assertEquals("下载失败，请稍后重试2", ShadowToast.getTextOfLatestToast());

		// qtt opens its page in WebActivity instead of downloading anything.
		WsxmUtils.checkApk(host, "qtt");
		Intent web = next();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://landing.example/page.html", web.getStringExtra("url"));
	}

	@Test
	public void joinedCopiesOpenByTheirIntents() {
		EwmSysActivity sys = Robolectric.buildActivity(EwmSysActivity.class).setup().get();
		assertEquals("二维码", ((TextView) sys.findViewById(R.id.title)).getText().toString());
		// On EwmSysActivity, tapping scewm starts no activity.
		sys.findViewById(R.id.scewm).performClick();
		assertNull(next());

		install("com.jx.wsxm");
		WsxmMainActivity w = Robolectric.buildActivity(WsxmMainActivity.class).setup().get();
		WebView page = (WebView) w.findViewById(R.id.webview);
		assertEquals("file:///android_asset/wsxm.html", shadowOf(page).getLastLoadedUrl());
		// A touch-up on the page at (1,1) launches the installed helper package.
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals("com.jx.wsxm", next().getComponent().getPackageName());
		// right_txt opens a URI with the mqqwpa scheme.
		w.findViewById(R.id.right_txt).performClick();
		assertEquals("mqqwpa", next().getData().getScheme());

		install("com.leyou.wscat");
		// Started with type tab, WdmMainActivity hides its back button, and a tap on its page
		// launches its own installed package.
		WdmMainActivity m = Robolectric.buildActivity(WdmMainActivity.class, new Intent().putExtra("type", "tab")).setup().get();
		assertEquals(android.view.View.GONE, m.findViewById(R.id.back).getVisibility());
		page = (WebView) m.findViewById(R.id.webview);
		assertEquals("file:///android_asset/wdm.html", shadowOf(page).getLastLoadedUrl());
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals("com.leyou.wscat", next().getComponent().getPackageName());
	}
}
