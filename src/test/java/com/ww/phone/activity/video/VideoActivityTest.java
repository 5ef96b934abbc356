/*
 * Checks that VideoActivity loads T_YouKu rows from the backend, lists the higher bfcs first and
 * writes the rows to the VideoDBHelper cache. It also checks that tapping a video opens
 * DetailActivity, which lists that video's comments and sends its url to WebActivity.
 */
package com.ww.phone.activity.video;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import cn.bmob.v3.BmobObject;

import com.ww.core.activity.WebActivity;
import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.video.db.VideoDBHelper;
import com.ww.phone.activity.video.entity.Video;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_YouKu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	/** A backend comment row on a video. */
	static class T_YouKu_Pl extends BmobObject {
		/**
		 * These plain fields are saved as the comment's columns; idYouKu links the comment to its
		 * video by objectId.
		 */
		T_User user;
		String content, idYouKu;
	}

	/**
	 * Saves a video whose url ends with its title, so the play intent's url can be predicted.
	 */
	static T_YouKu video(String title, int bfcs) {
		T_YouKu v = new T_YouKu();
		v.setTitle(title);
		v.setBfcs(bfcs);
		v.setUrl("http://127.0.0.1:1/" + title);
		return save(v);
	}

	@Test
	public void videosComeFromTheBackendAreCachedAndOneShowsItsComments() throws Exception {
		video("a", 5);
		T_YouKu b = video("b", 9);
		T_YouKu_Pl pl = new T_YouKu_Pl();
		pl.user = user("u", false);
		pl.content = "好课";
		pl.idYouKu = b.getObjectId();
		save(pl);
		final VideoActivity a = Robolectric.buildActivity(VideoActivity.class).setup().get();
		final GridView grid = (GridView) a.findViewById(R.id.grid);
		// The grid fills asynchronously, so the test waits until both rows are present.
		await(() -> grid.getCount() == 2);
		assertEquals("b", ((Video) grid.getAdapter().getItem(0)).getTitle());
		// Both videos must also be in the local cache.
		assertEquals(2, new VideoDBHelper(a).getVideoList(4).size());

		// Tapping position 0 passes video b's objectId to DetailActivity as idYouKu.
		grid.performItemClick(null, 0, 0);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(b.getObjectId(), it.getStringExtra("idYouKu"));
		DetailActivity d = Robolectric.buildActivity(DetailActivity.class, it).setup().get();
		idle();
		// The detail list holds the app's own T_YouKu_Pl bean, read back from the row saved
		// through the nested class.
		assertEquals("好课", ((com.ww.phone.bean.T_YouKu_Pl) adapter(d, R.id.listView).getItem(0)).getContent());
		d.findViewById(R.id.play).performClick();
		Intent play = shadowOf(d).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("http://127.0.0.1:1/b", play.getStringExtra("url"));
	}
}
