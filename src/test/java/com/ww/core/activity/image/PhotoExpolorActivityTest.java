/*
 * Starts PhotoExpolorActivity with three photos and index 1. It checks that the pager opens on
 * that page and that the title shows a 1-based "position/count" that follows paging.
 */
package com.ww.core.activity.image;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ww.core.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoExpolorActivityTest {

	@Test
	public void showsPhotoAtIndexAndPagesToNext() {
		List<Photo> photos = new ArrayList<Photo>();
		for (int i = 0; i < 3; i++) {
			Photo p = new Photo();
			// The paths point at no files, so no images load. The test checks only paging and the
			// title.
			p.setImage("/nonexistent/" + i + ".jpg");
			p.setName("");
			photos.add(p);
		}
		// The list is passed as an Object array under "photos", with the starting page under
		// "index".
		Intent in = new Intent().putExtra("photos", photos.toArray()).putExtra("index", 1);
		PhotoExpolorActivity a = Robolectric.buildActivity(PhotoExpolorActivity.class, in).setup().get();
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		TextView title = (TextView) a.findViewById(R.id.title);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// Page 1 of 3 is shown as "2/3" because the title counts from 1.
		assertEquals("2/3", title.getText().toString());
		pager.setCurrentItem(2);
		// Moving the pager updates the title, so the title is tied to page changes and not only to
		// the start index.
		assertEquals("3/3", title.getText().toString());
	}
}
