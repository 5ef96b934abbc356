/*
 * Full-screen image browser that pages through pictures by swiping. onCreate copies the Photo
 * array from the intent, builds one ImageView per photo for the pager and opens at the requested
 * index. The title shows the position and the count, e.g. "2/5", and is updated on every page
 * change.
 */
package com.ww.core.activity.image;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.R;
import com.ww.core.activity.MyActivity;
import com.ww.core.widget.viewpage.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览: extras photos (Photo 数组), index (起始位置); 左右滑动翻页
 */
public class PhotoExpolorActivity extends MyActivity {
	private final List<Photo> photos = new ArrayList<Photo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_showimage);
		// Every element must be a Photo; if the extra is missing, the list stays empty.
		Object[] extra = (Object[]) getIntent().getSerializableExtra("photos");
		if (extra != null) {
			for (Object o : extra) {
				photos.add((Photo) o);
			}
		}
		BitmapUtils bitmapUtils = new BitmapUtils(this);
		List<View> views = new ArrayList<View>();
		for (Photo p : photos) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			bitmapUtils.display(iv, p.getImage());
			views.add(iv);
		}
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ViewPagerAdapter(views));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showTitle(position);
			}
		});
		int index = getIntent().getIntExtra("index", 0);
		// An out-of-range start falls back to the first page, e.g. index 7 with 3 photos shows
		// "1/3".
		if (index < 0 || index >= photos.size()) {
			index = 0;
		}
		pager.setCurrentItem(index);
		// The title is set explicitly because the listener may not fire when the starting page is
		// already selected.
		showTitle(index);
	}

	private void showTitle(int position) {
		setTitle((position + 1) + "/" + photos.size());
	}
}
