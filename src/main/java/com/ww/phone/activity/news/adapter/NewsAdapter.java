/*
 * Binds News items to rows of title, desc and an optional image that BitmapUtils loads in the
 * background, with the moren drawable shown while loading and after a failure. Rows are recycled
 * through a ViewHolder in the view tag. setData swaps the list without a redraw, so
 * notifyDataSetChanged must follow.
 */
package com.ww.phone.activity.news.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.news.entity.News;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsAdapter extends BaseAdapter {

	private Activity activity;
	private List<News> data;
	private BitmapUtils bitmapUtils;

	public NewsAdapter(Activity activity, List<News> basicList) {
		this.activity = activity;
		this.data = basicList;
		bitmapUtils = new BitmapUtils(activity);
		bitmapUtils.configDefaultLoadingImage(R.drawable.moren);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.moren);
	}

	public void setData(List<News> data) {
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public News getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the item id, so ids move when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// attachToRoot is false; the list view adds the row itself.
			convertView = LayoutInflater.from(activity).inflate(R.layout.news_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		News item = data.get(position);
		holder.title.setText(item.getTitle());
		holder.desc.setText(item.getDesc());
		// Image and visibility are reset on every bind, because a recycled row may have been
		// hidden for an item without an image.
		if (StringUtils.isNotEmpty(item.getImage())) {
			bitmapUtils.display(holder.img, item.getImage());
			holder.img.setVisibility(View.VISIBLE);
		} else {
			holder.img.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView title, desc;
		ImageView img;
	}
}
