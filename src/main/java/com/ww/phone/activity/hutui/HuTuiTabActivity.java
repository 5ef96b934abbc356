/*
 * Builds a four-tab screen with one child activity per tab, in the same order as the tab titles.
 * It opens the tab given by the tab extra, which defaults to 0, and shows a banner ad.
 */
package com.ww.phone.activity.hutui;

import android.content.Intent;
import android.os.Bundle;

import com.ww.core.widget.tab.MyTabActivity;
import com.ww.phone.util.AdvUtils;

import java.util.ArrayList;
import java.util.List;

public class HuTuiTabActivity extends MyTabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setTitle("我的互推", true);
		
		List<String> tabs = new ArrayList<String>();
		tabs.add("我的申请");
		tabs.add("待我审核");
		tabs.add("待我转发");
		tabs.add("效果统计");
		
		List<Intent> intents = new ArrayList<Intent>();

		Intent intent1 = new Intent(this, HuTuiWdsqActivity.class);
		Intent intent2 = new Intent(this, HuTuiWdshActivity.class);
		Intent intent3 = new Intent(this, HuTuiWddbActivity.class);
		Intent intent4 = new Intent(this, HuTuiXgtjActivity.class);

		intents.add(intent1);
		intents.add(intent2);
		intents.add(intent3);
		intents.add(intent4);

		// Titles and intents are paired by position, so both lists must keep the same order and
		// length.
		setTabs(tabs, intents);
		
		int tab = getIntent().getIntExtra("tab", 0);
		System.out.println("tab====="+tab);
		setCurrentTab(tab);
		
		new AdvUtils().showBannerAd(this);
	}


}
