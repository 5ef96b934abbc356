/*
 * Binds Cjrm tiles to rows whose background, icon, title and desc all come from the item. bg and
 * icon are resource ids, so nothing loads in the background. Rows are recycled through a
 * ViewHolder in the view tag, and the list is held as given.
 */
package com.ww.phone.activity.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.activity.main.entity.Cjrm;

import java.util.List;

/**
 * 首页辅助工具、微多猫磁贴
 */
public class WsxmAdapter extends BaseAdapter {

	private Activity activity;
	private List<Cjrm> data;

	public WsxmAdapter(Activity activity, List<Cjrm> basicList) {
		this.activity = activity;
		this.data = basicList;
	}

	public int getCount() {
		return data.size();
	}

	public Cjrm getItem(int position) {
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
			convertView = LayoutInflater.from(activity).inflate(R.layout.main_wsxm_item, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Cjrm item = getItem(position);
		// Set on the row itself on every bind, so a recycled tile takes the new item's background
		// instead of the last one's.
		convertView.setBackgroundResource(item.getBg());
		holder.icon.setImageResource(item.getIcon());
		holder.title.setText(item.getTitle());
		holder.desc.setText(item.getDesc());
		return convertView;
	}

	static class ViewHolder {
		ImageView icon;
		TextView title, desc;
	}
}
