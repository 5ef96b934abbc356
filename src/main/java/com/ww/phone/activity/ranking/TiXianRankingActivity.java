/*
 * Shows a list of TiXianStatus rows and a cumulative total in yuan, using the JSON cached under
 * "alltixian" and the total stored under "all" until RankingHttp.allTiXian replies. The handler
 * sums every row's count into the total, stores it, caches non-empty replies and passes the list
 * to setAdapter, which creates or refreshes the adapter and hides the loading view.
 */
package com.ww.phone.activity.ranking;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.ranking.adapter.TiXianRankingAdapter;
import com.ww.phone.activity.ranking.entity.TiXianStatus;
import com.ww.phone.activity.ranking.http.RankingHttp;

import java.util.List;

public class TiXianRankingActivity extends MyActivity {
	private TextView  all;
	private LinearLayout loading;
	private TiXianRankingAdapter tiXianRankingAdapter;
	private Activity context;
	private ListView listView;
	private SharedHelper sharedHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tixianranking);
		context = this;
		sharedHelper = new SharedHelper(context);
		all = (TextView) findViewById(R.id.all);
		listView = (ListView) findViewById(R.id.listView);
		loading = (LinearLayout) findViewById(R.id.loading);
		int ljtx = sharedHelper.getInt("all");
		if(ljtx>0){
			all.setText("累计提现："+ljtx+"元");
		}else{
			all.setText("累计提现："+"0元");
		}
		// With no cache and no connection nothing is requested and no adapter is set, so the list
		// stays empty and the loading view stays hidden.
		String cached = new LocalDBHelper(context).getValue("alltixian");
		if(cached!=null){
			Gson g = new Gson();
			List<TiXianStatus> persons = g.fromJson(cached, new TypeToken<List<TiXianStatus>>() {
			}.getType());
			setAdapter(persons);
			if(DeviceUtil.checkNet(context))
				RankingHttp.allTiXian(context, handler);
		}else if(DeviceUtil.checkNet(context)){
			loading.setVisibility(View.VISIBLE);
			RankingHttp.allTiXian(context, handler);
		}
	}

	private void setAdapter(List<TiXianStatus> list) {
		if (tiXianRankingAdapter == null) {
			tiXianRankingAdapter = new TiXianRankingAdapter(context, list);
			listView.setAdapter(tiXianRankingAdapter);
		}else {
			tiXianRankingAdapter.setData(list);
			tiXianRankingAdapter.notifyDataSetChanged();
		}
		loading.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog and consumes the key instead of letting the activity finish.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AlertDialog exit = new AlertDialog(this);
			exit.exitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Bound to the main looper because it is created while the activity is built; what 1 is
	 * expected to carry a List<TiXianStatus>.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				@SuppressWarnings("unchecked")
				List<TiXianStatus> list = (List<TiXianStatus>) msg.obj;
				// Empty replies are not cached, so the last non-empty list survives for the next
				// launch. The empty list is still shown below, and the total becomes 0.
				if(list.size()>0){
					Gson gson = new Gson();
					new LocalDBHelper(context).setValue("alltixian",gson.toJson(list));
				}
				if(list.size()==0){
					MsgDialog.show(context, "暂无数据");
				}
				// Example: rows with counts 3 and 5 give fbcs 8, which is shown and stored as the
				// new total.
				int fbcs = 0;
				for (int i = 0; i < list.size(); i++) {
					fbcs+=list.get(i).getCount();
				}
				all.setText("累计提现："+fbcs+"元");
				new SharedHelper(context).setInt("all", fbcs);
				setAdapter(list);
				break;
			}

		};
	};
}
