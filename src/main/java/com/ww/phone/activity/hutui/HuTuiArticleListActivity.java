/*
 * Lists the articles of the user whose id arrives in the userId extra, and opens a tapped
 * article's url and title in WebActivity. getList shows the loading view and hands the request,
 * together with this activity's handler, to HuTuiHttp. The reply comes back as message 1 carrying
 * a List of HuTuiArticle. The handler puts that list into the adapter, creating the adapter the
 * first time. Only that message hides the loading view.
 */
package com.ww.phone.activity.hutui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.hutui.adapter.HuTuiArticleAdapter;
import com.ww.phone.activity.hutui.entity.HuTuiArticle;
import com.ww.phone.activity.hutui.http.HuTuiHttp;
import com.ww.phone.util.AdvUtils;

import java.util.List;

public class HuTuiArticleListActivity extends MyActivity {
	
	private Activity mContext;
	private ListView listView;
	private HuTuiArticleAdapter starAdapter;
	private LinearLayout loading;
	
	/**
	 * The handler is built with the no-argument constructor while the activity is created, so it
	 * handles messages on the main thread and may update views.
	 */
	private Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:// 文章列表
				// msg.obj must be a List<HuTuiArticle>; the cast is unchecked.
				List<HuTuiArticle> list = (List<HuTuiArticle>) msg.obj;
				if(starAdapter == null) {
					starAdapter = new HuTuiArticleAdapter(mContext, list);
					listView.setAdapter(starAdapter);
				}else {
					starAdapter.setData(list);
					starAdapter.notifyDataSetChanged();
				}
				// An empty result still goes into the adapter, and then the user is told there is
				// no data.
				if(list.size() == 0){
					MsgDialog.show(mContext, "暂无数据");
				}
				loading.setVisibility(View.GONE);
				break;
			// Any other message code is ignored and leaves the loading view shown.
			default:
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hutui_article);
		
		mContext = this;
		setTitle("互推选择");
		findViewById(R.id.top).setVisibility(View.GONE);
		
		listView = (ListView) findViewById(R.id.listView);
		loading = (LinearLayout) findViewById(R.id.loading);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Intent intent = new Intent(mContext,WebActivity.class);
				// Rows exist only after the first list has arrived, and the adapter is created at
				// that same point, so starAdapter is set whenever a row can be tapped.
				intent.putExtra("url", starAdapter.getItem(position).getUrl());
				intent.putExtra("title", starAdapter.getItem(position).getTitle());
				startActivity(intent);
			}
		});
		
		getList();
		new AdvUtils().showBannerAd(this);
	}
	
	//查询对方的文章列表
	public void getList(){
		// The request is sent only when checkNet2 passes. Without a network, the loading view is
		// never shown.
		if (DeviceUtil.checkNet2(this)) {
			loading.setVisibility(View.VISIBLE);
			HuTuiHttp.getArticleList(getIntent().getStringExtra("userId"),handler);
		}
	}
	
}
