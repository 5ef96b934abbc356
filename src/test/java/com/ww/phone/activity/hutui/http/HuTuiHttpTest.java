/*
 * Tests HuTuiHttp.check, which counts the signed-in user's outstanding tasks, and the flows that
 * rely on it or on publishing. Only approved tasks where the current user's own side has not
 * shared are counted. Posting from the talk screen is blocked while that count is non-zero.
 * Publishing reports a failed lookup of the hall entry with a toast and closes its dialog.
 */
package com.ww.phone.activity.hutui.http;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.adv.MyArticleListActivity;
import com.ww.phone.activity.hutui.HuTuiArticleDetailActivity;
import com.ww.phone.activity.topic.TalkActivity;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_User;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HuTuiHttpTest {
	@Rule
	public Cloud cloud = new Cloud();

	/**
	 * Runs check synchronously. The -1 seed stays if the callback never fires, and idle drains the
	 * queue so n[0] is written before it is read.
	 */
	static int check() {
		final int[] n = { -1 };
		HuTuiHttp.check(new CountListener() {
			public void done(Integer c, BmobException e) {
				n[0] = c;
			}
		});
		idle();
		return n[0];
	}

	@Test
	public void anApprovedTaskNotSharedBlocksPostingUntilShared() {
		T_User li = user("li", false);
		T_User me = user("me", false);
		T_HuTuiTask t = task(me, li, "1");
		TalkActivity a = Robolectric.buildActivity(TalkActivity.class).setup().get();
		idle();
		// With an approved task unshared on my side, posting is refused and the tasks screen opens
		// on tab 2.
		a.findViewById(R.id.right_txt).performClick();
		idle();
		assertEquals("您有互推任务没有完成，请先完成互推任务", ShadowToast.getTextOfLatestToast());
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(2, open.getIntExtra("tab", -1));

		// Sharing as the cjr side clears the block, so the next post click opens the photo post
		// screen.
		Robolectric.buildActivity(HuTuiArticleDetailActivity.class, new Intent().putExtra("objectId", t.getObjectId())
				.putExtra("type", "cjr").putExtra("userId", li.getObjectId())
				.putExtra("idArticle", t.getFqrArticle().getObjectId())).setup().get().findViewById(R.id.fx)
				.performClick();
		idle();
		a.findViewById(R.id.right_txt).performClick();
		idle();
		assertEquals(".activity.topic.PhotoPostActivity", next(a));
	}

	@Test
	public void onlyApprovedTasksWithMySideUnsharedCount() {
		T_User li = user("li", false);
		T_User me = user("me", false);
		// Pending and refused tasks are never counted.
		task(me, li, "0");
		task(li, me, "2");
		assertEquals(0, check());
		T_HuTuiTask t = task(li, me, "1");
		assertEquals(1, check());
		// The other side sharing leaves my count at 1, because only my own flag matters.
		t.setCjrsffx("1");
		update(t);
		assertEquals(1, check());
		// From li's side the same task already has li's flag set, so it no longer counts.
		login("li");
		assertEquals(0, check());
	}

	@Test
	public void publishingReportsAFailedLookupOfTheHallEntry() {
		T_User me = user("me", true);
		article(me, "a");
		// A directory placed at the T_HuTuiZoom file path under the rule's root makes lookups of
		// that table fail, while the T_HuTui insert still succeeds.
		new File(cloud.getRoot(), "T_HuTuiZoom.json").mkdir();
		MyArticleListActivity a = Robolectric.buildActivity(MyArticleListActivity.class).setup().get();
		idle();
		click(a, R.id.listView, 0, R.id.hutui);
		assertEquals(1, rows("T_HuTui").size());
		assertEquals("发布失败，请重试", ShadowToast.getTextOfLatestToast());
		// On that failure the loading dialog is dismissed, not left open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

}
