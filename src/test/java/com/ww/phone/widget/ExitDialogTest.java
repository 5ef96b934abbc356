package com.ww.phone.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ww.core.activity.WebActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.phone.activity.main.db.LocalDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
	private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void adImageOpensTheExitAdvTarget() {
		new LocalDBHelper(a).setValue("t_value",
				"[{\"key\":\"exit_adv\",\"open\":\"true\",\"desc\":\"http://127.0.0.1:1/ad\"}]");
		ExitDialog d = new ExitDialog(a);
		d.exitApp();
		d.img.performClick();
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("http://127.0.0.1:1/ad", it.getStringExtra("url"));
	}

	@Test
	public void withoutExitAdvTheImageOpensTheStorePageAndReviewModeHidesIt() {
		ExitDialog d = new ExitDialog(a);
		assertEquals(View.VISIBLE, d.gg.getVisibility());
		d.img.performClick();
		assertEquals("https://android.myapp.com/myapp/detail.htm?apkName=com.fanlitao.fanli",
				shadowOf(a).getNextStartedActivity().getStringExtra("url"));
		new SharedHelper(a).setInt(DeviceUtil.getVersionCode(a) + "", 0);
		d = new ExitDialog(a);
		assertEquals(View.GONE, d.gg.getVisibility());
		assertEquals(View.VISIBLE, d.content.getVisibility());
	}
}
