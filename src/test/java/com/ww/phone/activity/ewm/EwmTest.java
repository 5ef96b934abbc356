/*
 * Exercises the QR-code screens with real encoding and decoding: making a code from text and a
 * picture, restyling a code on an HTML template, reading a code from a picked picture, and handing
 * off to a camera scanner. Native graphics mode lets bitmaps be drawn and read back pixel by
 * pixel. Pictures are picked through the local pick(), which builds the gallery activity from
 * whatever the click started and answers its request with a single file. Saved codes land in
 * Constants.PATH plus "ewm", and the tests find them there by name or by count.
 */
package com.ww.phone.activity.ewm;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import com.google.zxing.Result;
import com.ww.core.widget.DetailView;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.ewm.lib.decode.DecodeBitmap;
import com.ww.phone.bean.T_Ewm_Bg;
import com.ww.phone.util.Constants;

import java.io.File;
import java.io.FileOutputStream;

import org.jsoup.Jsoup;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EwmTest {
	@Rule
	public Cloud cloud = new Cloud();

	private static String decode(String path) {
		// Returns null when no code is found in the picture.
		Result r = DecodeBitmap.scanningImage(path);
		return r == null ? null : r.getText();
	}

	/** The newest picture written by 保存. */
	private static String saved() {
		File last = null;
		// Keeps the file whose name sorts last, so it is the newest only while saved names sort in
		// the order they were written.
		for (File f : new File(Constants.PATH + "ewm").listFiles())
			if (last == null || f.getName().compareTo(last.getName()) > 0)
				last = f;
		return last.getPath();
	}

	private static Bitmap bitmap(String path) throws Exception {
		java.io.FileInputStream in = new java.io.FileInputStream(path);
		Bitmap b = BitmapFactory.decodeStream(in);
		in.close();
		return b;
	}

	private File png(int color) throws Exception {
		// Makes a 60 by 60 picture of one colour, written to a new file in the rule's folder.
		Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		File f = cloud.newFile();
		FileOutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	private static String src(DetailView content) {
		return Jsoup.parse(content.getText()).getElementById("tupian").attr("src").substring("file://".length());
	}

	/** Picks the file in the gallery stand-in that the click opens. */
	private static void pick(Activity host, int button, File file) throws Exception {
		host.findViewById(button).performClick();
		Intent open = shadowOf(app()).getNextStartedActivity();
		// Unlike Cloud.pick, the activity is built with create() only and answered with one URI as
		// intent data rather than as a clip.
		final PhotoPickActivity p = Robolectric.buildActivity(PhotoPickActivity.class, open).create().get();
		shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		await(() -> p.isFinishing());
	}

	@Test
	public void makeCode() throws Exception {
		EwmScActivity sc = Robolectric.buildActivity(EwmScActivity.class).setup().get();
		sc.findViewById(R.id.add).performClick();
		// Empty content must stop at a toast without opening the preview.
		assertEquals("请填写二维码内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sc).getNextStartedActivity());

		((EditText) sc.findViewById(R.id.info)).setText("你好 https://a.example/1");
		pick(sc, R.id.photo, png(Color.RED));
		sc.findViewById(R.id.add).performClick();
		Robolectric.buildActivity(EwmYlActivity.class, shadowOf(sc).getNextStartedActivity()).setup().get()
				.findViewById(R.id.add).performClick();
		String path = saved();
		assertEquals("你好 https://a.example/1", decode(path));
		// The picked picture shows at (400, 400) of the saved code, and the code still decodes.
		assertEquals(Color.RED, bitmap(path).getPixel(400, 400));
	}

	@Test
	public void beautify() throws Exception {
		T_Ewm_Bg bg = new T_Ewm_Bg();
		bg.setHtml("<div><p id=\"biaoti\">小店</p><p id=\"fubiaoti\">扫码加我</p><img id=\"tupian\" src=\"\"></div>");
		save(bg);
		EwmMhActivity mh = Robolectric.buildActivity(EwmMhActivity.class, new Intent().putExtra("str", "hello")).setup().get();
		idle();
		((ListView) mh.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		DetailView content = (DetailView) mh.findViewById(R.id.content);
		assertEquals("小店", ((EditText) mh.findViewById(R.id.text)).getText().toString());
		assertEquals("hello", decode(src(content)));

		((LinearLayout) mh.findViewById(R.id.yanseview)).getChildAt(1).performClick();
		Bitmap b = bitmap(src(content));
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		assertTrue(java.util.Arrays.stream(px).anyMatch(p -> p == mh.getColor(R.color.ewm_color_2)));
		((LinearLayout) mh.findViewById(R.id.tubiaoview)).getChildAt(2).performClick();
		assertEquals("hello", decode(src(content)));

		((EditText) mh.findViewById(R.id.text)).setText("新店");
		assertEquals("新店", Jsoup.parse(content.getText()).getElementById("biaoti").text());
		// list() is null while the ewm folder does not exist yet, which is counted as 0.
		int before = new File(Constants.PATH + "ewm").list() == null ? 0 : new File(Constants.PATH + "ewm").list().length;
		// the host's WebView has no engine and so never gets a size: give it the one a device lays out
		ReflectionHelpers.setField(content, "mRight", 300);
		ReflectionHelpers.setField(content, "mBottom", 300);
		mh.findViewById(R.id.right_txt).performClick();
		assertEquals(before + 1, new File(Constants.PATH + "ewm").list().length);
	}

	@Test
	public void readCodeFromPicture() throws Exception {
		EwmMainActivity m = Robolectric.buildActivity(EwmMainActivity.class).setup().get();
		pick(m, R.id.mhewm, png(Color.WHITE));
		// A blank white picture holds no code, so it gives only a toast and no new screen.
		assertEquals(m.getString(R.string.jwstr_pic_no_qrcode), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(m).getNextStartedActivity());

		// A real 400 by 400 code must open the restyling screen with its text in "str".
		Bitmap code = com.ww.phone.activity.ewm.lib.QRCodeManager.getInstance().createQRCode("二维码内容", 400, 400);
		File f = cloud.newFile("c.png");
		FileOutputStream out = new FileOutputStream(f);
		code.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		pick(m, R.id.mhewm, f);
		Intent mh = shadowOf(m).getNextStartedActivity();
		assertEquals(EwmMhActivity.class.getName(), mh.getComponent().getClassName());
		assertEquals("二维码内容", mh.getStringExtra("str"));
	}

	@Test
	public void scanWithCamera() {
		EwmMainActivity m = Robolectric.buildActivity(EwmMainActivity.class).setup().get();
		m.findViewById(R.id.sys).performClick();
		Intent scan = shadowOf(m).getNextStartedActivity();
		// Scanning goes out as the ZXing scanner intent, and a cancelled result must start
		// nothing.
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		shadowOf(m).receiveResult(scan, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(m).getNextStartedActivity());

		m.findViewById(R.id.sys).performClick();
		scan = shadowOf(m).getNextStartedActivity();
		shadowOf(m).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "hi"));
		Intent yl = shadowOf(m).getNextStartedActivity();
		assertEquals(EwmYlActivity.class.getName(), yl.getComponent().getClassName());
		assertEquals("hi", yl.getStringExtra("str"));
	}

	@Test
	public void scanTakesOnlyItsOwnResultOnceAndReportsMissingScanner() {
		EwmMainActivity m = Robolectric.buildActivity(EwmMainActivity.class).setup().get();
		m.findViewById(R.id.sys).performClick();
		Intent scan = shadowOf(m).getNextStartedActivity();
		// A result under request code 2 does not belong to the scan and must be ignored.
		m.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "other"));
		assertNull(shadowOf(m).getNextStartedActivity());
		shadowOf(m).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "hi"));
		shadowOf(m).getNextStartedActivity();
		// Delivering the same scan result again must start nothing more.
		shadowOf(m).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "again"));
		assertNull(shadowOf(m).getNextStartedActivity());

		// checkActivities(true) makes a start that no activity handles throw, and the screen must
		// report that in a toast.
		shadowOf(app()).checkActivities(true);
		m.findViewById(R.id.sys).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("ActivityNotFoundException"));
	}
}
