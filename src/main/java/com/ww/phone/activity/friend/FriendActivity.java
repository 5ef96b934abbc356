/*
 * Shows a paged list of T_Fans records from Bmob, newest first, twenty per page, with each
 * record's user loaded alongside it. onRefresh sets pageNo to 1 and onLoadMore increments it. Both
 * then call getList, whose callback either replaces or extends the shared list, and setAdapter
 * then switches between the list and the empty view. The add button lets a logged-in user whose
 * nick, avatar, desc and wxh are all non-empty post a new T_Fans entry for themselves. Other users
 * are sent to the login screen or the profile editor. Each query result ends with stopLoad, which
 * clears every loading indicator.
 */
package com.ww.phone.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.umeng.analytics.MobclickAgent;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.friend.adapter.FriendAdapter;
import com.ww.phone.activity.main.http.AccessHttp;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.user.UserUpdateActivity;
import com.ww.phone.bean.T_Fans;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.AdvUtils;

import java.util.List;

public class FriendActivity extends MyActivity implements XListView.IXListViewListener {

	private FriendAdapter wxqAdapter;

	private List<T_Fans> list;
	private XListView listView;
	private LinearLayout empty;
	/**
	 * 1-based page index. getList skips (pageNo - 1) * 20 rows, so page 3 skips 40.
	 */
	private int pageNo = 1;
	private Activity context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_list);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        context = this;
		setTitle("互粉");
		initView();
        new AdvUtils().showBannerAd(this);
		// Without a network, neither the first query nor the AccessHttp.save call happens.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog();
			onRefresh();

			AccessHttp.save("hf");
		}
	}

	@Override
	public void getList() {

		BmobQuery<T_Fans> bq = new BmobQuery<T_Fans>();
		// The '-' prefix makes the order descending, so the newest records come first.
		bq.order("-createdAt");
		bq.setLimit(20);
		bq.setSkip((pageNo - 1) * 20);
		// include("user") fills in each fan's user object, which FriendAdapter reads for nick,
		// avatar and desc.
		bq.include("user");
		bq.findObjects(new FindListener<T_Fans>() {

			@Override
			public void done(List<T_Fans> object, BmobException e) {
				if (e == null) {
					// Page 1 replaces the list with the returned one and later pages append to it,
					// so list must already be set by a page-1 result.
					if (pageNo == 1) {
						list = object;
					} else {
						list.addAll(object);
					}
					// A page with fewer than 20 rows means there are no more rows, so the
					// load-more footer is hidden. An exactly full last page leaves the footer
					// shown.
					if (object.size() < 20) {
						listView.hideFooter();
					}
					setAdapter();
				} else if (pageNo > 1) {
					// The failed page is asked for again by the next load-more.
					pageNo--;
				}
				stopLoad();
			}
		});
	}

	private void initView() {

		empty = (LinearLayout) findViewById(R.id.empty);
		listView = (XListView) findViewById(R.id.wxq);
		// The list itself offers only load-more. A refresh happens through direct onRefresh calls,
		// such as the one in onCreate.
		listView.hideHeader();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);



		findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				T_User user = BmobUser.getCurrentUser(T_User.class);
				if(user==null) {
					startActivity(new Intent(context, LoginActivity.class));
				}else {
					// All four profile fields must be non-empty before posting. If any one is
					// missing, the user is sent to UserUpdateActivity instead.
					if(StringUtils.isNotEmpty(user.getNick())
							&&StringUtils.isNotEmpty(user.getAvatar())
							&&StringUtils.isNotEmpty(user.getDesc())
							&&StringUtils.isNotEmpty(user.getWxh())) {
						save();
					}else {
						showMessage("请将个人信息补充完整");
						startActivity(new Intent(context, UserUpdateActivity.class));
					}
				}
			}
		});
	}

	private void setAdapter() {
		// An empty first page hides the list and shows the empty view. The adapter is created once
		// and afterwards only receives the list again through setData.
		if (list.size() > 0) {
			if (wxqAdapter == null) {
				wxqAdapter = new FriendAdapter(context, list);
				listView.setAdapter(wxqAdapter);
			} else {
				wxqAdapter.setData(list);
				wxqAdapter.notifyDataSetChanged();
			}
			listView.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}

		stopLoad();
	}

	@Override
	public void onRefresh() {
		if (DeviceUtil.checkNet(this)) {
			// Resetting to page 1 makes the callback replace the list rather than append to it.
			pageNo = 1;
			getList();
		} else {
			listView.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (DeviceUtil.checkNet(this)) {
			// The page number is incremented before the query, and on failure the callback steps
			// it back.
			pageNo++;
			getList();
		} else {
			listView.stopLoadMore();
		}
	}

	@Override
	public void stopLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		hideProgressDialog();
	}

	public void save() {
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog();
			T_Fans p = new T_Fans();
			p.setUser(BmobUser.getCurrentUser(T_User.class));
			// The saved T_Fans carries only the current user, and its createdAt decides where it
			// appears in the list order.
			p.save(new SaveListener<String>() {

				@Override
				public void done(String objectid, BmobException e) {
					hideProgressDialog();
					if (e == null) {
						new AdvUtils().showSpot(context);
						MsgDialog.show(context, "发布成功");
					}else {
						// Error code 401 is shown to the user the same way as a success, with the
						// spot ad and the success message.
						if (e.getErrorCode()==401) {
							new AdvUtils().showSpot(context);
						MsgDialog.show(context, "发布成功");
						}else {
							MsgDialog.show(context, "发布失败，请重试");
						}
					}
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//友盟对应的activity做处理
		MobclickAgent.onPageStart("互粉");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		//友盟对应的activity做处理
		MobclickAgent.onPageEnd("互粉");
		MobclickAgent.onPause(this);
	}

}
