/*
 * Shows browsing history from HistoryDBHelper in a pull list and opens a tapped entry in
 * WeixinOtherActivity. The first load in onCreate, onRefresh and onLoadMore all end in getList.
 * getList rereads the whole stored list and hands it to setAdapter, so load-more repeats the same
 * full read rather than paging.
 */
package com.ww.phone.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.user.adapter.StoreAdapter;
import com.ww.phone.activity.user.db.HistoryDBHelper;
import com.ww.phone.activity.wxpyq.WeixinOtherActivity;
import com.ww.phone.bean.T_Store;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史
 * 
 */
public class HistoryActivity extends MyActivity implements XListView.IXListViewListener {

	Activity context;
	private XListView listView;
	private List<T_Store> list = new ArrayList<T_Store>();
	
	private StoreAdapter storeAdapter;
	private int px = 100000000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_store);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("浏览历史");
		context = this;
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.hideHeader();
		listView.hideFooter();
		listView.setXListViewListener(this);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(context, WeixinOtherActivity.class);
				// Adapter items are read at position-1, so list position 1 maps to adapter item 0.
				// The six extras copy that item's fields for the next screen.
				intent.putExtra("title", storeAdapter.getItem(position-1).getTitle());
				intent.putExtra("source", storeAdapter.getItem(position-1).getSource());
				intent.putExtra("url", storeAdapter.getItem(position-1).getUrl());
				intent.putExtra("image", storeAdapter.getItem(position-1).getImage());
				intent.putExtra("gzh", storeAdapter.getItem(position-1).getGzh());
				intent.putExtra("type", storeAdapter.getItem(position-1).getType());
				startActivity(intent);
			}
		});
		onRefresh();
	}

	@Override
	public void onRefresh() {
		px = 100000000;
		getList();
	}

	@Override
	public void onLoadMore() {
		// When offline, only the loading indicator is stopped and the stored list is not reread.
		if (DeviceUtil.checkNet2(context)) {
			getList();
		}else {
			listView.stopLoadMore();
		}
	}

	@Override
	public void stopLoad() {

	}

	@Override
	public void getList() {
		// A new helper is created for each load, and its result replaces the list field.
		list = new HistoryDBHelper(context).getList();
		setAdapter();
	}
	
	private void setAdapter() {
		// The adapter is created once. Later loads swap its data and notify it, keeping the same
		// adapter on the list.
		if (storeAdapter == null) {
			storeAdapter = new StoreAdapter(context,list);
			listView.setAdapter(storeAdapter);
		}else {
			storeAdapter.setData(list);
			storeAdapter.notifyDataSetChanged();
		}
		
		// An empty result shows a message and hides the footer again, so no load-more row remains.
		if (list.size() == 0) {
			MsgDialog.show(context, "暂无数据");
			listView.hideFooter();
		}
		// Always ends the load-more state, whether or not data came back.
		listView.stopLoadMore();
	}
	
}
