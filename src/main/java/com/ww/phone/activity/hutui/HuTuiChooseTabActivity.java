/*
 * Hosts two tabs, one for the other user's articles and one for the current user's own. One
 * article id is collected from each tab through the htxz broadcast, and then a T_HuTuiTask is
 * saved. The receiver stores whichever of dfwzid and wdwzid the broadcast carries and marks the
 * matching label as chosen. The bottom button checks that both ids are set before save builds a
 * task linking the current user, the user from the userId extra and the two articles. On success,
 * the other user gets a review push and the screen closes.
 */
package com.ww.phone.activity.hutui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.core.widget.tab.MyTabActivity;
import com.ww.phone.R;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.PushHttp;

import java.util.ArrayList;
import java.util.List;

public class HuTuiChooseTabActivity extends MyTabActivity {
	
	private Activity context;
	
	/**
	 * Id of the other user's chosen article, null until an htxz broadcast supplies it.
	 */
	private String dfwzid;
	/**
	 * Id of the current user's chosen article, set the same way from the wdwzid extra.
	 */
	private String wdwzid;
	
	private LinearLayout loading;
	private TextView xzdf,xzzj;
	
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast may carry either id or both. A missing extra leaves the earlier choice
			// in place, so the two tabs can be used in any order.
			if(intent.getAction().equals("htxz")) {// 选择广播
				String dfwzid_ = intent.getStringExtra("dfwzid");
				String wdwzid_ = intent.getStringExtra("wdwzid");
				if(dfwzid_!=null) {
					dfwzid = dfwzid_;
					xzdf.setText("已选择");
					xzdf.setTextColor(context.getResources().getColor(R.color.blue));
				}
				if(wdwzid_!=null) {
					wdwzid = wdwzid_;
					xzzj.setText("已选择");
					xzzj.setTextColor(context.getResources().getColor(R.color.blue));
				}
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hutui_tab);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        
        context = this;
		findView();
		setTitle("互推", true);
		
		xzdf = (TextView) findViewById(R.id.xzdf);
		xzzj = (TextView) findViewById(R.id.xzzj);
		loading = (LinearLayout) findViewById(R.id.loading);
		
		List<String> tabs = new ArrayList<String>();
		tabs.add("选择对方的");
		tabs.add("选择自己的");
		
		List<Intent> intents = new ArrayList<Intent>();

		Intent intent1 = new Intent(this, HuTuiArticleListActivity.class);
		// Only the first tab gets the other user's id. The second tab's intent carries no extras.
		intent1.putExtra("userId", getIntent().getStringExtra("userId"));
		Intent intent2 = new Intent(this, HuiTuiMyArticleListActivity.class);

		intents.add(intent1);
		intents.add(intent2);

		setTabs(tabs, intents);
		
		// The tab extra selects the starting tab and defaults to 0.
		int tab = getIntent().getIntExtra("tab", 0);
		System.out.println("tab====="+tab);
		setCurrentTab(tab);
		
		// The labels are looked up before this registration, so the receiver can update xzdf and
		// xzzj from the first broadcast on.
		BroadcastUtil.registerReceiver(HuTuiChooseTabActivity.this, receiver, 
				new String[] {"htxz"});
		
		findViewById(R.id.addbottom).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The other user's article is checked first, so when neither is chosen only that
				// prompt appears.
				if(dfwzid==null) {
					MsgDialog.show(context, "请选择对方的文章");
				}else if(wdwzid==null){
					MsgDialog.show(context, "请选择自己的文章");
				}else {
					if(DeviceUtil.checkNet(context)){
						loading.setVisibility(View.VISIBLE);
						save();
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	private void save() {
		T_HuTuiTask t = new T_HuTuiTask();
		// The creator is the current user. The other user and both articles are referenced only by
		// objectId, through new objects that carry nothing but the id.
		t.setCjr(BmobUser.getCurrentUser(T_User.class));
		
		T_User user = new T_User();
		user.setObjectId(getIntent().getStringExtra("userId"));
		t.setFqr(user);
		T_MyArticle cjrArticle = new T_MyArticle();
		cjrArticle.setObjectId(wdwzid);
		t.setCjrArticle(cjrArticle);
		// Both share flags and the status start at "0".
		t.setCjrsffx("0");
		T_MyArticle fqrArticle = new T_MyArticle();		
		fqrArticle.setObjectId(dfwzid);
		t.setFqrArticle(fqrArticle);
		t.setFqrsffx("0");
		t.setZt("0");
		t.save(new SaveListener<String>() {

			@Override
			public void done(String objectid, BmobException e) {
				if (e == null) {
					// The push goes to the userId from the launching intent, the same user that
					// was set as fqr.
					PushHttp.push2User(context, getIntent().getStringExtra("userId"), "审核提醒","有人申请和您互推", "htsh");
					MsgDialog.show(context, "申请成功");
					finish();
				} else {
					Logger.info(e.getErrorCode()+"----"+e.getMessage());
					MsgDialog.show(context, "申请失败");
				}
				// The loading view is hidden on both outcomes. On success, finish has already been
				// requested, but this line still runs.
				loading.setVisibility(View.GONE);
			}
		});
	}
}
