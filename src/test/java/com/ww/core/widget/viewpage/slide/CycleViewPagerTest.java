/*
 * Hosts CycleViewPager in an activity and feeds it four slides for two infos, with the same
 * ImageView at index 1 and index 3. It checks the pager size, the start page, one indicator dot
 * per info, that clicks map back to their info and position, and that the timed wheel advances and
 * wraps.
 */
package com.ww.core.widget.viewpage.slide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ww.core.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CycleViewPagerTest {

	@Test
	public void sameImageViewTwiceIsShownAndClicksMapToInfos() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(a);
		root.setId(View.generateViewId());
		a.setContentView(root);
		CycleViewPager cycle = new CycleViewPager();
		// commitNow creates the fragment's views right away, so setData below finds the pager.
		a.getFragmentManager().beginTransaction().add(root.getId(), cycle).commitNow();

		List<ADInfo> infos = new ArrayList<ADInfo>();
		for (int i = 0; i < 2; i++) {
			ADInfo info = new ADInfo();
			info.setContent(i + "");
			infos.add(info);
		}
		ImageView first = ViewFactory.getImageView(a, R.drawable.icon_point_pre);
		List<ImageView> views = new ArrayList<ImageView>();
		views.add(ViewFactory.getImageView(a, R.drawable.icon_point));
		// In cycle mode, index 0 and index 3 are copies at the two ends and 1..2 are the real
		// slides. `first` fills both index 1 and its copy at 3.
		views.add(first);
		views.add(ViewFactory.getImageView(a, R.drawable.icon_point));
		views.add(first);
		final List<String> clicked = new ArrayList<String>();
		cycle.setCycle(true);
		cycle.setData(views, infos, new CycleViewPager.ImageCycleViewListener() {
			public void onImageClick(ADInfo info, int position, View imageView) {
				clicked.add(info.getContent() + "@" + position);
			}
		});
		cycle.setWheel(true);
		cycle.setTime(6000);
		cycle.setIndicatorCenter();

		ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
		// The pager still holds four children even though one ImageView instance was passed twice.
		assertEquals(4, pager.getChildCount());
		assertEquals(1, pager.getCurrentItem());
		// There is one indicator dot per info, not per slide view.
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.layout_viewpager_indicator)).getChildCount());
		first.performClick();

		// Waiting the 6000 ms wheel interval moves the pager from the first real slide to the
		// second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(2, pager.getCurrentItem());
		views.get(2).performClick();
		// past the copy of the first slide the wheel goes on from the real first slide
		pager.setCurrentItem(3, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(2, pager.getCurrentItem());
		assertEquals("[0@1, 1@2]", clicked.toString());
	}
}
