/*
 * Backs the image grid inside a feed row: each URL in the array becomes one square ImageView,
 * loaded through BitmapUtils with a placeholder shown while it loads.
 */
package com.ww.phone.activity.topic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;

public class MyGridAdapter extends BaseAdapter {
	private String[] mUrls;
	private int height;
	private LayoutInflater mLayoutInflater;
	private BitmapUtils bitmapUtils;

	public MyGridAdapter(String[] urls, Context context) {
		mLayoutInflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context);
		bitmapUtils.configDefaultLoadingImage(R.drawable.moren);
		mUrls = urls;
		// Each cell is a square one quarter of the screen width; on a 1080-pixel-wide screen that
		// is 270 by 270.
		height = DeviceUtil.getScreenWidth(context) / 4;

	}

	@Override
	public int getCount() {
		// A null URL array shows an empty grid instead of failing.
		return mUrls == null ? 0 : mUrls.length;
	}

	@Override
	public String getItem(int position) {
		return mUrls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGridViewHolder viewHolder;
		// A view is inflated only when there is none to recycle. The holder kept in the tag saves
		// a findViewById call on every bind.
		if (convertView == null) {
			viewHolder = new MyGridViewHolder();
			convertView = mLayoutInflater.inflate(
					R.layout.wall_main_item_fresco, parent, false);
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.imgfre);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (MyGridViewHolder) convertView.getTag();
		}
		ViewGroup.LayoutParams params = viewHolder.imageView.getLayoutParams();
		params.height = height;
		params.width = height;
		viewHolder.imageView.setLayoutParams(params);
		bitmapUtils.display(viewHolder.imageView, getItem(position));
		return convertView;
	}

	private static class MyGridViewHolder {
		ImageView imageView;
	}
}
