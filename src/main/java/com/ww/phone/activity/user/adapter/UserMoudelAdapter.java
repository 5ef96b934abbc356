/*
 * Shows modules as an icon and a name, read from each Moudel's getIcon and getName. Subclasses
 * choose another row layout through the protected layout field.
 */
package com.ww.phone.activity.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.activity.main.entity.Moudel;

import java.util.List;

/**
 * 个人中心模块（图标 + 名称）
 */
public class UserMoudelAdapter extends BaseAdapter {

	private Activity activity;
	private List<Moudel> data;
	/**
	 * Read in getView, so a subclass must set it in its constructor. Any layout used must contain
	 * R.id.icon and R.id.name.
	 */
	protected int layout = R.layout.user_my_item;

	public UserMoudelAdapter(Activity activity, List<Moudel> basicList) {
		this.activity = activity;
		this.data = basicList;
	}

	public void setData(List<Moudel> data) {
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public Moudel getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused as is; both views are set again each call.
			convertView = LayoutInflater.from(activity).inflate(layout, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.icon)).setImageResource(data.get(position).getIcon());
		((TextView) convertView.findViewById(R.id.name)).setText(data.get(position).getName());
		return convertView;
	}
}
