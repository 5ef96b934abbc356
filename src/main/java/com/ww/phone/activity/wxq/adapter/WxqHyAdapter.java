/*
 * Binds T_WXQ_HY entries to single-text rows with each entry's name, using the wxq_hy_item layout
 * shared with WxqCsAdapter. No ViewHolder is kept, so the name view is found again on every bind.
 * setData swaps only the reference, so a notifyDataSetChanged call must follow it.
 */
package com.ww.phone.activity.wxq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.bean.T_WXQ_HY;

import java.util.List;

/**
 * 微信群分类列表
 */
public class WxqHyAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Activity activity;
	private List<T_WXQ_HY> data;

	public void setData(List<T_WXQ_HY> data) {
		this.data = data;
	}

	public WxqHyAdapter(Activity context, List<T_WXQ_HY> basicList) {
		this.activity = context;
		this.data = basicList;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T_WXQ_HY getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			inflater = LayoutInflater.from(activity);
			// A row is inflated only when no recycled view is offered; the text below is set
			// either way, so a reused row never keeps the previous name.
			convertView = inflater.inflate(R.layout.wxq_hy_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(data.get(position).getName());
		return convertView;
	}
}
