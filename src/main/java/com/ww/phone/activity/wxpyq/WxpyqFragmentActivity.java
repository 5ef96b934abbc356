/*
 * Builds a paged screen with one WxpyqFragment per category from Constants.getData(), plus a
 * horizontally scrolling row of text tabs above the ViewPager. Tabs and fragments are created in
 * the same loop, so tab i and page i always describe the same category. A tab click moves the
 * pager, and the pager's page-change callback recolors and centers the tabs, so both paths end in
 * selectTab. The header title comes from the launching intent's "title" extra.
 */
package com.ww.phone.activity.wxpyq;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.main.entity.NewsClassify;
import com.ww.phone.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈广告植入: one WxpyqFragment page per article category, with a scrolling tab row.
 */
public class WxpyqFragmentActivity extends FragmentActivity {
	private HorizontalScrollView mColumnHorizontalScrollView;
	private LinearLayout mRadioGroup_content;
	private ViewPager mViewPager;
	/**
	 * Filled during field initialization, before onCreate runs, and never replaced, so the set of
	 * tabs and pages is fixed for the life of the activity.
	 */
	private List<NewsClassify> newsClassify = Constants.getData();
	private List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_main);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mColumnHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
		mRadioGroup_content = (LinearLayout) findViewById(R.id.mRadioGroup_content);
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);
		for (int i = 0; i < newsClassify.size(); i++) {
			final int index = i;
			TextView column = new TextView(this);
			column.setText(newsClassify.get(i).getTitle());
			column.setTextSize(16);
			column.setPadding(30, 20, 30, 20);
			column.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(index);
				}
			});
			mRadioGroup_content.addView(column);
			// Each page gets its category title as "text" and a fixed "source" of "kansha" through
			// its arguments bundle.
			Bundle data = new Bundle();
			data.putString("text", newsClassify.get(i).getTitle());
			data.putString("source", "kansha");
			WxpyqFragment fragment = new WxpyqFragment();
			fragment.setArguments(data);
			fragments.add(fragment);
		}
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// Highlights the first tab at launch, because setting the adapter does not report the
		// initial page through onPageSelected.
		selectTab(0);
	}

	private void selectTab(int position) {
		// Every tab is repainted, so only the selected one stays red and the previous selection
		// goes back to dark gray.
		for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
			((TextView) mRadioGroup_content.getChildAt(i)).setTextColor(i == position ? Color.RED : Color.DKGRAY);
		}
		View tab = mRadioGroup_content.getChildAt(position);
		// Centers the tab. The scroll x is the tab's left edge, minus half the strip width, plus
		// half the tab width. With left 600, tab width 120 and strip width 720, that is 600 - 360
		// + 60 = 300, which puts the tab's center (660) in the middle of the visible strip.
		// Negative results for the first tabs are clamped to 0 by the scroll view.
		mColumnHorizontalScrollView.smoothScrollTo(tab.getLeft() - mColumnHorizontalScrollView.getWidth() / 2 + tab.getWidth() / 2, 0);
	}
}
