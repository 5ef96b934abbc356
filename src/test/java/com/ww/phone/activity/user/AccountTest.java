/*
 * Covers the account screens: login with trial registration keyed on the device's ANDROID_ID,
 * profile edits checked against the ftnrsh word filter, avatar upload, QQ and phone binding,
 * WeiDianActivity orders, statistics, favourites, history, the user centre and other users' cards.
 * Each test seeds users and rows through the Cloud rule, starts screens with start(), and reads
 * results back through me(), toasts, dialogs and the next started intent. The @Before step fixes
 * ANDROID_ID to dev1 and registers one extra installed package. One test also checks that the user
 * centre's banner thread and each screen's broadcast receivers are released on destroy.
 */
package com.ww.phone.activity.user;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.finalteam.galleryfinal.PhotoPickActivity;

import com.ww.core.activity.image.PhotoExpolorActivity;
import com.ww.core.util.TimeUtils;
import com.ww.phone.activity.Cloud;
import com.ww.phone.R;
import com.ww.phone.activity.main.entity.T_Article;
import com.ww.phone.activity.user.db.HistoryDBHelper;
import com.ww.phone.activity.wxpyq.WeixinOtherActivity;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_Store;
import com.ww.phone.bean.T_User;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	@Rule
	public Cloud cloud = new Cloud();
	/**
	 * Captured once per test instance, so all date arithmetic within a test uses the same day.
	 */
	final String today = TimeUtils.getToday();

	@Before
	public void device() {
		// Login uses this id as the username, so later assertions expect dev1.
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
		PackageInfo qq = new PackageInfo();
		qq.packageName = "com.tencent.mobileqq";
		shadowOf(app().getPackageManager()).installPackage(qq);
	}

	/**
	 * Builds and sets up an activity with an optional intent, then idles so its startup work has
	 * run.
	 */
	static <A extends Activity> A start(Class<A> c, Intent i) {
		A a = Robolectric.buildActivity(c, i).setup().get();
		idle();
		return a;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Returns the class name of the next intent the activity started, or null when none was
	 * started. Each call consumes one queued intent.
	 */
	static String next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/**
	 * Types text into the given field, taps right_txt (the submit control on these screens), then
	 * idles.
	 */
	static void submit(Activity a, int edit, String text) {
		((EditText) a.findViewById(edit)).setText(text);
		a.findViewById(R.id.right_txt).performClick();
		idle();
	}

	@Test
	public void signInRegistersWithTrialThenLogsIn() {
		Activity a = start(LoginActivity.class, null);
		assertEquals("dev1", me().getUsername());
		// A first login registers the device with a ten-day trial.
		assertEquals(TimeUtils.getAfterDate(today, 10), me().getEndDate());
		assertEquals("true", me().getXyh());
		assertTrue(a.isFinishing());
		// The broadcast at index 1 is expected to carry the action xyh after registration.
		assertEquals("xyh", shadowOf(app()).getBroadcastIntents().get(1).getAction());
		String id = me().getObjectId();
		// Logging out and starting login again must reuse the same account rather than register a
		// second one.
		BmobUser.logOut();
		start(LoginActivity.class, null);
		assertEquals(id, me().getObjectId());
		// gxrq is expected to equal today's string with its dashes removed, read as an Integer.
		assertEquals(Integer.valueOf(today.replace("-", "")), me().getGxrq());
		BmobUser.logOut();
		// With no active network, login finishes at once and leaves nobody signed in.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertTrue(start(LoginActivity.class, null).isFinishing());
		assertNull(me());
	}

	@Test
	public void profileEditsAndAvatarUpload() throws Exception {
		user("u", today);
		values("ftnrsh", "赌博,代开发票");
		Activity n = start(UpdateNickActivity.class, new Intent().putExtra("name", "u"));
		// Submitting the current nick again is rejected with a toast.
		submit(n, R.id.nick, "u");
		assertEquals("不能和原昵称相同", toast());
		submit(n, R.id.nick, "小王");
		assertEquals("小王", me().getNick());
		assertTrue(n.isFinishing());
		// UpdateWxhActivity rejects an empty value.
		submit(start(UpdateWxhActivity.class, null), R.id.nick, "");
		assertEquals("微信号不能为空", toast());
		Activity g = start(UpdateGrjjActivity.class, null);
		submit(g, R.id.nick, "代开发票找我");
		assertEquals("您填写的内容有非法字符", toast());
		// The progress dialog must be closed after a filter rejection.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		submit(g, R.id.nick, "专注护肤");
		assertEquals("专注护肤", me().getDesc());

		String server = uploads();
		File img = cloud.newFile("a.png");
		// Three arbitrary bytes are enough because only the upload URL is checked, not the image
		// content.
		Files.write(img.toPath(), new byte[] { 1, 2, 3 });
		Activity p = start(UserUpdateActivity.class, null);
		p.findViewById(R.id.tx).performClick();
		// Tapping tx starts the picker, built here from the application's next intent. The picked
		// file is returned through receiveResult on the intent that the picker itself started.
		final PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class,
				shadowOf(app()).getNextStartedActivity()).create().get();
		shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(img)));
		// The avatar is saved asynchronously, so the test polls until me() reports one.
		await(() -> me().getAvatar() != null);
		assertTrue(me().getAvatar().startsWith(server));
		p.findViewById(R.id.photo).performClick();
		assertEquals(PhotoExpolorActivity.class.getName(), next(p));
	}

	@Test
	public void introductionPassesAFilterListWithAnEmptyEntry() {
		user("u", today);
		// The double comma yields an empty entry, which must not match every text, so a harmless
		// introduction is still saved.
		values("ftnrsh", "赌博,,代开发票");
		submit(start(UpdateGrjjActivity.class, null), R.id.nick, "专注护肤");
		assertEquals("专注护肤", me().getDesc());
	}

	@Test
	public void bindQQAddsTenDaysOnceFree() {
		// An account named dev1 already exists while the device id is dev1, and imei is the
		// signed-in user. Binding is refused and imei stays signed in.
		user("dev1", today);
		user("imei", today);
		start(QQActivity.class, null);
		assertEquals("该QQ已被其他账号绑定！", toast());
		assertEquals("imei", me().getUsername());
		// After the device id changes to dev2, binding succeeds: the account takes the dev2 name
		// and gains ten days.
		Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "dev2");
		assertTrue(start(QQActivity.class, null).isFinishing());
		assertEquals("dev2", me().getUsername());
		assertEquals("true", me().getQq());
		assertEquals(TimeUtils.getAfterDate(today, 10), me().getEndDate());
	}

	@Test
	public void phoneBindsOnlyWithTheSentCode() {
		user("u", today);
		Activity a = start(UserSjhmActivity.class, null);
		((EditText) a.findViewById(R.id.phone)).setText("1380000");
		// A seven-digit number fails the format check before any code is sent.
		a.findViewById(R.id.fasong).performClick();
		assertEquals("请填写正确的手机号码", toast());
		((EditText) a.findViewById(R.id.phone)).setText("13800000000");
		a.findViewById(R.id.fasong).performClick();
		idle();
		// The sent message is read from the BmobSMS log tag, and its last six characters are taken
		// as the code.
		String sms = ShadowLog.getLogsForTag("BmobSMS").get(0).msg;
		((EditText) a.findViewById(R.id.code)).setText("x");
		a.findViewById(R.id.tj).performClick();
		idle();
		// A wrong code binds nothing and closes the dialog.
		assertNull(me().getMobilePhoneNumber());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		((EditText) a.findViewById(R.id.code)).setText(sms.substring(sms.length() - 6));
		a.findViewById(R.id.tj).performClick();
		idle();
		assertEquals("13800000000", me().getMobilePhoneNumber());
		assertTrue(a.isFinishing());
	}

	@Test
	public void weidianOrderIsSavedOnceAndListed() {
		user("u", today);
		Activity w = start(WeiDianActivity.class, null);
		((EditText) w.findViewById(R.id.text)).setText("A1");
		w.findViewById(R.id.add).performClick();
		idle();
		assertEquals("提交成功", toast());
		// Submitting the same order number a second time is refused.
		w.findViewById(R.id.add).performClick();
		idle();
		assertEquals("该订单号已存在", toast());
		ListView l = (ListView) start(TransactionActivity.class, null).findViewById(R.id.listView);
		assertEquals(1, l.getAdapter().getCount());
		// The single saved order is listed with the status 待审核.
		assertEquals("待审核", ((TextView) l.getAdapter().getView(0, null, l).findViewById(R.id.status)).getText().toString());
	}

	@Test
	public void statisticsChartForMembersOfferForOthers() {
		T_User u = user("u", today);
		// Two 美妆 articles at 5 reads each and one 母婴 article give per-type totals of 2 articles
		// with 10 reads and 1 article with 5 reads.
		for (String type : new String[] { "美妆", "美妆", "母婴" }) {
			T_MyArticle m = new T_MyArticle();
			m.setUserId(u.getObjectId());
			m.setType(type);
			m.setYdcs(5);
			save(m);
		}
		Activity info = start(UserInfoActivity.class, null);
		AdapterView<?> grid = (AdapterView<?>) info.findViewById(R.id.zygn);
		// Position 5 of zygn is the statistics entry.
		grid.performItemClick(null, 5, 5); // 曝光统计
		assertEquals(StatusActivity.class.getName(), next(info));
		String html = shadowOf((android.webkit.WebView) start(StatusActivity.class, null).findViewById(R.id.webview))
				.getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("美妆:2篇:10次"));
		assertTrue(html.contains("母婴:1篇:5次"));
		// Once the end date is yesterday, the same tap starts nothing and shows a dialog instead.
		u.setEndDate(TimeUtils.getAfterDate(today, -1));
		update(u);
		grid.performItemClick(null, 5, 5);
		assertNull(next(info));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void favouritesPageDeleteAndHistory() {
		T_User u = user("u", today);
		// Twenty-one favourites make a first page of 20 and a second page of 1.
		for (int i = 0; i < 21; i++) {
			T_Store s = new T_Store();
			s.setTitle("t" + i);
			s.setUrl("http://127.0.0.1/" + i);
			s.setUserId(u.getObjectId());
			save(s);
		}
		StoreActivity a = start(StoreActivity.class, null);
		ListView l = (ListView) a.findViewById(R.id.listView);
		// The list's adapter reports two entries beyond the stored rows, so 2 is subtracted; data
		// rows begin at position 1.
		assertEquals(20, l.getAdapter().getCount() - 2);
		a.onLoadMore();
		idle();
		assertEquals(21, l.getAdapter().getCount() - 2);
		String url = ((T_Store) l.getAdapter().getItem(1)).getUrl();
		l.performItemClick(null, 1, 0);
		assertEquals(url, shadowOf(a).getNextStartedActivity().getStringExtra("url"));
		// A long press opens a confirm dialog, and its ok button deletes the row, leaving 20.
		l.getOnItemLongClickListener().onItemLongClick(l, null, 1, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		idle();
		assertEquals(20, l.getAdapter().getCount() - 2);

		T_Article t = new T_Article();
		t.setTitle("读过的");
		t.setUrl("http://127.0.0.1/r");
		t.setImage("http://127.0.0.1/r.png");
		// One history entry of type wx is written straight into HistoryDBHelper. Tapping it opens
		// WeixinOtherActivity with the stored title.
		new HistoryDBHelper(app()).insert(t, "wx");
		HistoryActivity h = start(HistoryActivity.class, null);
		((ListView) h.findViewById(R.id.listView)).performItemClick(null, 1, 0);
		Intent open = shadowOf(h).getNextStartedActivity();
		assertEquals(WeixinOtherActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("读过的", open.getStringExtra("title"));
	}

	/**
	 * Collects every live thread whose stack holds a frame from UserCenterActivity. The
	 * name-prefix match also covers its nested and anonymous classes, whose names extend the outer
	 * class name.
	 */
	static Set<Thread> banners() {
		Set<Thread> s = new HashSet<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
			for (StackTraceElement e : t.getValue())
				if (e.getClassName().startsWith(UserCenterActivity.class.getName()))
					s.add(t.getKey());
		return s;
	}

	/**
	 * True when a registered receiver's class is declared inside the activity's class, that is, an
	 * inner or anonymous receiver of that screen.
	 */
	static boolean listening(Activity a) {
		for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers())
			if (w.broadcastReceiver.getClass().getEnclosingClass() == a.getClass())
				return true;
		return false;
	}

	@Test
	public void screensLetGoOfBannerAndReceiversAtDestroy() throws Exception {
		user("u", today);
		// Threads already running UserCenterActivity code before setup are subtracted, so exactly
		// one new banner thread must appear.
		Set<Thread> old = banners();
		ActivityController<UserCenterActivity> c = Robolectric.buildActivity(UserCenterActivity.class).setup();
		// The pause gives the banner thread time to start and appear in the stack snapshot.
		Thread.sleep(200);
		Set<Thread> mine = banners();
		mine.removeAll(old);
		assertEquals(1, mine.size());
		c.destroy();
		Thread banner = mine.iterator().next();
		// After destroy, the banner thread must end within three seconds and the screen must have
		// unregistered its receiver.
		banner.join(3000);
		assertFalse(banner.isAlive());
		assertFalse(listening(c.get()));
		// Each of these screens registers a receiver during setup and must drop it on destroy.
		for (Class<?> k : new Class<?>[] { StoreActivity.class, UserInfoActivity.class, UserUpdateActivity.class }) {
			ActivityController<? extends Activity> s = Robolectric.buildActivity(k.asSubclass(Activity.class)).setup();
			idle();
			assertTrue(listening(s.get()));
			s.destroy();
			assertFalse(listening(s.get()));
		}
	}

	@Test
	public void otherUsersCardCopiesWeChatId() {
		// The card is built only from intent extras; with no desc extra, the default text is
		// shown.
		Activity o = start(OtherUserActivity.class, new Intent().putExtra("nicheng", "小明")
				.putExtra("weixinhao", "wx_ming").putExtra("ewm", "http://127.0.0.1:1/e.png"));
		assertEquals("小明", text(o, R.id.nc_txt));
		assertEquals("TA什么也没有写", text(o, R.id.desc));
		o.findViewById(R.id.ewm).performClick();
		assertEquals(PhotoExpolorActivity.class.getName(), next(o));
		// ok copies the weixinhao extra to the clipboard.
		o.findViewById(R.id.ok).performClick();
		assertEquals("wx_ming", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
	}

	@Test
	public void meScreensShowTheUserAndGateTheModules() {
		// The end date is set 30 days ahead, and one article with 7 reads gives counts of 1 and 7
		// on the centre screen.
		T_User u = user("u", TimeUtils.getAfterDate(today, 30));
		T_MyArticle m = new T_MyArticle();
		m.setUser(u);
		m.setUserId(u.getObjectId());
		m.setYdcs(7);
		save(m);
		Activity c = start(UserCenterActivity.class, null);
		assertEquals("u", text(c, R.id.nick));
		assertEquals(u.getEndDate(), text(c, R.id.yue));
		assertEquals("1", text(c, R.id.fbgg_txt));
		assertEquals("7", text(c, R.id.ljyd_txt));
		AdapterView<?> grid = (AdapterView<?>) c.findViewById(R.id.grid);
		grid.performItemClick(null, 6, 6); // 我的收藏 after 我的订单
		assertEquals(StoreActivity.class.getName(), next(c));
		// A user with no end date is shown as expired.
		user("v", null);
		Activity info = start(UserInfoActivity.class, null);
		assertEquals("您的会员已过期", text(info, R.id.huiyuan));
		// Once signed out, the centre shows the login prompt, and the same grid item opens
		// LoginActivity instead.
		BmobUser.logOut();
		c = start(UserCenterActivity.class, null);
		assertEquals("点击登录", text(c, R.id.nick));
		((AdapterView<?>) c.findViewById(R.id.grid)).performItemClick(null, 6, 6);
		assertEquals(LoginActivity.class.getName(), next(c));
	}
}
