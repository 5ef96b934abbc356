/*
 * Shows the signed-in user's saved ads in a list. It first fills the list from a JSON copy kept in
 * the local database, then from the network when a connection is available. MyAdvHttp.getMyList
 * posts its result to the handler as message 1, which rebinds the list through setAdapter and
 * rewrites the local copy. A "refresh" broadcast, such as the one MyAdvAdapter sends after a
 * delete, triggers the same reload. The "type" extra is handed to MyAdvAdapter, where "true" hides
 * each row's use button.
 */
package com.ww.phone.activity.adv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.adv.adapter.MyAdvAdapter;
import com.ww.phone.activity.adv.http.MyAdvHttp;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.bean.T_MyAdv;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.UserUtils;

import java.util.List;

public class MyAdvListActivity extends MyActivity {

    private ListView listView;
    private LinearLayout loading;
    private LinearLayout empty;
    private Activity mContext;
    private MyAdvAdapter starAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.adv_mylist);
	AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
	mContext = this;
	setTitle(getIntent().getStringExtra("title"));
	// Read before any setAdapter call below, because the adapter captures this value only when it
	// is first created.
	type = getIntent().getStringExtra("type");
	listView = (ListView) findViewById(R.id.listView);
	loading = (LinearLayout) findViewById(R.id.loading);
	empty = (LinearLayout) findViewById(R.id.empty);
	new AdvUtils().showBannerAd(this);
	setRightText("新建广告", new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// The template picker opens only when UserUtils.checkMobile approves; otherwise the click
		// does nothing here.
		if (UserUtils.checkMobile(mContext)) {
		    Intent intent = new Intent(mContext, MoudelListActivity.class);
		    startActivity(intent);
		}
	    }
	});
	BroadcastUtil.registerReceiver(this, receiver, new String[] { "refresh" });
	// With a cached list the screen fills at once and the loading view stays hidden while fresh
	// data is fetched. Without one, the loading view shows until message 1 arrives, and nothing is
	// fetched when offline.
	String cached = new LocalDBHelper(mContext).getValue("wdgg");
	if (cached != null) {
	    Gson gson = new Gson();
	    List<T_MyAdv> list = gson.fromJson(cached, new TypeToken<List<T_MyAdv>>() {
	    }.getType());
	    setAdapter(list);
	    if (DeviceUtil.checkNet(mContext)) {
		getList();
	    }
	} else {
	    if (DeviceUtil.checkNet(mContext)) {
		loading.setVisibility(View.VISIBLE);
		getList();
	    }
	}
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	unregisterReceiver(receiver);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 1:
		final List<T_MyAdv> list = (List<T_MyAdv>) msg.obj;
		setAdapter(list);
		// An empty server result is shown but not saved, so the last non-empty list stays in the
		// cache for the next launch.
		if (list.size() > 0) {
		    Gson gson = new Gson();
		    new LocalDBHelper(mContext).setValue("wdgg", gson.toJson(list));
		}
		loading.setVisibility(View.GONE);
		break;
	    }
	}
    };
    BroadcastReceiver receiver = new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
	    String action = intent.getAction();
	    if (action.equals("refresh")) {
		getList();
	    }
	}
    };
    private String type;

    public void getList() {
	MyAdvHttp.getMyList(handler);
    }

    /**
     * Creates the adapter on first use and afterwards swaps its list in place, so the ListView
     * keeps one adapter; the empty view is shown exactly when the list has zero items.
     */
    private void setAdapter(List<T_MyAdv> list) {
	if (starAdapter == null) {
	    starAdapter = new MyAdvAdapter(mContext, list, type);
	    listView.setAdapter(starAdapter);
	} else {
	    starAdapter.setData(list);
	    starAdapter.notifyDataSetChanged();
	}
	if (list.size() == 0) {
	    empty.setVisibility(View.VISIBLE);
	} else {
	    empty.setVisibility(View.GONE);
	}
    }
}
