/*
 * Robolectric tests that start PreviewActivity from intent extras and check two things against the
 * backend held by the Cloud rule. The first checks that the ad HTML is placed before the marker
 * div. It also checks that saving uploads exactly one T_MyArticle whose HTML file keeps the ad and
 * has the tracking text filled in with that record's uuid. The second checks that sharing an
 * article whose mark is already on file adds to that record's ydcs and does not create a second
 * row.
 */
package com.ww.phone.activity.main;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.util.FileUtil;
import com.ww.core.widget.DetailView;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.bean.T_MyArticle;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void adGoesAtTheTopMarkerAndSavingUploadsTheArticle() throws Exception {
		user("u", false);
		// The value stored under "sharetongji" replaces the same word in the page body. The
		// assertion on the saved file expects its "objectId" part to become the new article's
		// uuid.
		values("adv_localtion_top", "<div id=\"adv_top\"></div>",
				"sharetongji", "<i>tj objectId</i>");
		PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("title", "标题")
				.putExtra("mark", "m1").putExtra("location", "top").putExtra("html", "<p>广告</p>")
				.putExtra("content", "<body><div id=\"adv_top\"></div>正文sharetongji</body>")).setup().get();
		final DetailView content = (DetailView) p.findViewById(R.id.content);
		// With location "top", the ad HTML lands directly in front of the adv_top div, so the text
		// reads ad, then marker, then body.
		await(() -> content.getText().contains("<p>广告</p><div id=\"adv_top\"></div>正文"));
		p.findViewById(R.id.bc).performClick();
		await(() -> count(T_MyArticle.class) == 1);
		final T_MyArticle[] t = new T_MyArticle[1];
		// The query reads back the single row that was just saved. The callback fills t[0] only
		// while idle() runs the pending work.
		new BmobQuery<T_MyArticle>().findObjects(new FindListener<T_MyArticle>() {
			public void done(List<T_MyArticle> list, BmobException e) {
				t[0] = list.get(0);
			}
		});
		idle();
		assertEquals("m1", t[0].getMark());
		String saved = FileUtil.getString(t[0].getHtml().getFileUrl(), "utf-8");
		assertTrue(saved, saved.contains("<p>广告</p>") && saved.contains("<i>tj " + t[0].getUuid() + "</i>"));
	}

	@Test
	public void sharingAnArticleUploadedBeforeCountsTheShareOnThatRecord() throws Exception {
		T_MyArticle old = new T_MyArticle();
		old.setUserId(user("u", false).getObjectId());
		old.setMark("m1");
		old.setYdcs(0);
		save(old);
		PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("title", "标题")
				.putExtra("mark", "m1").putExtra("content", "<body>正文</body>")).setup().get();
		p.findViewById(R.id.fx).performClick();
		// The pre-existing row starts at ydcs 0, and one tap on fx is expected to raise it to 3.
		await(() -> rows("T_MyArticle").get(0).get("ydcs").getAsInt() == 3);
		// A count of one shows that the share reused the saved row matched by mark "m1" and did
		// not insert a new one.
		assertEquals(1, count(T_MyArticle.class));
		assertEquals(3, rows("T_MyArticle").get(0).get("ydcs").getAsInt());
	}
}
