/*
 * Shows the signed-in user's profile and a grid of personal feature shortcuts, and routes taps to
 * login, profile editing, membership or feature screens. onCreate builds the views, fills the
 * profile through setUserInfo, and listens for broadcasts so another screen can ask it to refresh.
 * The grid's contents come from getMoudel, which adds to the shared list field that the item-click
 * handler later indexes by position. A flag stored under the current version code decides, in two
 * places, which optional buttons and grid entries appear.
 */
package com.ww.phone.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.R;
import com.ww.phone.activity.adv.MyAdvListActivity;
import com.ww.phone.activity.adv.MyArticleListActivity;
import com.ww.phone.activity.hutui.HuTuiTabActivity;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.main.entity.Moudel;
import com.ww.phone.activity.setting.SettingActivity;
import com.ww.phone.activity.user.adapter.MyAdapter;
import com.ww.phone.activity.wsxm.WsxmUtils;
import com.ww.phone.activity.wxq.WxqMyListActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_VALUE;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.UserUtils;
import com.ww.phone.widget.MyGridView;
import com.ww.phone.widget.MyImageviews;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class UserInfoActivity extends MyActivity {
	private TextView nick, huiyuan;
	private MyImageviews photo;
	private TextView wxh;
	private MyGridView listView;
	/**
	 * Owned jointly by getMoudel, which fills it, and the grid click handler, which reads it by
	 * position. It must stay the same list the adapter shows so that positions match.
	 */
	private List<Moudel> list = new ArrayList<Moudel>();
	private MyAdapter myAdapter;
	private T_User user;
	private Activity context;
	private LinearLayout loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_main);
		// TODO 修复android输入法问题
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));

		context = this;
		initView();

		setUserInfo();
		// TODO 广播更新
		BroadcastUtil.registerReceiver(this, receiver, new String[] { "user", "dlzx" });
		new AdvUtils().showBannerAd(this);

		// TODO 控制显示隐藏
		SharedHelper sh = new SharedHelper(context);
		// The key is the app's version code as a string, and getMoudel reads the same key. Any
		// value other than 0 or 2 shows the extra buttons here and puts the order entry in the
		// grid.
		int zt = sh.getInt(DeviceUtil.getVersionCode(context) + "");
		if (zt != 0 && zt != 2) {
			// The qtt button depends only on whether a stored value row exists. The yqhy button
			// below needs the stored value to be exactly "true".
			T_VALUE qtt = new ValueDBHelper(context).getValue("qtt");
			if (qtt != null) {
				findViewById(R.id.qtt).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.qtt).setVisibility(View.GONE);
			}
			String wsxmtg = new ValueDBHelper(context).getValueByKey("wsxmtg").getValue();
			if ("true".equals(wsxmtg)) {
				findViewById(R.id.yqhy).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.yqhy).setVisibility(View.GONE);
			}
		} else {
			findViewById(R.id.qtt).setVisibility(View.GONE);
			findViewById(R.id.yqhy).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the "user" action refreshes the profile. "dlzx" is registered as well but does
			// nothing in this handler.
			if (intent.getAction().equals("user")) {
				setUserInfo();
			}
		}
	};

	/**
	 * Reads the current Bmob user each time it runs, so a refresh after login, logout or a profile
	 * edit shows the new state. Empty fields get placeholder text instead of a blank.
	 */
	private void setUserInfo() {
		user = BmobUser.getCurrentUser(T_User.class);
		if (user != null) {
			if (StringUtils.isNotEmpty(user.getNick())) {
				nick.setText(user.getNick());
			} else {
				nick.setText("暂无昵称");
			}
			if (StringUtils.isNotEmpty(user.getAvatar())) {
				// With no avatar URL the image is left as it was. Only the logged-out branch
				// resets it to the default drawable.
				new BitmapUtils(this).display(photo, user.getAvatar());
			}

			if (StringUtils.isNotEmpty(user.getEndDate())) {
				huiyuan.setText("会员有效期：" + user.getEndDate());
			} else {
				huiyuan.setText("您的会员已过期");
			}
			if (StringUtils.isNotEmpty(user.getWxh())) {
				wxh.setText("微信号:" + user.getWxh());
			} else {
				wxh.setText("暂无微信号");
			}
			findViewById(R.id.chongzhi).setVisibility(View.VISIBLE);
		} else {
			huiyuan.setText("");
			photo.setImageResource(R.drawable.photo);
			nick.setText("点击登录");
			wxh.setText("");
			findViewById(R.id.chongzhi).setVisibility(View.GONE);
		}

	}

	private void initView() {
		listView = (MyGridView) findViewById(R.id.zygn);
		loading = (LinearLayout) findViewById(R.id.loading);
		nick = (TextView) findViewById(R.id.nick);
		photo = (MyImageviews) findViewById(R.id.photo);
		huiyuan = (TextView) findViewById(R.id.huiyuan);
		wxh = (TextView) findViewById(R.id.wxh);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The user is fetched again on every tap, so a login or logout after onCreate is
				// respected without a refresh.
				user = BmobUser.getCurrentUser(T_User.class);
				if (user == null) {
					startActivity(new Intent(context, LoginActivity.class));
				} else {
					// Entries are matched by substring of their display name, not by their class.
					// So "曝光统计" goes through UserUtils instead of directly to StatusActivity, and
					// "我要吐槽" opens the market instead of WeiDianActivity.
					if (list.get(position).getName().contains("统计")) {
						UserUtils.toStatusActivity(context, loading);
					} else if (list.get(position).getName().contains("吐槽")) {
						DeviceUtil.toMarket(context);
					} else {
						Intent intent = new Intent(context, list.get(position).getActivity());
						intent.putExtra("title", list.get(position).getName());
						startActivity(intent);
					}
				}
			}
		});
		getLocal();
	}

	/**
	 * 获取本地数据
	 */
	private void getLocal( ) {
		// getMoudel returns the same list object it fills, so this assignment keeps the field and
		// the adapter data identical.
		list = getMoudel(this);
		if (myAdapter == null) {
			myAdapter = new MyAdapter(context, list);
			listView.setAdapter(myAdapter);
		} else {
			myAdapter.setData(list);
			myAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Dispatches on the clicked view's id. Profile editing and membership or recharge send a
	 * logged-out user to login first, while settings and the two promotion buttons need no login.
	 */
	public void myClick(View view) {
		user = BmobUser.getCurrentUser(T_User.class);
		if (view.getId() == R.id.bj) {
			if (user == null) {
				startActivity(new Intent(context, LoginActivity.class));
			} else {
				Intent about = new Intent(context, UserUpdateActivity.class);
				startActivity(about);
			}
		} else if (view.getId() == R.id.huiyuan || view.getId() == R.id.chongzhi) {
			if (user == null) {
				startActivity(new Intent(context, LoginActivity.class));
			} else {
				Intent intent = new Intent(context, WeiDianActivity.class);
				startActivity(intent);
			}
		} else if (view.getId() == R.id.build) {
			Intent intent = new Intent(context, SettingActivity.class);
			startActivity(intent);
		} else if (view.getId() == R.id.yqhy) {
			WsxmUtils.checkApk(context, "wdm");
		} else if (view.getId() == R.id.qtt) {
			WsxmUtils.checkApk(context, "qtt");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and replaced by the exit dialog, so this screen is never closed
		// by Back alone.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AlertDialog exit = new AlertDialog(context);
			exit.exitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * 获取模板列表
	 */
	public List<Moudel> getMoudel(Context context) {
		// Adds to the existing field rather than a new list. Seven fixed entries come first, and
		// then the version flag decides the eighth. With a flag of 1, "我的订单" is inserted at index
		// 0 and shifts the rest down. With 0 or 2, "我要吐槽" is appended last.
		list.add(new Moudel(R.drawable.wdwz, "我的文章", MyArticleListActivity.class));
		list.add(new Moudel(R.drawable.wdq, "我的群", WxqMyListActivity.class));
		list.add(new Moudel(R.drawable.wdgg, "我的广告", MyAdvListActivity.class));
		list.add(new Moudel(R.drawable.wdht, "我的互推", HuTuiTabActivity.class));
		list.add(new Moudel(R.drawable.bgtj, "曝光统计", StatusActivity.class));
		list.add(new Moudel(R.drawable.wdsc, "我的收藏", StoreActivity.class));
		list.add(new Moudel(R.drawable.lljl, "浏览记录", HistoryActivity.class));
		SharedHelper sh = new SharedHelper(context);
		int zt = sh.getInt(DeviceUtil.getVersionCode(context) + "");
		if (zt != 0 && zt != 2) {
			list.add(0, new Moudel(R.drawable.ab6, "我的订单", TransactionActivity.class));
		} else {
			list.add(new Moudel(R.drawable.qz, "我要吐槽", WeiDianActivity.class));
		}
		return list;
	}

}
