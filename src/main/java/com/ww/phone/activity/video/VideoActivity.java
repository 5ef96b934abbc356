/*
 * Video grid. Up to 100 stored videos from VideoDBHelper are shown at once, then getList asks
 * T_YouKu for up to 100 ordered by bfcs, descending. A non-empty answer replaces the store and the
 * list, and setAdapter shows it. Taps open DetailActivity with the tapped video's fields as
 * extras.
 */
package com.ww.phone.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.video.adapter.VideoAdapter;
import com.ww.phone.activity.video.db.VideoDBHelper;
import com.ww.phone.activity.video.entity.Video;
import com.ww.phone.bean.T_YouKu;
import com.ww.phone.util.AdvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 微商学院: the stored videos first, then the list from T_YouKu, which replaces the store.
 */
public class VideoActivity extends MyActivity {

	private GridView grid;
	private VideoAdapter adapter;
	private List<Video> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_main);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("微商学院");
		grid = (GridView) findViewById(R.id.grid);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the list field that setAdapter last handed the adapter, so positions match
				// what is on screen.
				Video v = list.get(position);
				Intent intent = new Intent(VideoActivity.this, DetailActivity.class);
				intent.putExtra("desc", v.getTitle());
				intent.putExtra("bfcs", v.getBfcs() + "");
				intent.putExtra("idYouKu", v.getId());
				intent.putExtra("image", v.getImage());
				intent.putExtra("url", v.getUrl());
				startActivity(intent);
			}
		});
		// The stored list shows before the network answers and stays if the query fails.
		list = new VideoDBHelper(this).getVideoList(100);
		setAdapter();
		getList();
		new AdvUtils().showBannerAd(this);
	}

	private void getList() {
		BmobQuery<T_YouKu> bq = new BmobQuery<T_YouKu>();
		bq.order("-bfcs");
		bq.setLimit(100);
		bq.findObjects(new FindListener<T_YouKu>() {
			@Override
			public void done(List<T_YouKu> object, BmobException e) {
				// An error or an empty answer keeps the stored videos on screen and in the store.
				if (e == null && object.size() > 0) {
					VideoDBHelper db = new VideoDBHelper(VideoActivity.this);
					// The store is emptied before inserting, so it holds only the latest answer.
					db.delete();
					db.insertYouKuList(object);
					list = new ArrayList<Video>();
					for (T_YouKu t : object) {
						Video v = new Video();
						v.setId(t.getObjectId());
						v.setTitle(t.getTitle());
						v.setImage(t.getImage());
						v.setUrl(t.getUrl());
						v.setBfcs(t.getBfcs());
						list.add(v);
					}
					setAdapter();
				}
			}
		});
	}

	/**
	 * The first call creates and attaches the adapter; later calls only swap its data and notify.
	 */
	private void setAdapter() {
		if (adapter == null) {
			adapter = new VideoAdapter(this, list);
			grid.setAdapter(adapter);
		} else {
			adapter.setData(list);
			adapter.notifyDataSetChanged();
		}
	}
}
