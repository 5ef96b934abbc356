/*
 * Tests the settings screens with a signed-in user whose membership ends on the date given to
 * user. SettingActivity copies the user id and checks the version. It also opens the disclaimer,
 * deletes old files and signs out. It must also survive a sign-out broadcast from elsewhere and
 * unregister its receiver on destroy. FActivity uploads one screenshot and records a single T_F
 * request per user. YqmActivity redeems a T_DaiLi code for a month of membership, with checks for
 * an owner, blacklisted or unknown code, or a repeat.
 */
package com.ww.phone.activity.setting;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.finalteam.galleryfinal.PhotoPickActivity;

import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.TimeUtils;
import com.ww.phone.activity.Cloud;
import com.ww.phone.R;
import com.ww.phone.bean.T_By_1;
import com.ww.phone.bean.T_DaiLi;
import com.ww.phone.bean.T_F;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.Constants;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	@Rule
	public Cloud cloud = new Cloud();
	/**
	 * Read once per test instance so that every date in a test is counted from the same day.
	 */
	final String today = TimeUtils.getToday();

	/**
	 * idle() runs the callbacks queued during setup before the test looks at the screen.
	 */
	static <A extends Activity> A start(Class<A> c) {
		A a = Robolectric.buildActivity(c).setup().get();
		idle();
		return a;
	}

	@Test
	public void settingsRows() throws Exception {
		T_User u = user("u", today);
		SettingActivity s = start(SettingActivity.class);
		s.findViewById(R.id.yhbh).performClick();
		// The yhbh row copies the user's object id to the clipboard.
		assertEquals(u.getObjectId(), ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		s.findViewById(R.id.version).performClick();
		idle();
		assertEquals("您已经是最新版本", ShadowToast.getTextOfLatestToast());
		s.findViewById(R.id.shengming).performClick();
		assertEquals("file:///android_asset/mianze.html", shadowOf(s).getNextStartedActivity().getStringExtra("url"));
		// One file is backdated 8 days and the other is left new. Clean must delete only the old
		// one.
		File old = new File(Constants.PATH, "old.jpg"), fresh = new File(Constants.PATH, "new.jpg");
		old.getParentFile().mkdirs();
		old.createNewFile();
		fresh.createNewFile();
		old.setLastModified(System.currentTimeMillis() - 8 * 86400000L);
		s.findViewById(R.id.clean).performClick();
		assertFalse(old.exists());
		assertTrue(fresh.exists());
		// Confirming the add dialog signs the user out and closes the screen.
		s.findViewById(R.id.add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertNull(me());
		assertTrue(s.isFinishing());
	}

	@Test
	public void loggedOutElsewhereThenClosed() {
		user("u", today);
		ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
		// The sign-out happens outside the screen, and the "user" broadcast tells it so.
		BmobUser.logOut();
		BroadcastUtil.sendBroadcast(app(), "user");
		idle();
		// A tap on yhbh after sign-out must not fail, even with no current user.
		c.get().findViewById(R.id.yhbh).performClick();
		c.destroy();
		// After destroy, none of the registered receivers may be this screen's receiver.
		for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers())
			assertNotSame(c.get().receiver, w.broadcastReceiver);
	}

	@Test
	public void fCodeOneRequestWithScreenshot() throws Exception {
		user("u", today);
		// uploads() gives the address prefix that stored images must start with.
		String server = uploads();
		File img = cloud.newFile("shot.png");
		Files.write(img.toPath(), new byte[] { 1, 2, 3 });
		final FActivity f = start(FActivity.class);
		f.findViewById(R.id.sctp).performClick();
		idle();
		// sctp starts the photo picker, which is built from that intent.
		final PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class,
				shadowOf(app()).getNextStartedActivity()).create().get();
		// The picker's own child request is answered with the file's URI, and the picker then
		// finishes.
		shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(img)));
		await(() -> pick.isFinishing());
		// Submitting closes FActivity once the upload and save have gone through.
		f.findViewById(R.id.right_txt).performClick();
		await(() -> f.isFinishing());
		final T_F[] row = new T_F[1];
		new BmobQuery<T_F>().findObjects(new FindListener<T_F>() {
			public void done(List<T_F> list, BmobException e) {
				row[0] = list.get(0);
			}
		});
		idle();
		assertTrue(row[0].getImage().startsWith(server));
		assertEquals(me().getObjectId(), row[0].getUser().getObjectId());
		// A second request from the same user is refused with a toast.
		start(FActivity.class).findViewById(R.id.sctp).performClick();
		idle();
		assertEquals("您已经提交过申请了，请耐心等待！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Enters the code on a fresh YqmActivity, presses dr and returns the toast it leaves.
	 */
	private String redeem(String code) {
		YqmActivity y = start(YqmActivity.class);
		((EditText) y.findViewById(R.id.num)).setText(code);
		y.findViewById(R.id.dr).performClick();
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Ties the invite code num to its owner u.
	 */
	private static void daili(int num, T_User u) {
		T_DaiLi d = new T_DaiLi();
		d.setNum(num);
		d.setUser(u);
		save(d);
	}

	@Test
	public void inviteCodeOncePerUserNotOwnNotBlack() {
		T_User black = user("b", today);
		black.setBlack("true");
		update(black);
		daili(456, black);
		// inv is created last and is the current user, so redeeming inv's own 123 is refused.
		daili(123, user("inv", today));
		assertEquals("您不能使用自己的邀请码", redeem("123"));
		// me's membership ends 5 days from today; a good code should add 30, giving 35.
		user("me", TimeUtils.getAfterDate(today, 5));
		// 456 belongs to the blacklisted user, 789 belongs to no one, and 123 belongs to another
		// user and succeeds.
		assertEquals("邀请码账号异常", redeem("456"));
		assertEquals("您输入的邀请码不存在", redeem("789"));
		assertEquals("您成功领取了一个月的会员", redeem("123"));
		assertEquals(TimeUtils.getAfterDate(today, 35), me().getEndDate());
		// A redeemed code is kept as the user's VIP value, and one T_By_1 row records the invite.
		assertEquals("123", me().getVIP());
		assertEquals(1, count(T_By_1.class));
		// The same user may not redeem a second time.
		assertEquals("您已经领取过了哦", redeem("123"));
	}
}
