/*
 * Drives the topic feed in TalkActivity and the posting flow through PhotoPostActivity and
 * ImagePreviewActivity under Robolectric, with rows read and written through the Cloud rule's
 * static helpers. Each test seeds T_Talk rows or filter words, builds an activity, lets pending
 * work run with idle() or await(), and then checks the list adapter, toasts, dialogs or stored
 * rows. The posting tests chain activities by hand: the intent one activity started is read from
 * its shadow and used to build the next, and results are passed back with receiveResult.
 */
package com.ww.phone.activity.topic;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.topic.entity.T_Talk;
import com.ww.phone.activity.topic.entity.Talk;
import com.ww.phone.activity.topic.entity.TalkDbHelper;
import com.ww.phone.bean.T_User;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalkActivityTest {
	@Rule
	public Cloud cloud = new Cloud();
	/**
	 * Base address returned by uploads(); the image field of a saved post is expected to start
	 * with it.
	 */
	private String server;

	@Before
	public void backend() throws Exception {
		server = uploads();
	}

	/**
	 * Builds and fully sets up TalkActivity, then idles so the first page has loaded before any
	 * assertion.
	 */
	static TalkActivity feed() {
		TalkActivity a = Robolectric.buildActivity(TalkActivity.class).setup().get();
		idle();
		return a;
	}

	@Test
	public void feedNewestFirstIn20s() {
		T_User u = user("li", false);
		// Twenty-two posts make one full page of 20 plus a second page of 2.
		for (int i = 0; i < 22; i++) {
			T_Talk t = new T_Talk();
			t.setUser(u);
			t.setContent("帖子" + i);
			t.setImage("http://127.0.0.1:1/" + i + ".png");
			save(t);
		}
		TalkActivity a = feed();
		assertEquals(20, adapter(a, R.id.listView).getCount());
		// 帖子21 was saved last, so finding it at position 0 shows the feed is newest first.
		assertEquals("帖子21", ((com.ww.phone.activity.topic.entity.Talk) adapter(a, R.id.listView).getItem(0)).getContent());
		// Loading more appends the remaining 2 rows, for 22 in all.
		a.onLoadMore();
		idle();
		assertEquals(22, adapter(a, R.id.listView).getCount());
	}

	@Test
	public void rowsShowTheirOwnToggleAndPictures() {
		T_User u = user("li", false);
		T_Talk t = new T_Talk();
		t.setUser(u);
		t.setContent("短帖");
		t.setImage("http://127.0.0.1:1/a.png");
		save(t);
		t = new T_Talk();
		t.setUser(u);
		t.setContent("1<br>2<br>3<br>4<br>5<br>6<br>7<br>8");
		t.setImage("");
		save(t);
		TalkActivity a = feed();
		ListView list = (ListView) a.findViewById(R.id.listView);
		// The first data row comes after any header views, so the header count is used as the
		// child index.
		View row = list.getChildAt(list.getHeaderViewsCount());
		TextView open = (TextView) row.findViewById(R.id.open);
		// The newest post is the eight-line one, so its row shows the open toggle, and its picture
		// grid is hidden because its image is empty.
		assertEquals(View.VISIBLE, open.getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.id_post_images).getVisibility());

		// After the toggle is tapped, the same row view is rebound to position 1, the short post
		// with a picture. The row must then show that post's own state: label reset, five max
		// lines and toggle hidden, rather than keep the long post's expanded state.
		open.performClick();
		adapter(a, R.id.listView).getView(1, row, list);
		idle();
		assertEquals("查看全文", open.getText().toString());
		assertEquals(5, ((TextView) row.findViewById(R.id.content)).getMaxLines());
		assertEquals(View.GONE, open.getVisibility());
	}

	@Test
	public void theFeedCacheClearsAfterItWasRead() {
		// Exercises TalkDbHelper directly: one saved Talk is read back, and delete() leaves the
		// cache empty.
		Talk t = new Talk();
		t.setId("a");
		t.setImage("");
		TalkDbHelper db = new TalkDbHelper(app());
		db.saveList(java.util.Arrays.asList(t));
		assertEquals(1, db.getList().size());
		db.delete();
		assertEquals(0, db.getList().size());
	}

	@Test
	public void reviewModeShowsTheBundledPosts() {
		// Per the test's name, open(2) puts the app in review mode, where the feed lists exactly
		// three bundled posts without any seeded rows.
		open(2);
		assertEquals(3, adapter(feed(), R.id.listView).getCount());
	}

	@Test
	public void postTextAndPicturesOncePerDay() throws Exception {
		// ftnrsh holds comma-separated filter words; the text 代开发票 used below contains 发票 and must
		// be rejected.
		values("ftnrsh", "赌博,发票");
		user("me", false);
		TalkActivity a = feed();
		a.findViewById(R.id.right_txt).performClick();
		idle();
		// PhotoPostActivity is built from the intent that TalkActivity started when right_txt was
		// tapped.
		final PhotoPostActivity p = Robolectric.buildActivity(PhotoPostActivity.class, shadowOf(a).getNextStartedActivity())
				.setup().get();
		GridView grid = (GridView) p.findViewById(R.id.id_post_images);
		grid.performItemClick(null, 0, 0);
		// Picking two PNGs after tapping position 0 leaves three items in the grid.
		pick(png(cloud.getRoot(), "1.png"), png(cloud.getRoot(), "2.png"));
		assertEquals(3, grid.getAdapter().getCount());

		grid.performItemClick(null, 0, 0);
		Intent preview = shadowOf(p).getNextStartedActivity();
		ImagePreviewActivity v = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
		v.findViewById(R.id.right_txt).performClick();
		// The preview keeps its popup in the private field mPopup, so the test reads it by
		// reflection.
		android.widget.PopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(v, "mPopup");
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.id_delete_btn).performClick();
		// Deleting one of the two pictures leaves the preview titled 1/1.
		assertEquals("1/1", ((android.widget.TextView) v.findViewById(R.id.title)).getText().toString());
		v.findViewById(R.id.back).performClick();
		// The preview's result is handed back to PhotoPostActivity by hand, and the post screen
		// then drops the deleted picture, leaving two grid items.
		shadowOf(p).receiveResult(preview, Activity.RESULT_OK, shadowOf(v).getResultIntent());
		assertEquals(2, grid.getAdapter().getCount());

		EditText text = (EditText) p.findViewById(R.id.id_post_text);
		text.setText("代开发票");
		p.findViewById(R.id.right_txt).performClick();
		idle();
		assertEquals("您填写的内容有非法字符", ShadowToast.getTextOfLatestToast());
		text.setText("今天的新品");
		p.findViewById(R.id.right_txt).performClick();
		// Posting finishes the activity only after the upload and save are done, so the test waits
		// on isFinishing instead of a single idle().
		await(p::isFinishing);
		List<JsonObject> rows = rows("T_Talk");
		assertEquals(1, rows.size());
		assertEquals("今天的新品", rows.get(0).get("content").getAsString());
		// A new post is stored with a zan of 100.
		assertEquals(100, rows.get(0).get("zan").getAsInt());
		// With one picture left, the image field is the upload server followed by a single path
		// with no comma.
		assertTrue(rows.get(0).get("image").getAsString().matches(java.util.regex.Pattern.quote(server) + "/[^,]+"));

		// A second post on the same day is refused: a dialog shows and T_Talk still holds one row.
		PhotoPostActivity again = Robolectric.buildActivity(PhotoPostActivity.class).setup().get();
		again.findViewById(R.id.right_txt).performClick();
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, rows("T_Talk").size());
	}

	@Test
	public void aFailedPostEndsTheSpinnerAndTheNextOneSavesItsOwnPictures() throws Exception {
		values("ftnrsh", "发票");
		user("vip", true);
		final PhotoPostActivity p = Robolectric.buildActivity(PhotoPostActivity.class).setup().get();
		GridView grid = (GridView) p.findViewById(R.id.id_post_images);
		grid.performItemClick(null, 0, 0);
		pick(png(cloud.getRoot(), "1.png"), png(cloud.getRoot(), "2.png"));
		// Making a directory named T_Talk.json under the Cloud root forces the save to fail, so
		// the test reaches the 发布失败 toast and can check that the progress dialog was dismissed.
		java.io.File table = new java.io.File(cloud.getRoot(), "T_Talk.json");
		table.mkdir();
		p.findViewById(R.id.right_txt).performClick();
		await(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Removing the directory lets the retry save.
		table.delete();
		grid.performItemClick(null, 0, 0);
		Intent preview = shadowOf(p).getNextStartedActivity();
		ImagePreviewActivity v = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
		v.findViewById(R.id.right_txt).performClick();
		((android.widget.PopupWindow) org.robolectric.util.ReflectionHelpers.getField(v, "mPopup")).getContentView()
				.findViewById(R.id.id_delete_btn).performClick();
		v.findViewById(R.id.back).performClick();
		shadowOf(p).receiveResult(preview, Activity.RESULT_OK, shadowOf(v).getResultIntent());
		p.findViewById(R.id.right_txt).performClick();
		await(p::isFinishing);
		// One of the two pictures was deleted before the retry, so the saved image field holds a
		// single URL and no pictures left over from the failed attempt.
		assertEquals(1, rows("T_Talk").get(0).get("image").getAsString().split(",").length);
	}

}
