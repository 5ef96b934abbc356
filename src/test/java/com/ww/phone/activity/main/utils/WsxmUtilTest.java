/*
 * Checks the tile grid on MainActivity when the backend holds a T_OPEN row for version code 1 with
 * status 0. Tapping tile 2 first sends a guest to LoginActivity. After sign-up, the same tap opens
 * HuTuiTabActivity on tab 2. The signed-in user and the open row persist in the Cloud rule between
 * the two taps.
 */
package com.ww.phone.activity.main.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.hutui.HuTuiTabActivity;
import com.ww.phone.activity.main.MainActivity;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_OPEN;
import com.ww.phone.bean.T_User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WsxmUtilTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void inReviewModeTheTilesOpenTheirPromotionTabAfterSignIn() {
		// This row selects the mode the tiles run in. The save callback ignores its outcome on
		// purpose.
		T_OPEN open = new T_OPEN();
		open.setStatus(0);
		open.setVersionCode(1);
		open.setVersionTag("official");
		open.save(new SaveListener<String>() {
			public void done(String id, BmobException e) {
			}
		});
		// A first activity is built and discarded; only the second one's grid is examined.
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView tiles = (GridView) a.findViewById(R.id.wxfz);
		// Item position and id are both 2, with no view, which is enough for the grid's item
		// listener.
		tiles.performItemClick(null, 2, 2);
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		T_User u = new T_User();
		u.setUsername("sun");
		u.setPassword("pw");
		// A successful sign-up leaves the new user current, so the repeated tap below passes the
		// login check.
		u.signUp(new SaveListener<T_User>() {
			public void done(T_User x, BmobException e) {
			}
		});
		tiles.performItemClick(null, 2, 2);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(HuTuiTabActivity.class.getName(), it.getComponent().getClassName());
		// The tab extra equals the tapped tile's position.
		assertEquals(2, it.getIntExtra("tab", -1));
	}
}
