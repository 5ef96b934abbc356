package com.ww.phone.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.main.entity.Mfty;
import com.ww.phone.activity.setting.FActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_WenZhang;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MftyActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MftyActivity a;

	@Before
	public void signedIn() {
		System.setProperty("bmob.data", tmp.getRoot().getPath());
		new LocalDBHelper(RuntimeEnvironment.getApplication()).setValue("t_value", "[{\"key\":\"tggzh\",\"value\":\"wstool\"}]");
		T_User u = new T_User();
		u.setUsername("li");
		u.setPassword("pw");
		u.signUp(new SaveListener<T_User>() {
			public void done(T_User x, BmobException e) {
			}
		});
		idle();
		a = Robolectric.buildActivity(MftyActivity.class, new Intent().putExtra("title", "免费会员")).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tap(String title) {
		ListView list = (ListView) a.findViewById(R.id.listView);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (title.equals(((Mfty) list.getAdapter().getItem(i)).getTitle())) {
				list.performItemClick(null, i, i);
			}
		}
		idle();
	}

	private static void install(String pkg) {
		ComponentName c = new ComponentName(pkg, pkg + ".Main");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, launcher);
	}

	@Test
	public void followReviewAndPartnerAppGiveTheirWays() {
		install("com.tencent.mm");
		tap("关注微信公众号");
		ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("wstool", cm.getText().toString());
		assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
		tap("好评送会员");
		assertEquals(FActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		install("com.fanlitao.fanli");
		tap("安装返利淘");
		idle();
		String end = TimeUtils.getAfterDate(TimeUtils.getToday(), 31);
		assertEquals(end, BmobUser.getCurrentUser(T_User.class).getEndDate());
		tap("安装返利淘");
		assertEquals("您已经领取过会员了，不可重复领取", ShadowToast.getTextOfLatestToast());
		assertEquals(end, BmobUser.getCurrentUser(T_User.class).getEndDate());
	}

	@Test
	public void partnerAppNotInstalledOpensItsStorePage() {
		tap("安装返利淘");
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=com.fanlitao.fanli", it.getStringExtra("url"));
		final int[] rows = { -1 };
		new BmobQuery<T_WenZhang>().findObjects(new FindListener<T_WenZhang>() {
			public void done(List<T_WenZhang> list, BmobException e) {
				rows[0] = list.size();
			}
		});
		idle();
		assertEquals(0, rows[0]);
	}
}
