/*
 * Sends install broadcasts to the app and checks the backend rows and membership time that follow.
 * Any install of com.jx.wsxm is logged, while com.fanlitao.fanli grants a signed-in user 31 days
 * only once and sends a guest to sign in.
 */
package com.ww.phone.util;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;

import com.ww.core.util.TimeUtils;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_By_5;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_WenZhang;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApkReceiverTest {
	@Rule
	public Cloud cloud = new Cloud();

	private void installed(String pkg) {
		// as the system announces an install
		app().sendBroadcast(new Intent("android.intent.action.PACKAGE_ADDED", Uri.parse("package:" + pkg)));
		idle();
	}

	/**
	 * Counts rows of table whose key equals value; -1 is left when the callback had not run by the
	 * time idle returned.
	 */
	static <T> int count(Class<T> table, String key, String value) {
		final int[] n = { -1 };
		BmobQuery<T> q = new BmobQuery<T>();
		q.addWhereEqualTo(key, value);
		q.count(table, new CountListener() {
			public void done(Integer count, BmobException e) {
				n[0] = count;
			}
		});
		idle();
		return n[0];
	}

	@Test
	public void helperInstallIsRecordedAndPartnerMonthGrantedOnce() {
		installed("com.jx.wsxm");
		// The helper install is recorded even though nobody is signed in yet.
		assertEquals(1, count(T_By_5.class, "type", "anzhuang"));
		T_User u = new T_User();
		u.setUsername("zhao");
		u.setPassword("pw");
		signUp(u);
		installed("com.fanlitao.fanli");
		idle();
		// The end date is today plus 31 days, and it stays the same after the second install.
		String end = TimeUtils.getAfterDate(TimeUtils.getToday(), 31);
		assertEquals(end, me().getEndDate());
		installed("com.fanlitao.fanli");
		idle();
		assertEquals(end, me().getEndDate());
		assertEquals("您已经领取过会员了，不可重复领取", ShadowToast.getTextOfLatestToast());
		// Only one T_WenZhang row for the partner package exists after two installs.
		assertEquals(1, count(T_WenZhang.class, "packageName", "com.fanlitao.fanli"));
	}

	@Test
	public void partnerInstallByAGuestAsksToSignIn() {
		installed("com.fanlitao.fanli");
		Intent it = shadowOf(app()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), it.getComponent().getClassName());
		// The login screen is started from the application context, so NEW_TASK must be set.
		assertTrue((it.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
