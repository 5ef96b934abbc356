/*
 * Shows a grid of product records. The grid is first filled from a JSON copy cached locally under
 * "shop_tbk". A Bmob query then replaces both the grid and that cache. Tapping a product copies
 * its getTkl() text to the clipboard and opens the app with package com.taobao.taobao. The back
 * key opens an exit dialog instead of leaving the screen.
 */
package com.ww.phone.activity.shop;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.shop.adapter.ShopAdapter;
import com.ww.phone.bean.T_By_7;
import com.ww.phone.widget.ExitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ShopActivity extends MyActivity {

	private static final String URL = "http://gw.api.taobao.com/router/rest";
	public static final String taobao_appkey = "YOUR_TAOBAO_APP_KEY";
	public static final String taobao_secret = "YOUR_TAOBAO_SECRET";
	/**
	 * Holds this activity; the click and query callbacks use it for LocalDBHelper, ShopAdapter and
	 * DeviceUtil.
	 */
	private Activity context;
	private GridView listView;
	private LinearLayout loading;
	private ShopAdapter shopAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_main);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		context = this;
		
		setTitle("精品");
		findViewById(R.id.back).setVisibility(View.GONE);
		// initView assigns listView, so it must run before either branch below calls setAdapter on
		// it.
		initView();
		
		// A null value means nothing has been cached yet, so an empty adapter is shown until
		// getList answers.
		String user_tbk = new LocalDBHelper(context).getValue("shop_tbk");
		if (user_tbk != null) {
			Gson gson = new Gson();
			List<T_By_7> goods = gson.fromJson(user_tbk, new TypeToken<List<T_By_7>>() {
			}.getType());
			shopAdapter = new ShopAdapter(context, goods);
			listView.setAdapter(shopAdapter);
		} else {
			shopAdapter = new ShopAdapter(context, new ArrayList<T_By_7>());
			listView.setAdapter(shopAdapter);
		}
		// Runs after the cached list is shown, so the grid is filled at once and replaced when the
		// query returns; on a query error the cached list stays.
		getList();
	}

	private void initView() {
		listView = (GridView) findViewById(R.id.zygn);
		loading = (LinearLayout) findViewById(R.id.loading);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// shopAdapter is read at click time, so after a refresh the position indexes the
				// newest list, not the cached one.
				cmb.setText(shopAdapter.getItem(position).getTkl());

				DeviceUtil.openApk(context, "com.taobao.taobao", new HashMap<String, String>());
			}
		});

	}

	private void getList() {
		BmobQuery<T_By_7> mainQuery = new BmobQuery<T_By_7>();
		// The minus sign sorts by createdAt descending; with the limit below, only the newest 100
		// records come back.
		mainQuery.order("-createdAt");
		// 查询100条数据
		mainQuery.setLimit(100);
		mainQuery.findObjects(new FindListener<T_By_7>() {

			@Override
			public void done(List<T_By_7> object, BmobException e) {
				if (e == null) {
					Gson gson = new Gson();
					// Writes the fresh list as JSON so the next launch starts from it before its
					// own query finishes.
					new LocalDBHelper(context).setValue("shop_tbk", gson.toJson(object));
					shopAdapter = new ShopAdapter(context, object);
					listView.setAdapter(shopAdapter);
				}
			}

		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key this returns true, marking the event handled so the default handler
		// does not finish the activity; other keys go to the superclass.
		boolean flag = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			ExitDialog exit = new ExitDialog(context);
			exit.exitApp();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

}
