/*
 * Hosts child activities as tabs inside an ActivityGroup: setTabs builds one radio button per
 * title and keeps the matching Intent list, and setCurrentTab starts that Intent through the
 * LocalActivityManager and shows its window's decor view in tabLayout. findView must run after any
 * setContentView so tabLayout and radiogroup point into the current layout; it also resets
 * currentTab so the next setCurrentTab always loads. Nothing is shown until setCurrentTab is
 * called after setTabs.
 */
package com.ww.core.widget.tab;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ww.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部标签页: 每个标签是一个 Intent 打开的子界面, 显示在 tabLayout 中.
 * 子类换布局后需调用 findView() (布局要有 core_tab 的 id).
 */
@SuppressWarnings("deprecation")
public class MyTabActivity extends ActivityGroup {
	private FrameLayout tabLayout;
	private RadioGroup radiogroup;
	private List<Intent> intents = new ArrayList<Intent>();
	/**
	 * Index of the tab on screen, -1 when none.
	 */
	private int currentTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_tab);
		findView();
	}

	public void findView() {
		tabLayout = (FrameLayout) findViewById(R.id.tabLayout);
		radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
		currentTab = -1;
	}

	public void setTitle(String title, boolean showBack) {
		// Title and back views are optional in the layout, so each is null-checked.
		TextView titleView = (TextView) findViewById(R.id.title);
		if (titleView != null) {
			titleView.setText(title);
		}
		View back = findViewById(R.id.back);
		if (back != null) {
			back.setVisibility(showBack ? View.VISIBLE : View.GONE);
			back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	public void setTabs(List<String> titles, List<Intent> intents) {
		// Kept by reference; titles and intents must line up by index.
		this.intents = intents;
		radiogroup.removeAllViews();
		for (int i = 0; i < titles.size(); i++) {
			final int index = i;
			RadioButton tab = new RadioButton(this);
			// Each tab needs its own id for RadioGroup to track which one is checked.
			tab.setId(View.generateViewId());
			tab.setText(titles.get(i));
			tab.setButtonDrawable(null);
			tab.setGravity(android.view.Gravity.CENTER);
			tab.setTextColor(getResources().getColor(R.color.tab_unselected, null));
			tab.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setCurrentTab(index);
				}
			});
			// Zero width with weight 1 splits the row evenly among the tabs.
			radiogroup.addView(tab, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
	}

	public void setCurrentTab(int index) {
		// Out-of-range indexes and the tab already shown do nothing.
		if (index < 0 || index >= intents.size() || index == currentTab) {
			return;
		}
		currentTab = index;
		for (int i = 0; i < radiogroup.getChildCount(); i++) {
			RadioButton tab = (RadioButton) radiogroup.getChildAt(i);
			tab.setChecked(i == index);
			tab.setTextColor(getResources().getColor(i == index ? R.color.tab_selected : R.color.tab_unselected, null));
		}
		tabLayout.removeAllViews();
		Intent intent = intents.get(index);
		// Each tab's activity is keyed "tab" + index in the LocalActivityManager.
		View child = getLocalActivityManager().startActivity("tab" + index, intent).getDecorView();
		// A view can have only one parent, so the decor view is detached before it goes into
		// tabLayout.
		if (child.getParent() != null) {
			((ViewGroup) child.getParent()).removeView(child);
		}
		tabLayout.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
