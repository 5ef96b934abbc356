/*
 * Tests how the red packet popup handles a tap, driven by the desc of the cached main_dialog
 * value. A package= desc copies the value to the clipboard and launches that app. An activity=
 * desc starts the named class. A url= desc opens the web screen with the whole link. There is no
 * Cloud rule here, because tap seeds the value straight into the local database.
 */
package com.ww.phone.activity.main;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ww.core.activity.WebActivity;
import com.ww.core.util.SharedHelper;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.LocalDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HongBaoActivityTest {

	private HongBaoActivity tap(String desc) {
		// Writes a one-row JSON array under t_value, which the screen reads, then taps the
		// background. desc is spliced in raw, so it must contain no quote characters.
		new LocalDBHelper(app()).setValue("t_value", "[{\"key\":\"main_dialog\",\"value\":\"HB888\","
				+ "\"desc\":\"" + desc + "\",\"updatedAt\":\"2024-05-01 08:00:00\"}]");
		HongBaoActivity h = Robolectric.buildActivity(HongBaoActivity.class).setup().get();
		h.findViewById(R.id.bg).performClick();
		return h;
	}

	@Test
	public void packageDescCopiesTheValueAndOpensTheAppActivityDescOpensTheScreen() {
		ComponentName app = install("com.eg.android.AlipayGphone");
		HongBaoActivity h = tap("package=com.eg.android.AlipayGphone");
		assertEquals("HB888", ((ClipboardManager) h.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals(app, shadowOf(h).getNextStartedActivity().getComponent());
		// The row's updatedAt is stored, which is what lets the popup be shown only once per
		// update.
		assertEquals("2024-05-01 08:00:00", new SharedHelper(h).getValue("hongbao_getUpdatedAt"));
		h = tap("activity=com.ww.phone.activity.main.ZfblhbActivity");
		assertEquals(ZfblhbActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void urlDescOpensTheWholeLinkWithItsQuery() {
		// The expected url keeps everything after url=, including the query's own = and &
		// characters.
		HongBaoActivity h = tap("url=http://127.0.0.1:1/hb?id=7&from=app");
		Intent it = shadowOf(h).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("http://127.0.0.1:1/hb?id=7&from=app", it.getStringExtra("url"));
	}
}
