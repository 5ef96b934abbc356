/*
 * Shows a list of image addresses, one ImageView row each, and loads every picture through
 * BitmapUtils. Unlike the other adapters, it sets no loading or failure placeholder and keeps no
 * ViewHolder.
 */
package com.ww.phone.activity.wxpyq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.phone.R;

import java.util.List;

/**
 * 网页图片
 */
public class DiyAdapter extends BaseAdapter {

	private Activity activity;
	private List<String> data;
	private BitmapUtils bitmapUtils;

	public DiyAdapter(Activity activity, List<String> basicList) {
		this.activity = activity;
		this.data = basicList;
		bitmapUtils = new BitmapUtils(activity);
	}

	public int getCount() {
		return data.size();
	}

	public String getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.detail_diy_item, parent, false);
		}
		// The image view is looked up again on every bind. Calling display on each bind repoints a
		// recycled row at this position's address.
		bitmapUtils.display((ImageView) convertView.findViewById(R.id.img), data.get(position));
		return convertView;
	}
}
