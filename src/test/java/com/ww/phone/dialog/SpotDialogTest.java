/*
 * Checks SpotDialog's two taps: the text opens WebActivity with the title 商品详情 and the url it was
 * given, while the image just closes; both taps finish the dialog activity. open builds a fresh
 * dialog each time, since the first one has already finished.
 */
package com.ww.phone.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ww.core.activity.WebActivity;
import com.ww.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpotDialogTest {

	private SpotDialog open() {
		Intent it = new Intent().putExtra("url", "http://127.0.0.1:1/goods").putExtra("img", "");
		return Robolectric.buildActivity(SpotDialog.class, it).setup().get();
	}

	@Test
	public void adOpensItsGoodsPageAndCloseFinishes() {
		SpotDialog d = open();
		d.findViewById(R.id.text).performClick();
		// The url extra passes through unchanged to the web page.
		Intent web = shadowOf(d).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("商品详情", web.getStringExtra("title"));
		assertEquals("http://127.0.0.1:1/goods", web.getStringExtra("url"));
		assertTrue(d.isFinishing());
		d = open();
		d.findViewById(R.id.img).performClick();
		assertTrue(d.isFinishing());
	}
}
