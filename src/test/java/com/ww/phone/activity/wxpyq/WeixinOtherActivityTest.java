/*
 * Follows an article through WeixinOtherActivity: the page served by Pages is fetched, rewritten
 * into a cached HTML file named from url.hashCode(), recorded in history and kept in favourites. A
 * chosen ad is then merged into the article before PreviewActivity saves and shares it. setUp
 * serves the article and signs in a non-member before every test, and tearDown stops the server.
 * open reads the url field, so a test that swaps the page must assign url first.
 */
package com.ww.phone.activity.wxpyq;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.sun.net.httpserver.HttpServer;
import com.ww.core.util.FileUtil;
import com.ww.core.widget.DetailView;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.Pages;
import com.ww.phone.activity.adv.MyAdvListActivity;
import com.ww.phone.activity.user.db.HistoryDBHelper;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_Store;
import com.ww.phone.util.Constants;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeixinOtherActivityTest {
	@Rule
	public Cloud cloud = new Cloud();
	private HttpServer pages;
	private String url;

	@Before
	public void setUp() throws Exception {
		pages = Pages.serve("/a", "<html><body><div id=\"js_content\"><p>正文</p><img data-src=\"x.png\"></div></body></html>");
		url = Pages.url(pages, "/a");
		user("u", false);
	}

	@After
	public void tearDown() {
		pages.stop(0);
	}

	private WeixinOtherActivity open() throws Exception {
		final WeixinOtherActivity a = Robolectric.buildActivity(WeixinOtherActivity.class, new Intent()
				.putExtra("title", "标题").putExtra("url", url).putExtra("image", "i.png").putExtra("gzh", "公众号").putExtra("time", "2020-01-02")
				.putExtra("source", "kansha")).setup().get();
		// The bottom ad button becoming visible is taken as the sign that loading has finished, so
		// the cache file and history can be read right after.
		await(() -> a.findViewById(R.id.addbottom).getVisibility() == View.VISIBLE);
		return a;
	}

	@Test
	public void articleIsFetchedCachedRecordedAndKeptInFavourites() throws Exception {
		WeixinOtherActivity a = open();
		// The cache path is Constants.PATH plus the page address's hash code plus .html, the same
		// key the activity writes under.
		String html = FileUtil.getString(Constants.PATH + url.hashCode() + ".html", "utf-8");
		// The cached page carries the title as an h2, the time and account name on one line, the
		// body of js_content, and the data-src attribute rewritten as src.
		assertTrue(html, html.contains("<h2>标题</h2>") && html.contains("2020-01-02 公众号") && html.contains("<p>正文</p>")
				&& html.contains("src=\"x.png\""));
		assertEquals(url, new HistoryDBHelper(a).getList().get(0).getUrl());

		a.findViewById(R.id.right_txt).performClick();
		idle();
		assertEquals(1, count(T_Store.class));
	}

	@Test
	public void articleAddressIsFetchedAsGivenWithItsLineBreaks() throws Exception {
		HttpServer other = Pages.serve("/https-guide",
				"<html><body><div id=\"js_content\"><p>教程</p><script>var a = 1; // 计数\nvar b = 2;</script></div></body></html>");
		try {
			// The path contains https and the script has a // comment followed by a newline;
			// keeping the newline stops the comment from swallowing the next statement.
			url = Pages.url(other, "/https-guide");
			open();
			String html = FileUtil.getString(Constants.PATH + url.hashCode() + ".html", "utf-8");
			assertTrue(html, html.contains("<p>教程</p>") && html.contains("var a = 1; // 计数\nvar b = 2;"));
		} finally {
			other.stop(0);
		}
	}

	@Test
	public void myAdGoesAtTheMarkerAndTheSavedArticleIsSharedAndCounted() throws Exception {
		// The adv_localtion_bottom value is the marker the ad is placed in front of, and the
		// objectId text in sharetongji is replaced by the article's uuid in the shared page.
		values("adv_localtion_bottom", "<div id=\"adv_bottom\"></div>",
				"sharetongji", "<i>tj objectId</i>");
		uploads();
		WeixinOtherActivity a = open();
		a.findViewById(R.id.addbottom).performClick();
		idle();
		Intent adv = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MyAdvListActivity.class.getName(), adv.getComponent().getClassName());
		// Returning the picked ad as html and objectId, as MyAdvListActivity would, leads the
		// activity to open PreviewActivity next.
		shadowOf(a).receiveResult(adv, Activity.RESULT_OK,
				new Intent().putExtra("html", "<p>我的广告</p>").putExtra("objectId", "ad1"));

		final PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		final DetailView content = (DetailView) p.findViewById(R.id.content);
		await(() -> content.getText().contains("<p>我的广告</p><div id=\"adv_bottom\"></div>"));
		p.findViewById(R.id.bc).performClick();
		await(() -> count(T_MyArticle.class) == 1);
		p.findViewById(R.id.fx).performClick();
		// The share is done once getYdcs() reports 3.
		await(() -> mine().get(0).getYdcs() == 3);
		T_MyArticle t = mine().get(0);
		// The mark joins url.hashCode(), the slot name bottom and the ad objectId ad1.
		assertEquals(url.hashCode() + "bottomad1", t.getMark());
		// The \A delimiter makes Scanner return the whole response as one token.
		String shared = new java.util.Scanner(new java.net.URL(t.getH5()).openStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(shared, shared.contains("<i>tj " + t.getUuid() + "</i>") && shared.contains("<p>我的广告</p>"));
		System.clearProperty("upload.host");
	}

	private static List<T_MyArticle> mine() {
		// The listener writes into this array; a null result means the callback had not run by the
		// time idle returned.
		final Object[] got = new Object[1];
		new BmobQuery<T_MyArticle>().findObjects(new FindListener<T_MyArticle>() {
			public void done(List<T_MyArticle> list, BmobException e) {
				got[0] = list;
			}
		});
		idle();
		return (List<T_MyArticle>) got[0];
	}
}
