/*
 * Shows the community feed of posts. Cached rows from TalkDbHelper appear at once, then a server
 * query replaces them, and pulling up loads older pages. onRefresh resets the paging cursor tid to
 * MAX and calls getList, while onLoadMore calls getList with the cursor left where the last page
 * ended. getList either fills the list from a bundled demo file or queries T_Talk rows twenty at a
 * time, converts them to Talk items and passes them to setAdapter. The right-hand button checks
 * the signed-in user before opening the post screen, and a "refreshList" broadcast runs the
 * refresh again.
 */
package com.ww.phone.activity.topic;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.core.widget.dialog.TipDialog;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.hutui.HuTuiTabActivity;
import com.ww.phone.activity.hutui.http.HuTuiHttp;
import com.ww.phone.activity.topic.adapter.TalkAdapter;
import com.ww.phone.activity.topic.entity.T_Talk;
import com.ww.phone.activity.topic.entity.Talk;
import com.ww.phone.activity.topic.entity.TalkDbHelper;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.user.UserUpdateActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.JsUtils;
import com.ww.phone.util.UserUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TalkActivity extends MyActivity implements XListView.IXListViewListener {
	/**
	 * Sentinel for tid meaning no page has been loaded yet; comparing tid against it is how
	 * getList tells a first page from a next page.
	 */
	private static final int MAX = 1000000000;
	private Activity context;
	private TalkAdapter zhiXunAdapter;
	private XListView listView;
	/**
	 * Paging cursor: the smallest tid from the pages loaded so far, or MAX before the first page.
	 */
	private int tid = MAX;
	/**
	 * Any sender of the "refreshList" action makes the feed reload from the first page and shows
	 * an ad popup with it.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("refreshList")) {
				onRefresh();
				new AdvUtils().showAdPopw(TalkActivity.this);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic_main);
		setTitle("社区");
		context = this;
		initView();
		// Cached rows from the last first-page fetch appear straight away; if there are none,
		// setAdapter leaves zhiXunAdapter null, so the progress dialog shows until the query
		// answers.
		TalkDbHelper db = new TalkDbHelper(context);
		List<Talk> list = db.getList();
		setAdapter(list);
		if (zhiXunAdapter == null) {
			showProgressDialog();
		}
		onRefresh();
		setRightText("发表", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order: signed in, not flagged black, nick and avatar both set,
				// then UserUtils.checkMobile; each failed check opens another screen or shows a
				// message and stops there.
				T_User user = BmobUser.getCurrentUser(T_User.class);
				if (user == null) {
					startActivity(new Intent(context, LoginActivity.class));
					return;
				} else if ("true".equals(user.getBlack())) {
					new TipDialog(context).show("您的账号已被冻结,请联系管理员");
					return;
				} else if (!StringUtils.isNotEmpty(user.getNick())
						|| !StringUtils.isNotEmpty(user.getAvatar())) {
					startActivity(new Intent(context, UserUpdateActivity.class));
					showMessage("请您先完善个人信息再来吧");
					return;
				}
				if (UserUtils.checkMobile(context)) {
					// A count of zero opens PhotoPostActivity; any other count sends the user to
					// HuTuiTabActivity on tab 2. A failed count is only logged.
					HuTuiHttp.check(new CountListener() {

						@Override
						public void done(Integer count, BmobException e) {
							if (e == null) {
								if (count == 0) {
									startActivity(new Intent(context,
											PhotoPostActivity.class));
								} else {
									showMessage("您有互推任务没有完成，请先完成互推任务");
									Intent intent = new Intent(context,
											HuTuiTabActivity.class);
									intent.putExtra("tab", 2);
									startActivity(intent);
								}
							} else {
								Logger.info(e.getErrorCode() + "---"
										+ e.getMessage());
							}

						}
					});
				}

			}
		});
		BroadcastUtil.registerReceiver(this, receiver, "refreshList");
		new AdvUtils().showBannerAd(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver that onCreate registered, so broadcasts no longer reach this
		// activity after it is destroyed.
		unregisterReceiver(receiver);
	}

	private void initView() {
		findViewById(R.id.back).setVisibility(View.GONE);
		listView = (XListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.aaaa).setVisibility(View.GONE);

			}
		});

	}

	@Override
	public void onRefresh() {

		// Offline, the feed falls back to the demo list and every loading indicator is stopped
		// here, because no query callback will run to stop them.
		if (DeviceUtil.checkNet(this)) {
			// Resetting to MAX makes getList fetch the newest page and replace the cache.
			tid = MAX;
			getList();
		} else {
			List<Talk> elist = getDemoList();
			setAdapter(elist);
			hideProgressDialog();
			listView.hideFooter();
			listView.hideHeader();
			listView.stopRefresh();
		}

	}

	@Override
	public void onLoadMore() {
		// Offline, only the footer spinner stops; the cursor keeps its value for a later try.
		if (DeviceUtil.checkNet(this)) {
			getList();
		} else {
			listView.stopLoadMore();
		}

	}

	@Override
	public void stopLoad() {

	}

	@Override
	public void getList() {
		SharedHelper h = new SharedHelper(context);
		// When the int stored under the current version code is 0 or 2, the demo list is shown and
		// no query runs; the cursor is left unchanged.
		int isr = h.getInt(DeviceUtil.getVersionCode(context) + "");
		if (isr == 0 || isr == 2) {
			List<Talk> elist = getDemoList();
			setAdapter(elist);
			hideProgressDialog();
			listView.hideFooter();
			listView.hideHeader();
			return;
		}
		BmobQuery<T_Talk> bq = new BmobQuery<T_Talk>();
		// Newest first by tid, twenty per page, with the linked user row fetched in the same query
		// so getList(List) can read its nick, avatar and other fields.
		bq.order("-tid");
		bq.setLimit(20);
		bq.include("user");
		// Example: a first page with tids 120 down to 101 sets tid to 101, so the next load asks
		// for tid < 101.
		if (tid != MAX)
			bq.addWhereLessThan("tid", tid);
		bq.findObjects(new FindListener<T_Talk>() {

			@Override
			public void done(List<T_Talk> object, BmobException e) {
				if (e == null) {
					if (object.size() > 0) {
						// First page: the cache is emptied and then filled with this page only.
						if (tid == MAX) {
							List<Talk> list = getList(object);
							new TalkDbHelper(context).delete();
							new TalkDbHelper(context).saveList(list);
							setAdapter(list);
						} else {
							// zhiXunAdapter.getList returns the adapter's own list, so new rows
							// are appended to it and then set back.
							List<Talk> list = new ArrayList<Talk>();
							if (zhiXunAdapter != null) {
								list = zhiXunAdapter.getList();
							}
							list.addAll(getList(object));
							setAdapter(list);
						}
						// Descending order puts the smallest tid last, and that becomes the cursor
						// for the next page.
						tid = object.get(object.size() - 1).getTid();
					} else {
						// An empty first page shows no message and leaves the current rows on
						// screen.
						if (tid != MAX) {
							showMessage("没有更多了");
						}
					}

					hideProgressDialog();
					listView.stopRefresh();
					listView.stopLoadMore();
				} else {
					// On failure the rows and the cursor stay as they were; only the indicators
					// stop.
					hideProgressDialog();
					listView.stopRefresh();
					listView.stopLoadMore();
				}

			}
		});
	}

	/**
	 * Maps each server row to a Talk, taking the poster's fields from the linked user; ewm is set
	 * only when gjdx is non-null, otherwise Talk's own default stays.
	 */
	private ArrayList<Talk> getList(List<T_Talk> object) {
		ArrayList<Talk> list = new ArrayList<Talk>();
		for (int i = 0; i < object.size(); i++) {
			T_Talk row = object.get(i);
			Talk talk = new Talk();
			talk.setContent(row.getContent());
			talk.setId(row.getObjectId());
			talk.setIdUser(row.getUser().getUsername());
			talk.setImage(row.getImage());
			talk.setTime(row.getCreatedAt());
			talk.setUser(row.getUser().getNick());
			talk.setPhoto(row.getUser().getAvatar());
			talk.setZan(row.getZan());
			talk.setWxh(row.getUser().getWxh());
			talk.setGrjj(row.getUser().getDesc());
			if (row.getUser().getGjdx() != null)
				talk.setEwm(row.getUser().getGjdx());
			list.add(talk);
		}
		return list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a result that returns data together with RESULT_OK reloads the feed from the first
		// page.
		if (data != null && resultCode == RESULT_OK) {
			onRefresh();
		}
	}

	private void setAdapter(List<Talk> list) {
		// An empty list is ignored, so the existing rows stay. The adapter is created once, and
		// later calls only swap its list.
		if (list.size() > 0) {
			if (zhiXunAdapter == null) {
				zhiXunAdapter = new TalkAdapter(context, list);
				listView.setAdapter(zhiXunAdapter);
			} else {
				zhiXunAdapter.setList(list);
				zhiXunAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog instead of closing the screen; returning true consumes the
		// key.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AlertDialog lAlertDialog = new AlertDialog(context);
			lAlertDialog.exitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reads assets/topic.txt as a JSON array of T_Talk and converts it with getList(List). Any
	 * read or parse failure gives an empty list, which setAdapter then ignores.
	 */
	private ArrayList<Talk> getDemoList() {
		ArrayList<Talk> list;
		try {
			InputStream is = getAssets().open("topic.txt");
			String top = JsUtils.readText(is);
			// The fixed date literal in the file is replaced by the string TimeUtils.getBeforDay
			// returns for today, so the demo posts show that date.
			top = top.replace("2019-03-19", TimeUtils.getBeforDay(TimeUtils.getToday()));
			Gson gson = new Gson();
			List<T_Talk> object = gson.fromJson(top, new TypeToken<List<T_Talk>>() {
			}.getType());
			list = getList(object);
		} catch (Exception e) {
			e.printStackTrace();
			list = new ArrayList<>();
		}
		return list;
	}

}
