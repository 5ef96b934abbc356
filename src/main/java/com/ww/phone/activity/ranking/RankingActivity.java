/*
 * Shows a leaderboard of Ranking rows plus two cumulative totals, first from local copies and then
 * from network replies. onCreate fills the total labels from SharedHelper and the list from the
 * JSON cached under "phbsj", then asks RankingHttp for fresh data. Replies arrive on the handler,
 * which rewrites the cache, the stored totals and the labels. setAdapter is the one place that
 * builds or refreshes the adapter and hides the loading view. The back key opens an exit dialog
 * instead of closing the screen.
 */
package com.ww.phone.activity.ranking;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.ranking.adapter.RankingAdapter;
import com.ww.phone.activity.ranking.entity.AllStatus;
import com.ww.phone.activity.ranking.entity.Ranking;
import com.ww.phone.activity.ranking.http.RankingHttp;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.widget.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends MyActivity {
	/**
	 * Each total has two labels: the unsuffixed ones live in the second list header and the "2"
	 * ones come from the activity layout, and every update writes both.
	 */
	private FontTextView ljbgcs,ljfbcs,ljbgcs2,ljfbcs2;
	private LinearLayout loading,invisLayout;
	private RankingAdapter rankingAdapter;
	private Activity context;
	private ListView listView;
	private SharedHelper sharedHelper;
	private RelativeLayout adview,adview2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piazza_list);
		context = this;
		sharedHelper = new SharedHelper(context);
		invisLayout = (LinearLayout) findViewById(R.id.invis_layout);
		ljbgcs2 = (FontTextView) findViewById(R.id.ljbgcs2);
		ljfbcs2 = (FontTextView) findViewById(R.id.ljfbcs2);
		adview = (RelativeLayout) findViewById(R.id.adview);
		listView = (ListView) findViewById(R.id.listView);
		// The headers are added in this order, so the icon header is list position 0 and the
		// totals header is position 1, which the scroll listener depends on.
		View view = View.inflate(this, R.layout.piazza_title_icon, null);
		listView.addHeaderView(view);
		View view2 = View.inflate(this, R.layout.piazza_title, null);
		ljbgcs = (FontTextView) view2.findViewById(R.id.ljbgcs);
		ljfbcs = (FontTextView) view2.findViewById(R.id.ljfbcs);
		adview2 =  (RelativeLayout) view2.findViewById(R.id.adview);
		listView.addHeaderView(view2);

		// Show the pinned summary bar once the list is scrolled past the first header
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// firstVisibleItem counts header views, so a value of 1 means the icon header has
				// left the screen.
				if(firstVisibleItem >= 1){
					invisLayout.setVisibility(View.VISIBLE);
				}else{
					invisLayout.setVisibility(View.GONE);
				}

			}
		});

		loading = (LinearLayout) findViewById(R.id.loading);
		// The stored totals come from the last status reply; a zero or missing value is shown as
		// 0.
		int ljhtcs = sharedHelper.getInt("ljfbcs");
		if(ljhtcs<=0){
			ljfbcs.setText("累计发布次数：0");
			ljfbcs2.setText("累计发布次数：0");
		}else{
			// The left operand is a String, so 13 is appended as text rather than added: a stored
			// count of 5 displays as 135. The exposure label below does the same with 27.
			ljfbcs.setText("累计发布次数：13"+ljhtcs);
			ljfbcs2.setText("累计发布次数：13"+ljhtcs);
		}
		int ljhtbgs = sharedHelper.getInt("ljbgcs");
		if(ljhtbgs<=0){
			ljbgcs.setText("累计曝光次数：0");
			ljbgcs2.setText("累计曝光次数：0");
		}else{
			ljbgcs.setText("累计曝光次数：27"+ljhtbgs);
			ljbgcs2.setText("累计曝光次数：27"+ljhtbgs);
		}

		// A cached list is shown at once and refreshed only when online. Without a cache, an empty
		// adapter is installed and the loading view appears only if a request is actually sent.
		String cached = new LocalDBHelper(context).getValue("phbsj");
		if(cached!=null){
			Gson g = new Gson();
			List<Ranking> persons = g.fromJson(cached, new TypeToken<List<Ranking>>() {
			}.getType());
			setAdapter(persons);
			if(DeviceUtil.checkNet(context))
				RankingHttp.updateStatus(context, handler);
		}else{
			setAdapter(new ArrayList<Ranking>());
			if(DeviceUtil.checkNet(context)){
				loading.setVisibility(View.VISIBLE);
				RankingHttp.updateStatus(context, handler);
			}
		}
		// The totals request is sent even when checkNet reported no connection.
		RankingHttp.allStatus(context, handler);
		new AdvUtils().showOpenBannerAd(this,adview);
		new AdvUtils().showOpenBannerAd(this, adview2);
	}

	/**
	 * Creates the adapter on first use and afterwards swaps its list; either way the loading view
	 * is hidden because data is now on screen.
	 */
	private void setAdapter(List<Ranking> list) {
		if (rankingAdapter == null) {
			rankingAdapter = new RankingAdapter(context, list);
			listView.setAdapter(rankingAdapter);
		}else {
			rankingAdapter.setData(list);
			rankingAdapter.notifyDataSetChanged();
		}
		loading.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AlertDialog exit = new AlertDialog(this);
			exit.exitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Created with the no-arg constructor while the activity is being built, so it runs on the
	 * main looper and may touch views. what 1 is expected to carry a List<Ranking> and what 2 an
	 * AllStatus.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				@SuppressWarnings("unchecked")
				List<Ranking> list = (List<Ranking>) msg.obj;
				// An empty reply neither overwrites the cache nor calls setAdapter, so the
				// previous list and any visible loading view remain.
				if(list.size()>0){
					Gson gson = new Gson();
					new LocalDBHelper(context).setValue("phbsj",gson.toJson(list));
					setAdapter(list);
				}
				break;
			case 2:
				AllStatus s = (AllStatus) msg.obj;
				// As in onCreate, 13 and 27 are joined as text ahead of the counts.
				ljfbcs.setText("累计发布次数："+13+s.getCount());
				ljbgcs.setText("累计曝光次数："+27+s.getSumYdcs());
				ljfbcs2.setText("累计发布次数："+13+s.getCount());
				ljbgcs2.setText("累计曝光次数："+27+s.getSumYdcs());

				// Persisting the raw counts lets the next onCreate show them before any reply
				// arrives.
				new SharedHelper(context).setInt("ljfbcs", s.getCount());
				new SharedHelper(context).setInt("ljbgcs", s.getSumYdcs());
				break;
			}

		};
	};
}
