/*
 * Checks the signed-in user's article list: opening an article, sharing it from the detail screen,
 * deleting after a confirmation, and publishing to the hall. Articles start at 5 reads through
 * Cloud.article, so changed counts show up directly in the stored rows.
 */
package com.ww.phone.activity.adv;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyArticleListActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Test
	public void myArticlesOpenShareAndDelete() throws Exception {
		T_User me = user("me", false);
		article(me, "a");
		article(me, "b");
		MyArticleListActivity a = Robolectric.buildActivity(MyArticleListActivity.class).setup().get();
		idle();
		assertEquals(2, adapter(a, R.id.listView).getCount());
		T_MyArticle first = (T_MyArticle) adapter(a, R.id.listView).getItem(0);

		ListView list = (ListView) a.findViewById(R.id.listView);
		// A click on row 0 must start the detail screen with that article's H5 address in "url".
		list.performItemClick(null, 0, 0);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(first.getH5(), open.getStringExtra("url"));
		MyArticleDetailActivity d = Robolectric.buildActivity(MyArticleDetailActivity.class, open).setup().get();
		d.findViewById(R.id.fx).performClick();
		idle();
		// Sharing the opened article takes its read count from 5 to 8, while the other article
		// stays at 5.
		for (JsonObject r : rows("T_MyArticle"))
			assertEquals(r.get("objectId").getAsString().equals(first.getObjectId()) ? 8 : 5, r.get("ydcs").getAsInt());

		click(a, R.id.listView, 1, R.id.shanchu);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		idle();
		assertEquals(1, adapter(a, R.id.listView).getCount());
		// Deleting row 1 leaves only the first article in the table.
		assertEquals(first.getObjectId(), rows("T_MyArticle").get(0).get("objectId").getAsString());
	}

	@Test
	public void publishToTheHallIsForMembersAndListsFor15Days() throws Exception {
		T_User me = user("me", false);
		article(me, "a");
		MyArticleListActivity a = Robolectric.buildActivity(MyArticleListActivity.class).setup().get();
		idle();
		click(a, R.id.listView, 0, R.id.hutui);
		// A non-member's publish click writes no T_HuTui row.
		assertEquals(0, rows("T_HuTui").size());
		member(me);

		click(a, R.id.listView, 0, R.id.hutui);
		// For a member the listing ends 15 days after today, on both T_HuTui and its T_HuTuiZoom
		// row; that row also records 1 for fbcs and 5 for bgcs.
		String end = TimeUtils.getAfterDate(TimeUtils.getToday(), 15);
		assertEquals(end, rows("T_HuTui").get(0).get("endDate").getAsString());
		JsonObject zoom = rows("T_HuTuiZoom").get(0);
		assertEquals(end, zoom.get("endDate").getAsString());
		assertEquals(1, zoom.get("fbcs").getAsInt());
		assertEquals(5, zoom.get("bgcs").getAsInt());
	}
}
