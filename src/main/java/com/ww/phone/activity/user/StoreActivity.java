/*
 * Shows the current user's saved articles (T_Store) in a paged pull-to-load list backed by Bmob
 * queries. The first page is cached as JSON under "wdsc" in LocalDBHelper, so onCreate can show it
 * at once before refreshing from the network. px holds the px of the last loaded item, and the
 * value 100000000 marks a fresh load from the start. A "store" broadcast triggers a refresh.
 */
package com.ww.phone.activity.user;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.user.adapter.StoreAdapter;
import com.ww.phone.activity.user.http.StoreHttp;
import com.ww.phone.activity.wxpyq.WeixinOtherActivity;
import com.ww.phone.bean.T_Store;
import com.ww.phone.bean.T_User;

import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends MyActivity implements XListView.IXListViewListener {
	Activity context;
	private XListView listView;
	private StoreAdapter storeAdapter;
	private List<T_Store> list = new ArrayList<T_Store>();
	/**
	 * 100000000 means no page has been loaded since the last refresh. getList reads it to choose
	 * skip 0 and to replace rather than append the list.
	 */
	private int px = 100000000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_store);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));  
		setTitle("我的收藏");
		context = this;
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.hideHeader();
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(context, WeixinOtherActivity.class);
				// Positions are shifted down by one before reaching the adapter, so list row 1
				// maps to adapter item 0.
				intent.putExtra("title", storeAdapter.getItem(position - 1).getTitle());
				intent.putExtra("source", storeAdapter.getItem(position - 1).getSource());
				intent.putExtra("url", storeAdapter.getItem(position - 1).getUrl());
				intent.putExtra("image", storeAdapter.getItem(position - 1).getImage());
				intent.putExtra("gzh", storeAdapter.getItem(position - 1).getGzh());
				intent.putExtra("type", storeAdapter.getItem(position - 1).getType());
				startActivity(intent);
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				final AlertDialog alert = new AlertDialog(context);
				alert.show("温馨提示", "您确定要删除吗", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the delete request is sent here. The list is not changed locally.
						StoreHttp.delete(context, storeAdapter.getItem(position - 1).getObjectId());
						alert.cancel();
					}
				});
				return true;
			}
		});
		// With a cache, the cached rows are shown at once and a refresh runs quietly. Without one,
		// a progress dialog covers the first load.
		String cached = new LocalDBHelper(context).getValue("wdsc");
		if (cached != null) {
			Gson gson = new Gson();
			list = gson.fromJson(cached,
					new TypeToken<List<T_Store>>() {
					}.getType());
			setAdapter();
			if (DeviceUtil.checkNet(context)) {
				onRefresh();
			}
		} else {
			if (DeviceUtil.checkNet(context)) {
				showProgressDialog();
				onRefresh();
			}
		}
		BroadcastUtil.registerReceiver(this, receiver, new String[]{"store"});//绑定广播接收器
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	BroadcastReceiver receiver = new BroadcastReceiver(){
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("store")){
				onRefresh();
			}
		}
    };
    
	public void onRefresh() {
		if (DeviceUtil.checkNet2(context)) {
			// Resetting to the sentinel makes the next getList start at skip 0 and replace the
			// whole list.
			px = 100000000;
			getList();
		}
	}

	public void onLoadMore() {
		if (DeviceUtil.checkNet2(context)) {
			getList();
		} else {
			listView.stopLoadMore();
		}
	}

	@Override
	public void stopLoad() {
	}

	public void getList() {
		BmobQuery<T_Store> bq = new BmobQuery<T_Store>();
		bq.order("-createdAt");
		bq.setLimit(20);
		// Loading more skips the rows already held. For example, after a refresh of 20 rows the
		// next query uses skip 20, and a reply of 5 rows grows the list to 25.
		bq.setSkip(px == 100000000 ? 0 : list.size());
		// The query is limited to the signed-in user's own rows, newest first.
		bq.addWhereEqualTo("userId", BmobUser.getCurrentUser(T_User.class).getObjectId());
		bq.findObjects(new FindListener<T_Store>() {
			@Override
			public void done(List<T_Store> object, BmobException e) {
				if (e == null) {
					if (object.size() > 0) {
						if(px==100000000){
							// Only a fresh first page is cached, so the cache always holds at most
							// one page of 20 rows.
							list = object;
							Gson gson = new Gson();
							new LocalDBHelper(context).setValue("wdsc",gson.toJson(list));
						}else{
							list.addAll(object);
						}
						// Taking px from the last row moves px away from the sentinel, so later
						// calls append rows until onRefresh resets it.
						px = object.get(object.size()-1).getPx();
						setAdapter();
					}else{
						// An empty reply while px is still the sentinel means the user has no
						// saved items. Otherwise it means the end of the list was reached.
						if(px!=100000000){
							MsgDialog.show(context, "没有更多内容了");
						}else{
							MsgDialog.show(context, "暂无数据");
						}
					}
				} else {
					Logger.info("-----------" + e.getMessage());
				}
				// Runs on both success and error, so the dialog from onCreate never stays open.
				hideProgressDialog();
			}
		});
	}
	
	private void setAdapter(){
		if (storeAdapter == null) {
			storeAdapter = new StoreAdapter(context, list);
			listView.setAdapter(storeAdapter);
		} else {
			storeAdapter.setData(list);
			storeAdapter.notifyDataSetChanged();
		}
		// Fewer than 20 rows in total means everything fits on one page, so the load-more footer
		// is hidden.
		if (list.size() < 20) {
			listView.hideFooter();
		}
		listView.stopLoadMore();
	}
}
