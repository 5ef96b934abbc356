/*
 * Feeds a ListView with QR-code templates, rendering each T_Ewm_Bg's getHtml() into a DetailView
 * row; rows are recycled through ViewHolder, so the view lookup runs only when a row is first
 * inflated.
 */
package com.ww.phone.activity.ewm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ww.core.widget.DetailView;
import com.ww.phone.R;
import com.ww.phone.bean.T_Ewm_Bg;

import java.util.List;

/**
 * 二维码模板列表
 */
public class EwmAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<T_Ewm_Bg> data;

	/**
	 * Replaces the list reference only; the caller must notify the adapter for the list to redraw.
	 */
	public void setData(List<T_Ewm_Bg> data) {
		this.data = data;
	}

	public EwmAdapter(Activity activity, List<T_Ewm_Bg> basicList) {
		this.activity = activity;
		this.data = basicList;
	}

	@Override
	public int getCount() {
		// data must be non-null by the first layout.
		return data.size();
	}

	@Override
	public T_Ewm_Bg getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The inflater is created on the first new row and kept.
			inflater = LayoutInflater.from(activity);
			// Passing parent with false applies the row's layout params without attaching it; the
			// ListView adds the row itself.
			convertView = inflater.inflate(R.layout.ewm_mh_item, parent, false);
			holder.content = (DetailView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.content.setText(data.get(position).getHtml());
		return convertView;
	}

	public static class ViewHolder {
		DetailView content;
	}
}
