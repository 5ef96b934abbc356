/*
 * Binds T_Article items to rows of title, gzh, time and an optional image, recycling rows through
 * a ViewHolder in the view tag. setData only swaps the list reference, so a notifyDataSetChanged
 * call must follow for the rows to change.
 */
package com.ww.phone.activity.main.adapter;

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
import com.ww.phone.activity.main.entity.T_Article;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleAdapter extends BaseAdapter {

	private Activity activity;
	private List<T_Article> data;
	private BitmapUtils bitmapUtils;

	public ArticleAdapter(Activity activity, List<T_Article> basicList) {
		this.activity = activity;
		this.data = basicList;
		// BitmapUtils loads images in the background and shows the moren drawable while loading
		// and after a failure.
		bitmapUtils = new BitmapUtils(activity);
		bitmapUtils.configDefaultLoadingImage(R.drawable.moren);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.moren);
	}

	public void setData(List<T_Article> data) {
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public T_Article getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// attachToRoot is false; the list view adds the row itself.
			convertView = LayoutInflater.from(activity).inflate(R.layout.query_list_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.author = (TextView) convertView.findViewById(R.id.author);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		T_Article item = data.get(position);
		holder.title.setText(item.getTitle());
		holder.author.setText(item.getGzh());
		holder.time.setText(item.getTime());
		// Search results carry several images joined by ","; the first is shown.
		if (StringUtils.isNotEmpty(item.getImage())) {
			// Example: "a.jpg,b.jpg" shows a.jpg, and a value with no comma is used whole.
			bitmapUtils.display(holder.img, item.getImage().split(",")[0]);
			// Visibility is set on every bind because a recycled row may have been hidden for an
			// item with no image.
			holder.img.setVisibility(View.VISIBLE);
		} else {
			holder.img.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView title, author, time;
		ImageView img;
	}
}
