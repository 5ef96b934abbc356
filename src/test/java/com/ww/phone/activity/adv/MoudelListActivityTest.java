/*
 * Drives the ad-template screens end to end against the local backend. The template list opens an
 * editor, a picture is picked and uploaded to the local upload server, and the built HTML is saved
 * as a T_MyAdv row. Each test starts from an empty folder given by the Cloud rule, and backend()
 * points uploads at the local server and keeps its base URL. The checks on sign-in, membership and
 * links are read from what the list starts next or from what gets saved.
 */
package com.ww.phone.activity.adv;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.bean.T_Moudel;
import com.ww.phone.bean.T_MyAdv;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoudelListActivityTest {
	@Rule
	public Cloud cloud = new Cloud();
	private String server;

	@Before
	public void backend() throws Exception {
		server = uploads();
	}

	static void moudel(String title, String vip, int px) {
		T_Moudel m = new T_Moudel();
		m.setTitle(title);
		// vip is a string: "true" marks a members-only template, and null an open one.
		m.setVip(vip);
		m.setPx(px);
		m.setHtml("<section class='RankEditor'><p id='biaoti'>标题</p><img id='tupian' src=''></section>");
		save(m);
	}

	static String savedHtml() {
		final String[] html = { null };
		new BmobQuery<T_MyAdv>().findObjects(new FindListener<T_MyAdv>() {
			public void done(List<T_MyAdv> list, BmobException e) {
				// Gives the first T_MyAdv row's HTML, or "" when there are none; it stays null if
				// the callback has not run.
				html[0] = list.isEmpty() ? "" : list.get(0).getHtml();
			}
		});
		idle();
		return html[0];
	}

	MoudelListActivity templates() {
		// The positions the tests use follow px: 自定义 (1) at 0, 简约 (2) at 1 and the members-only 会员
		// (3) at 2.
		moudel("会员", "true", 3);
		moudel("自定义", null, 1);
		moudel("简约", null, 2);
		MoudelListActivity a = Robolectric.buildActivity(MoudelListActivity.class).setup().get();
		idle();
		return a;
	}

	@Test
	public void templateToEditorSavesTheAdWithTheUploadedPicture() throws Exception {
		user("me", false);
		final MoudelListActivity a = templates();
		assertEquals("简约", ((T_Moudel) adapter(a, R.id.listView).getItem(1)).getTitle());
		click(a, R.id.listView, 1, R.id.sy);
		Intent edit = shadowOf(a).getNextStartedActivity();
		final AdvEditActivity e = Robolectric.buildActivity(AdvEditActivity.class, edit).setup().get();
		((EditText) e.findViewById(R.id.text)).setText("春季大促");
		e.findViewById(R.id.image).performClick();
		pick(png(cloud.getRoot(), "a.png"));
		e.findViewById(R.id.build).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return e.isFinishing();
			}
		});
		String html = savedHtml();
		assertTrue(html, html.contains("春季大促") && html.contains(server));
		assertTrue(a.isFinishing());
	}

	@Test
	public void diyEditorBuildsTheAdFromTextPictureAndLink() throws Exception {
		user("me", false);
		MoudelListActivity a = templates();
		click(a, R.id.listView, 0, R.id.sy);
		final DiyEditActivity d = Robolectric.buildActivity(DiyEditActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		((EditText) d.findViewById(R.id.text)).setText("加我微信");
		((EditText) d.findViewById(R.id.href)).setText("ftp://x");
		// This build runs with an ftp link and no picture yet; the empty result below shows that
		// neither build saved anything.
		d.findViewById(R.id.build).performClick();
		d.findViewById(R.id.image).performClick();
		pick(png(cloud.getRoot(), "b.png"));
		d.findViewById(R.id.jian).performClick();
		d.findViewById(R.id.build).performClick();
		idle();
		// Both earlier builds kept the ftp link, so nothing may be saved until the link is an http
		// one.
		assertEquals("", savedHtml());
		((EditText) d.findViewById(R.id.href)).setText("http://127.0.0.1/shop");
		d.findViewById(R.id.build).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return d.isFinishing();
			}
		});
		String html = savedHtml();
		// The jian click left width='90%' on the picture, and the accepted http link is kept as
		// the href.
		assertTrue(html, html.contains("加我微信") && html.contains("width='90%'") && html.contains("href='http://127.0.0.1/shop'"));
	}

	@Test
	public void diyEditorEndsLoadingWhenSignedOutAndReportsAFailedSave() throws Exception {
		user("me", false);
		MoudelListActivity a = templates();
		click(a, R.id.listView, 0, R.id.sy);
		final DiyEditActivity d = Robolectric.buildActivity(DiyEditActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		d.findViewById(R.id.image).performClick();
		pick(png(cloud.getRoot(), "c.png"));
		final View loading = d.findViewById(R.id.loading);
		// Signed out, the build must still hide the loading view rather than leave it showing.
		BmobUser.logOut();
		d.findViewById(R.id.build).performClick();
		await(() -> loading.getVisibility() == View.GONE);
		assertEquals(View.GONE, loading.getVisibility());

		login("me");
		// Making T_MyAdv.json a directory makes the save fail, which must show the toast and keep
		// the editor open.
		new File(cloud.getRoot(), "T_MyAdv.json").mkdir();
		d.findViewById(R.id.build).performClick();
		await(() -> loading.getVisibility() == View.GONE);
		assertEquals("保存失败，请重试", ShadowToast.getTextOfLatestToast());
		assertFalse(d.isFinishing());
	}

	@Test
	public void vipTemplateNeedsMembershipAndTemplatesNeedSignIn() {
		MoudelListActivity a = templates();
		click(a, R.id.listView, 2, R.id.sy);
		// With no user, the members-only template sends the user to sign-in.
		assertEquals(".activity.user.LoginActivity", next(a));
		{
			com.ww.phone.bean.T_User u = profile("old", false);
			// An end date long past makes this user a non-member, so a dialog opens and nothing
			// starts.
			u.setEndDate("2000-01-01");
			signUp(u);
		}
		click(a, R.id.listView, 2, R.id.sy);
		assertEquals(null, next(a));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		user("vip", true);
		click(a, R.id.listView, 2, R.id.sy);
		assertEquals(".activity.adv.AdvEditActivity", next(a));
	}
}
