/*
 * Shows a list of strings, each as the title of a query_history_item row. The list is read on
 * every call, so whoever changes it must notify the adapter.
 */
package com.ww.phone.activity.query.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ww.phone.R;

import java.util.List;

/**
 * 热词列表
 */
public class QueryAdapter extends BaseAdapter {

	private Activity activity;
	private List<String> data;

	public QueryAdapter(Activity activity, List<String> basicList) {
		this.activity = activity;
		this.data = basicList;
	}

	/**
	 * Swaps the reference only; rows refresh after notifyDataSetChanged is called.
	 */
	public void setData(List<String> data) {
		this.data = data;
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
		// A recycled row is reused as is; only its title text is set again, so the list must hold
		// no null.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.query_history_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(data.get(position));
		return convertView;
	}
}
