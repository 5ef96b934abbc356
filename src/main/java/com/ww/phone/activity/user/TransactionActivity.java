/*
 * Lists the user's orders (T_Order) and copies an order id to the clipboard when its row is
 * tapped. onCreate starts OrderHttpUtil through getList. The handler receives the result: message
 * 1 with the order list, or message 2 on failure. Both paths close the progress dialog. An empty
 * list shows the kong image instead of the list.
 */
package com.ww.phone.activity.user;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.TipDialog;
import com.ww.phone.R;
import com.ww.phone.activity.user.adapter.OrderAdapter;
import com.ww.phone.activity.user.http.OrderHttpUtil;
import com.ww.phone.bean.T_Order;

import java.util.List;

@SuppressLint("NewApi")
public class TransactionActivity extends MyActivity {
	private ListView listView;
	private ImageView kong;
	private List<T_Order> list;
	private SharedHelper helper;

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				list = (List<T_Order>) msg.obj;
				if (list.size() > 0) {
					listView.setAdapter(new OrderAdapter(TransactionActivity.this, list));
					kong.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}else{
					kong.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
				hideProgressDialog();
				break;
			case 2:
				hideProgressDialog();
				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_order);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content)); 
		setTitle("交易记录");
		listView = (ListView) findViewById(R.id.listView);
		kong = (ImageView) findViewById(R.id.kong);
		helper = new SharedHelper(this);
		
		// The tip is marked as seen only when its button is pressed, so it appears on every launch
		// until then.
		if(!"true".equals(helper.getValue("first_dh"))){
			final TipDialog alert = new TipDialog(this);
			alert.show("长按可以复制订单号", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.setValue("first_dh", "true");
					alert.cancel();
				}
			});
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			    // The tapped position indexes list directly, so the list must already have arrived
			    // through message 1. Rows exist only after that.
			    cmb.setText(list.get(position).getOrderId());
			    showMessage("已成功复制订单号");
			}
		});
		getList();
	}

	public void getList() {
		// The request is sent only with network access and a non-empty IMEI. Otherwise no dialog
		// is shown and the screen stays as laid out.
		if (DeviceUtil.checkNet(this) && StringUtils.isNotEmpty(DeviceUtil.getIMEI(this))) {
			showProgressDialog();
			OrderHttpUtil.getOrderList(this, handler);
		}
	}
}
