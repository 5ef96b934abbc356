/*
 * Drives each AlertDialog variant through Robolectric's latest-dialog shadow. The tip variant
 * shows text with one closing button, the confirm variant renders HTML content and runs the ok
 * listener, and the forced version prompt cannot be dismissed with back, shows download progress,
 * and runs both actions.
 */
package com.ww.core.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ww.core.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {
	private Activity activity;
	/**
	 * Listeners append their names here, so one assertion checks both which actions ran and in
	 * what order.
	 */
	private final List<String> clicks = new ArrayList<String>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private View.OnClickListener record(final String name) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				clicks.add(name);
			}
		};
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void tipShowsTextAndItsOnlyButtonCloses() {
		new AlertDialog(activity).tip("提示", "内容");
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("提示", text(d, R.id.title));
		assertEquals("内容", text(d, R.id.content));
		// A tip hides ok and leaves cancel as the only button, relabelled "我知道了".
		assertEquals(View.GONE, d.findViewById(R.id.ok).getVisibility());
		assertEquals("我知道了", text(d, R.id.cancel));
		d.findViewById(R.id.cancel).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void confirmRendersHtmlRunsOkAndCancelCloses() {
		new AlertDialog(activity).show("温馨提示", "您确定要<b>删除</b>吗", record("ok"));
		Dialog d = ShadowDialog.getLatestDialog();
		// The message is rendered as HTML, so the bold tags vanish from the displayed text.
		assertEquals("您确定要删除吗", text(d, R.id.content));
		d.findViewById(R.id.ok).performClick();
		assertEquals("[ok]", clicks.toString());
		d.findViewById(R.id.cancel).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void forcedVersionShowsProgressAndRunsBothActions() {
		AlertDialog alert = new AlertDialog(activity);
		// The "true" argument makes the update forced, which turns cancel into "退出" and blocks
		// back.
		alert.version("发现新版本(2.0)", "更新说明", "下载", "true", record("download"), record("exit"));
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("更新说明", text(d, R.id.content));
		assertEquals("下载", text(d, R.id.ok));
		assertEquals("退出", text(d, R.id.cancel));
		// Back pressed on a forced update must leave the dialog showing.
		d.onBackPressed();
		assertTrue(d.isShowing());
		d.findViewById(R.id.ok).performClick();
		// Progress set after the download click must appear on the dialog's bar, which is then
		// visible.
		alert.setMax(100);
		alert.setProgress(40);
		ProgressBar bar = (ProgressBar) d.findViewById(R.id.progressbar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		((Button) d.findViewById(R.id.cancel)).performClick();
		assertEquals("[download, exit]", clicks.toString());
	}
}
