/*
 * Binds Mfty items to rows of three text views, title, desc and but, recycled through a ViewHolder
 * in the view tag. No images are loaded. The list given to the constructor is kept for the
 * adapter's whole life, as there is no setter.
 */
package com.ww.phone.activity.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.activity.main.entity.Mfty;

import java.util.List;

/**
 * 免费领会员列表
 */
public class MftyAdapter extends BaseAdapter {

	private Activity activity;
	private List<Mfty> data;

	public MftyAdapter(Activity activity, List<Mfty> basicList) {
		this.activity = activity;
		this.data = basicList;
	}

	public int getCount() {
		return data.size();
	}

	public Mfty getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// attachToRoot is false because the list view attaches the row itself.
			convertView = LayoutInflater.from(activity).inflate(R.layout.mfty_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.but = (TextView) convertView.findViewById(R.id.but);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Mfty item = getItem(position);
		holder.title.setText(item.getTitle());
		holder.desc.setText(item.getDesc());
		// but is set as text only; no click listener is attached here.
		holder.but.setText(item.getBut());
		return convertView;
	}

	static class ViewHolder {
		TextView title, desc, but;
	}
}
