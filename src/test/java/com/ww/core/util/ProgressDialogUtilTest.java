/*
 * Checks ProgressDialogUtil.getIntence. An application context opens no dialog, an activity opens
 * one, a second onLoading reuses it, and a dismiss through the application context still closes
 * the dialog opened for the activity.
 */
package com.ww.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ww.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogUtilTest {

	@Test
	public void screenOpensItAndAnyContextClosesIt() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Loading through the application context must show nothing, because a dialog needs a
		// screen.
		ProgressDialogUtil.getIntence(a.getApplication()).onLoading("x");
		assertEquals(null, ShadowDialog.getLatestDialog());

		ProgressDialogUtil.getIntence(a).onLoading("加载中");
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("加载中", ((TextView) d.findViewById(R.id.oaprogresstitle)).getText().toString());
		// Calling onLoading while the dialog is up must not create a new one, so the latest dialog
		// stays d.
		ProgressDialogUtil.getIntence(a).onLoading("");
		assertEquals(d, ShadowDialog.getLatestDialog());

		// This is dismissed through a different context than the one that opened it, yet it still
		// closes d, so the dialog is reachable across contexts.
		ProgressDialogUtil.getIntence(a.getApplication()).dismissDialog();
		assertFalse(d.isShowing());
	}
}
