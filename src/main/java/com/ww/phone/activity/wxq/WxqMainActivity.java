/*
 * Shows a menu of three rows, each opening a different group-finding screen, followed by a banner
 * ad from AdvUtils. The screen title comes from the launching intent's "title" extra.
 */
package com.ww.phone.activity.wxq;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;

/**
 * 加入微信群：按分类、按城市找群，搜索群
 */
public class WxqMainActivity extends MyActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxq_main);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("title"));

		// names and activitys are parallel arrays: entry i labels the row that starts
		// activitys[i], so a new row needs an entry in both at the same index.
		String[] names = { "按分类找群", "按城市找群", "搜索群" };
		final Class<?>[] activitys = { WxqHyActivity.class, WxqCsActivity.class, WxqSsActivity.class };
		LinearLayout list = (LinearLayout) findViewById(R.id.list);
		for (int i = 0; i < names.length; i++) {
			// Inflating against list with attachToRoot false gives the row the container's layout
			// params. The row is then added explicitly below.
			View v = LayoutInflater.from(this).inflate(R.layout.wxq_main_item, list, false);
			((TextView) v.findViewById(R.id.name)).setText(names[i]);
			// Each listener captures its own copy of the index, so each row starts its own
			// activity.
			final int p = i;
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startActivity(new Intent(WxqMainActivity.this, activitys[p]));
				}
			});
			list.addView(v);
		}
		new AdvUtils().showBannerAd(this);
	}
}
