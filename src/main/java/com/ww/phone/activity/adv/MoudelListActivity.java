/*
 * Shows the list of ad templates, first from a JSON copy cached locally under key "ggmb" and then
 * from the server when the network is up. Fetched results arrive through a Handler message from
 * MoudelHttp; they replace the adapter's data and overwrite the cache when non-empty. A "refresh"
 * broadcast, sent by the editors after a save, starts another fetch. The static _instance lets
 * those editors finish this screen.
 */
package com.ww.phone.activity.adv;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.adv.adapter.MoudelAdapter;
import com.ww.phone.activity.adv.http.MoudelHttp;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.bean.T_Moudel;
import com.ww.phone.util.AdvUtils;

import java.lang.reflect.Type;
import java.util.List;

public class MoudelListActivity extends MyActivity
{
	private LinearLayout loading;

	private ListView listView;

	private Activity mContext;

	/**
	 * Set in onCreate; the editor screens call finish() on it after a successful save.
	 */
	public static MoudelListActivity _instance = null;

	private MoudelAdapter starAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.adv_mylist);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		mContext = this;
		_instance = this;

		setTitle("广告模板");

		listView = (ListView) findViewById(R.id.listView);
		loading = (LinearLayout) findViewById(R.id.loading);

		new AdvUtils().showBannerAd(this);
		BroadcastUtil.registerReceiver(this, receiver, new String[]{"refresh"});

		String str = new LocalDBHelper(mContext).getValue("ggmb");
		// With a cached list the screen shows it at once and refreshes without a dialog. Without
		// one, a progress dialog is shown while the first fetch runs. Offline with no cache,
		// nothing is loaded.
		if (str != null)
		{
			Gson gson = new Gson();
			Type type = new TypeToken<List<T_Moudel>>() {}.getType(); 
			List<T_Moudel> list = gson.fromJson(str, type);
			setAdapter(list);
			if (DeviceUtil.checkNet(mContext))
			{
				getList();
			}
		}
		else
		{
			if (DeviceUtil.checkNet(mContext))
			{
				showProgressDialog();
				getList();
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	public void getList()
	{
		MoudelHttp.getList(handler);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				// Message 1 carries the fetched List<T_Moudel> in obj, and other codes are
				// ignored. An empty result still clears the list on screen but leaves the cached
				// copy as it was.
				case 1:
					List<T_Moudel> list = (List<T_Moudel>) msg.obj;
					setAdapter(list);
					loading.setVisibility(View.GONE);
					hideProgressDialog();
					if (list.size() > 0)
					{
						Gson gson = new Gson();							
						new LocalDBHelper(mContext).setValue("ggmb", gson.toJson(list));
					}
					break;
			}
		}
	};

	/**
	 * Creates the adapter on first use and afterwards only swaps its data, so the ListView keeps a
	 * single adapter.
	 */
	private void setAdapter(List<T_Moudel> list)
	{
		if (starAdapter == null)
		{
			starAdapter = new MoudelAdapter(mContext, list);
			listView.setAdapter(starAdapter);
		}
		else
		{
			starAdapter.setData(list);
			starAdapter.notifyDataSetChanged();
		}
	}
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equals("refresh"))
			{
				getList();
			}
		}
	};
}
