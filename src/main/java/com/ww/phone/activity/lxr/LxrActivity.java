/*
 * Shows a list of contacts built from two string resource arrays, with each photo path prefixed by
 * a stored service URL, below a header view. Tapping a contact records it in the recent-contacts
 * database and returns its photo and name to the calling activity as the extras "zp" and "name",
 * then closes the screen. getLxr assigns the list field that both the adapter and the click
 * handler use, so a tapped position maps straight back to the same Lxr object.
 */
package com.ww.phone.activity.lxr;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.lxr.adapter.LxrAdapter;
import com.ww.phone.activity.lxr.db.LxrDBHelper;
import com.ww.phone.activity.lxr.entity.Lxr;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.util.AdvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 */
public class LxrActivity extends MyActivity {
	
	private ListView				listView;// 联系人列表
	/**
	 * Assigned by getLxr and read by the click listener, which shifts each position down by one
	 * because of the header.
	 */
	List<Lxr> 	list;
	private LinearLayout 			cylxr;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lxr_main);
		// 设置软键盘和界面的处理
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("联系人");
		listView = (ListView) findViewById(R.id.listView);
		// The header must be added before setAdapter, and it takes list position 0, so every
		// contact sits one position higher than its index in list. The header is not selectable,
		// so a tap on it reaches no item click.
		addTop();
		new AdvUtils().showOpenBannerAd(this);
		// getLxr runs here, before any click can arrive, so list is never null inside the
		// listener.
		listView.setAdapter(new LxrAdapter(this,this.getLxr()));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 记录所选联系人，并返回其头像和昵称（列表有头部视图，下标减一）
				new LxrDBHelper(LxrActivity.this).insertTable(list.get(position-1));
				Intent data = new Intent();
				// The photo value is already a full address: the service URL joined to the
				// resource path.
				data.putExtra("zp", list.get(position-1).getPhoto()); 
				data.putExtra("name", list.get(position-1).getName());
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
	
	public void addTop(){
		View topView = LayoutInflater.from(this).inflate(R.layout.lxr_main_top, null, false);
		listView.addHeaderView(topView, null, false);
		cylxr=(LinearLayout) topView.findViewById(R.id.cylxr);
		List<Lxr> list=new LxrDBHelper(this).getList();
		for (int i = 0; i < list.size(); i++) {
		}
	}

	/*
	 * 获取联系人数据
	 */
	private List<Lxr> getLxr() {
		list = new ArrayList<Lxr>();
		String[] nicks = getResources().getStringArray(R.array.lxrnicks); // 昵称
		String[] photos = getResources().getStringArray(R.array.lxrphotos);// 头像
		
		String serviceUrl = new ValueDBHelper(this).getValueByKey("serviceUrl").getValue();
		
		// Only complete name and photo pairs are built; for example, 10 nicks and 8 photos give 8
		// contacts.
		int max = nicks.length;
		if (max > photos.length) {
			max = photos.length;
		}
		for (int i = 0; i < max; i++) {
			Lxr lxr = new Lxr();
			// The id is the array index as text, for example "3"; LxrDBHelper uses it to decide
			// between update and insert, so picking the same contact again refreshes its row.
			lxr.setId(i+"");
			lxr.setName(nicks[i]);
			lxr.setPhoto(serviceUrl+photos[i]);
			list.add(lxr);
		}
		return list;
	}
}
