/*
 * Lists the user's own articles fetched through MyArticleHttp, with no local cache, and opens
 * MyArticleDetailActivity for a tapped row. Loading starts in onCreate and again on the title-bar
 * refresh button or a "myArticle" broadcast. Each path goes through getList, which posts the
 * result to the handler as message 1. The handler builds the adapter once, then replaces its data
 * and toggles the empty and loading views.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.adv.adapter.MyArticleAdapter;
import com.ww.phone.activity.adv.http.MyArticleHttp;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.util.AdvUtils;

import java.util.List;

public class MyArticleListActivity extends MyActivity {

    private ListView listView;
    private LinearLayout empty;
    private LinearLayout loading;
    private Activity mContext;
    private MyArticleAdapter starAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Must run before setContentView, since Android rejects window features requested after the
	// content is set.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.user_mylist);
	AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
	mContext = this;
	setTitle("我的文章");
	listView = (ListView) findViewById(R.id.listView);
	empty = (LinearLayout) findViewById(R.id.empty);
	loading = (LinearLayout) findViewById(R.id.loading);
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the same four extras that the adapter's share button sends, so both entry points
		// open the detail screen alike.
		Intent intent = new Intent(mContext, MyArticleDetailActivity.class);
		intent.putExtra("url", starAdapter.getItem(position).getH5());
		intent.putExtra("title", starAdapter.getItem(position).getTitle());
		intent.putExtra("image", starAdapter.getItem(position).getImage());
		intent.putExtra("objectId", starAdapter.getItem(position).getObjectId());
		startActivity(intent);
	    }
	});
	getList();
	new AdvUtils().showBannerAd(this);
	setRightText("刷新", new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		getList();
	    }
	});
	BroadcastUtil.registerReceiver(this, receiver, new String[] { "myArticle" });

    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	unregisterReceiver(receiver);
    }

    public void getList() {
	// When checkNet2 reports no connection, nothing is requested and the loading view keeps its
	// current state.
	if (DeviceUtil.checkNet2(this)) {
	    loading.setVisibility(View.VISIBLE);
	    MyArticleHttp.getMyList(handler);
	}
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
	@Override
	public void onReceive(Context context, Intent intent) {
	    String action = intent.getAction();
	    if (action.equals("myArticle")) {
		getList();
	    }
	}
    };
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case 1:
		// Message 1 carries the fetched list; other message codes are ignored.
		final List<T_MyArticle> list = (List<T_MyArticle>) msg.obj;
		if (starAdapter == null) {
		    starAdapter = new MyArticleAdapter(mContext, list);
		    listView.setAdapter(starAdapter);
		} else {
		    starAdapter.setData(list);
		    starAdapter.notifyDataSetChanged();
		}
		// Zero items shows the empty view; the loading view is hidden only here, after a result
		// arrives.
		if (list.size() == 0) {
		    empty.setVisibility(View.VISIBLE);
		} else {
		    empty.setVisibility(View.GONE);
		}
		loading.setVisibility(View.GONE);
		break;
	    }
	}
    };
}
