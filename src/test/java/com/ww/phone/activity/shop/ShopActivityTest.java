/*
 * Seeds two T_By_7 rows with different tkl codes and opens ShopActivity. It checks that the zygn
 * grid lists both rows and that tapping one puts that row's tkl on the system clipboard.
 */
package com.ww.phone.activity.shop;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.GridView;

import cn.bmob.v3.datatype.BmobFile;

import com.ww.phone.activity.Cloud;
import com.ww.phone.R;
import com.ww.phone.bean.T_By_7;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void tapCopiesTheCouponCode() throws Exception {
		for (String code : new String[] { "￥AAA￥", "￥BBB￥" }) {
			T_By_7 c = new T_By_7();
			c.setTitle("面膜");
			c.setTkl(code);
			c.setImage(new BmobFile(cloud.newFile()));
			save(c);
		}
		Activity a = Robolectric.buildActivity(ShopActivity.class).setup().get();
		idle();
		GridView g = (GridView) a.findViewById(R.id.zygn);
		assertEquals(2, g.getAdapter().getCount());
		// The expected text is read from the adapter item at the tapped position rather than
		// hard-coded, so the assertion holds whichever order the two rows are listed in.
		g.performItemClick(null, 1, 1);
		assertEquals(((T_By_7) g.getAdapter().getItem(1)).getTkl(),
				((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
	}
}
