package com.ww.phone.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ww.core.util.SharedHelper;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.LocalDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HongBaoActivityTest {

	private HongBaoActivity tap(String desc) {
		new LocalDBHelper(RuntimeEnvironment.getApplication()).setValue("t_value", "[{\"key\":\"main_dialog\",\"value\":\"HB888\","
				+ "\"desc\":\"" + desc + "\",\"updatedAt\":\"2024-05-01 08:00:00\"}]");
		HongBaoActivity h = Robolectric.buildActivity(HongBaoActivity.class).setup().get();
		h.findViewById(R.id.bg).performClick();
		return h;
	}

	@Test
	public void packageDescCopiesTheValueAndOpensTheAppActivityDescOpensTheScreen() {
		ComponentName app = new ComponentName("com.eg.android.AlipayGphone", "com.eg.Main");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, launcher);
		HongBaoActivity h = tap("package=com.eg.android.AlipayGphone");
		assertEquals("HB888", ((ClipboardManager) h.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals(app, shadowOf(h).getNextStartedActivity().getComponent());
		assertEquals("2024-05-01 08:00:00", new SharedHelper(h).getValue("hongbao_getUpdatedAt"));
		h = tap("activity=com.ww.phone.activity.main.ZfblhbActivity");
		assertEquals(ZfblhbActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
	}
}
