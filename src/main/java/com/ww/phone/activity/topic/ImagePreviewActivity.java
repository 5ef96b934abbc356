/*
 * Full-screen pager over the image paths given in the "list" extra, opening at "index", where the
 * shown picture can be removed. delete() moves the current path from mList into delList and
 * rebuilds the pages. finish() runs on every way out, back press included, so the caller always
 * gets delList with RESULT_OK, empty if nothing was removed. Removing the last picture closes the
 * screen.
 */
package com.ww.phone.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.phone.R;
import com.ww.phone.activity.topic.utils.PopupDeleteImage;

import java.util.ArrayList;

/**
 * Pages through the chosen pictures; 删除 removes the shown one. Closing returns the removed
 * paths as "delList".
 */
public class ImagePreviewActivity extends MyActivity {

	private ViewPager mPager;
	private ArrayList<String> mList;
	private ArrayList<String> delList = new ArrayList<String>();
	private PopupDeleteImage mPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic_image_preview);
		// A copy, so removals never touch the intent's list; the "list" extra must be present.
		mList = new ArrayList<String>(getIntent().getStringArrayListExtra("list"));
		mPager = (ViewPager) findViewById(R.id.vp_pager);
		mPager.setAdapter(adapter);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {
				setTitle((position + 1) + "/" + mList.size());
			}

			public void onPageScrolled(int position, float offset, int pixels) {
			}

			public void onPageScrollStateChanged(int state) {
			}
		});
		int index = getIntent().getIntExtra("index", 0);
		mPager.setCurrentItem(index);
		setTitle((index + 1) + "/" + mList.size());
		mPopup = new PopupDeleteImage(this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopup.dismiss();
				// Any click in the popup dismisses it, but only the delete button removes a
				// picture.
				if (v.getId() == R.id.id_delete_btn) {
					delete();
				}
			}
		});
		setRightText("删除", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopup.show();
			}
		});
	}

	private void delete() {
		// Example: [a, b, c] showing b leaves mList [a, c] and delList [b], and the pager then
		// shows c at the same index.
		delList.add(mList.remove(mPager.getCurrentItem()));
		if (mList.size() == 0) {
			finish();
			return;
		}
		// getItemPosition answers POSITION_NONE, so this rebuilds every page. Without it the pager
		// would keep showing views for shifted positions.
		adapter.notifyDataSetChanged();
		setTitle((mPager.getCurrentItem() + 1) + "/" + mList.size());
	}

	@Override
	public void finish() {
		// The result is set here rather than in delete() so closing without deleting still returns
		// an empty list.
		setResult(RESULT_OK, new Intent().putStringArrayListExtra("delList", delList));
		super.finish();
	}

	private PagerAdapter adapter = new PagerAdapter() {
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView iv = new ImageView(ImagePreviewActivity.this);
			// Each page gets its own BitmapUtils to load its path.
			new BitmapUtils(ImagePreviewActivity.this).display(iv, mList.get(position));
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	};
}
