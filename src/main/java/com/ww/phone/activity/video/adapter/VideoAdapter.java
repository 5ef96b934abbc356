/*
 * Feeds a ListView with Video rows. Each row shows the title, the bfcs value followed by 次播放, and
 * a cover image that BitmapUtils loads from the image address. Rows are recycled through a
 * ViewHolder stored as the view's tag. setData only swaps the list reference, so callers must
 * follow it with notifyDataSetChanged before the list redraws.
 */
package com.ww.phone.activity.video.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.phone.R;
import com.ww.phone.activity.video.entity.Video;

import java.util.List;

/**
 * 视频列表
 */
public class VideoAdapter extends BaseAdapter {

	private Activity activity;
	private List<Video> data;
	private BitmapUtils bitmapUtils;

	public VideoAdapter(Activity activity, List<Video> basicList) {
		this.activity = activity;
		this.data = basicList;
		// The same moren drawable is set for both loading and failure, so a recycled row shows the
		// placeholder rather than an empty slot while its own picture loads or after loading
		// fails.
		bitmapUtils = new BitmapUtils(activity);
		bitmapUtils.configDefaultLoadingImage(R.drawable.moren);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.moren);
	}

	public void setData(List<Video> data) {
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public Video getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so it does not follow an item when setData reorders the
		// list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.video_main_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.bfcs = (TextView) convertView.findViewById(R.id.bfcs);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			// Storing the holder as the tag lets a recycled convertView skip the findViewById
			// lookups on later binds.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Video item = data.get(position);
		holder.title.setText(item.getTitle());
		holder.bfcs.setText(item.getBfcs() + "次播放");
		bitmapUtils.display(holder.img, item.getImage());
		return convertView;
	}

	static class ViewHolder {
		TextView title, bfcs;
		ImageView img;
	}
}
