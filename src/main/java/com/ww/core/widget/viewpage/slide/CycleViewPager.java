/*
 * Runs an image carousel as a Fragment: setData puts the given ImageViews into a ViewPager through
 * CycleAdapter and builds one indicator dot per real image, onPageSelected tracks currentPosition
 * and moves the dot, and the wheel Runnable on a main-thread Handler turns a page every time
 * milliseconds. In cycle mode the two copy pages are left for the real page they stand for by a
 * jump without animation once scrolling settles. Call order matters: onCreateView must have run,
 * setCycle comes before setData, and setWheel after setData.
 */
package com.ww.core.widget.viewpage.slide;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ww.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图 (Fragment). 循环时 views 为 [末张副本, 1..n, 首张副本], 点击回调的 position 从 1 开始.
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {
	/**
	 * Pages in adapter order; the same instance never appears twice.
	 */
	private final List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<ADInfo> infos = new ArrayList<ADInfo>();
	private ImageView[] indicators = new ImageView[0];
	private View content;
	private LinearLayout indicatorLayout;
	private ViewPager viewPager;
	private ImageCycleViewListener mImageCycleViewListener;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Delay in milliseconds between automatic page turns.
	 */
	private int time = 5000;
	/**
	 * Adapter index counted as current; in cycle mode it is always a real page, never a copy.
	 */
	private int currentPosition = 0;
	/**
	 * True from a drag until the pager goes idle; the wheel skips turns meanwhile.
	 */
	private boolean isScrolling = false;
	private boolean isCycle = false;
	private boolean isWheel = false;

	public interface ImageCycleViewListener {
		void onImageClick(ADInfo info, int position, View imageView);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_cycle_viewpager_contet, container, false);
		content = view.findViewById(R.id.layout_viewager_content);
		viewPager = (ViewPager) view.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
		return view;
	}

	public void setData(List<ImageView> views, List<ADInfo> list, ImageCycleViewListener listener) {
		mImageCycleViewListener = listener;
		infos = list;
		imageViews.clear();
		// An empty list hides the whole carousel and leaves adapter and dots untouched.
		if (views.size() == 0) {
			content.setVisibility(View.GONE);
			return;
		}
		content.setVisibility(View.VISIBLE);
		for (ImageView v : views) {
			// 同一个 ImageView 只能有一个父布局, 重复出现时用副本
			imageViews.add(imageViews.contains(v) ? copy(v) : v);
		}
		// Cycle mode with more than two views leaves the two copies out of the dot count; e.g. 3
		// images passed as 5 views give 3 dots.
		int count = isCycle && views.size() > 2 ? views.size() - 2 : views.size();
		indicators = new ImageView[count];
		indicatorLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		for (int i = 0; i < count; i++) {
			View v = inflater.inflate(R.layout.view_cycle_viewpager_indicator, indicatorLayout, false);
			indicators[i] = (ImageView) v.findViewById(R.id.image_indicator);
			indicatorLayout.addView(v);
		}
		// Keeps up to three pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(new CycleAdapter());
		// Cycle mode starts on index 1, the first real image, while dot 0 is lit.
		currentPosition = isCycle && views.size() > 2 ? 1 : 0;
		viewPager.setCurrentItem(currentPosition);
		setIndicator(0);
	}

	/**
	 * Makes a second ImageView with the same scale type and a new drawable from the constant state
	 * when there is one, otherwise the same drawable instance; listeners and layout params are not
	 * carried over.
	 */
	private ImageView copy(ImageView v) {
		ImageView c = new ImageView(v.getContext());
		c.setScaleType(v.getScaleType());
		Drawable d = v.getDrawable();
		if (d != null) {
			c.setImageDrawable(d.getConstantState() != null ? d.getConstantState().newDrawable() : d);
		}
		return c;
	}

	private void setIndicator(int selected) {
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(i == selected ? R.drawable.icon_point_pre : R.drawable.icon_point);
		}
	}

	public void setIndicatorCenter() {
		// Needs the indicator layout to sit in a RelativeLayout; moves the dots from the right
		// edge to the centre.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorLayout.getLayoutParams();
		params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);
	}

	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	public boolean isCycle() {
		return isCycle;
	}

	public void setWheel(boolean isWheel) {
		this.isWheel = isWheel;
		// Removing first keeps at most one pending turn when this is called again.
		handler.removeCallbacks(wheel);
		// Starts only if pages already exist, so it must follow setData.
		if (isWheel && imageViews.size() > 1) {
			handler.postDelayed(wheel, time);
		}
	}

	public void setTime(int time) {
		this.time = time;
		// Reschedules the wheel with the new delay.
		setWheel(isWheel);
	}

	private final Runnable wheel = new Runnable() {
		public void run() {
			// Returning without reposting ends the loop once the activity is gone or finishing,
			// the wheel is off, or fewer than two pages remain.
			if (getActivity() == null || getActivity().isFinishing() || !isWheel || imageViews.size() < 2) {
				return;
			}
			if (!isScrolling) {
				// If the pager still sits on a copy page, first jump to its real page without
				// animation.
				if (viewPager.getCurrentItem() != currentPosition) {
					viewPager.setCurrentItem(currentPosition, false);
				}
				// Example: 5 views at index 3 animate to 4, the first-image copy, which
				// onPageSelected maps back to 1; without cycle the modulo wraps from the last page
				// to 0.
				viewPager.setCurrentItem((currentPosition + 1) % imageViews.size(), true);
			}
			// Reposts even during a drag, so turns resume after it.
			handler.postDelayed(this, time);
		}
	};

	@Override
	public void onPageSelected(int position) {
		int max = imageViews.size() - 1;
		currentPosition = position;
		// Example with 5 views, max 4: index 0 maps to 3, index 4 maps to 1, and the dot is
		// currentPosition minus 1.
		if (isCycle && max > 1) {
			// 滑到副本时, 停下后跳回对应的真实页
			if (position == 0) {
				currentPosition = max - 1;
			} else if (position == max) {
				currentPosition = 1;
			}
			setIndicator(currentPosition - 1);
		} else {
			setIndicator(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			isScrolling = true;
		} else if (state == ViewPager.SCROLL_STATE_IDLE) {
			isScrolling = false;
			// Settled on a copy page: jump to the real page recorded in onPageSelected without
			// animation.
			if (viewPager.getCurrentItem() != currentPosition) {
				viewPager.setCurrentItem(currentPosition, false);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onDestroy() {
		// Stops pending turns so the Runnable does not run after the fragment is destroyed.
		handler.removeCallbacks(wheel);
		super.onDestroy();
	}

	private class CycleAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView v = imageViews.get(position);
			if (v.getParent() != null) {
				((ViewGroup) v.getParent()).removeView(v);
			}
			// The listener is set again each time the page is instantiated and reads
			// currentPosition at click time.
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					if (mImageCycleViewListener == null) {
						return;
					}
					// infos holds only real images, so cycle mode subtracts the leading copy; an
					// index outside infos is ignored.
					int index = isCycle && imageViews.size() > 2 ? currentPosition - 1 : currentPosition;
					if (index >= 0 && index < infos.size()) {
						mImageCycleViewListener.onImageClick(infos.get(index), currentPosition, view);
					}
				}
			});
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
