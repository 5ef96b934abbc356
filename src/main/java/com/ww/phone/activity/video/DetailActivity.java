/*
 * Shows one video from intent extras: desc, bfcs, image, url and idYouKu. The top part is built
 * from those extras and added as the list header, and play opens WebActivity on the url. getPl
 * then loads that video's T_YouKu_Pl comments and sets them as the list's adapter. Until the load
 * ends, the list has no adapter.
 */
package com.ww.phone.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;
import com.ww.phone.activity.video.adapter.VideoPlAdapter;
import com.ww.phone.bean.T_YouKu_Pl;
import com.ww.phone.util.AdvUtils;

import java.util.List;

/**
 * One video: picture, title and play count on top (a tap plays it), its comments below.
 */
public class DetailActivity extends MyActivity {

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_detail);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("desc"));
		listView = (ListView) findViewById(R.id.listView);
		// Inflated without a parent, since the list takes it only as a header.
		View top = LayoutInflater.from(this).inflate(R.layout.video_detail_top, null);
		((TextView) top.findViewById(R.id.desc)).setText(getIntent().getStringExtra("desc"));
		((TextView) top.findViewById(R.id.bfcs)).setText(getIntent().getStringExtra("bfcs") + "次播放");
		new BitmapUtils(this).display((ImageView) top.findViewById(R.id.img), getIntent().getStringExtra("image"));
		top.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(DetailActivity.this, WebActivity.class);
				in.putExtra("title", getIntent().getStringExtra("desc"));
				in.putExtra("url", getIntent().getStringExtra("url"));
				startActivity(in);
			}
		});
		// The header goes in before getPl can set the adapter; on older Android, headers added
		// after setAdapter are not allowed.
		listView.addHeaderView(top);
		getPl();
		new AdvUtils().showBannerAd(this);
	}

	private void getPl() {
		BmobQuery<T_YouKu_Pl> bq = new BmobQuery<T_YouKu_Pl>();
		bq.addWhereEqualTo("idYouKu", getIntent().getStringExtra("idYouKu"));
		// include fetches each comment's user with it, so the adapter can read user fields without
		// more queries.
		bq.include("user");
		bq.order("-createdAt");
		bq.findObjects(new FindListener<T_YouKu_Pl>() {
			@Override
			public void done(List<T_YouKu_Pl> object, BmobException e) {
				// On failure no adapter is set; only a message is shown.
				if (e == null) {
					listView.setAdapter(new VideoPlAdapter(DetailActivity.this, object));
				} else {
					showMessage("获取评论失败，请稍后重试");
				}
			}
		});
	}
}
