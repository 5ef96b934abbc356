/*
 * Binds Moudel entries to rows of a drawable icon, a name and a description that is hidden when
 * empty, recycling rows through a ViewHolder in the view tag. setData swaps the list without a
 * redraw, so notifyDataSetChanged must follow.
 */
package com.ww.phone.activity.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.main.entity.Moudel;

import java.util.List;

/**
 * 功能模块列表
 */
public class MoudelAdapter extends BaseAdapter {

	private Activity activity;
	private List<Moudel> data;

	public MoudelAdapter(Activity activity, List<Moudel> basicList) {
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.main_item, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Moudel item = getItem(position);
		// icon is a resource id, so the image is set at once with no background loading.
		holder.icon.setImageResource(item.getIcon());
		holder.name.setText(item.getName());
		// Both text and visibility are set on every bind, since a recycled row may come from an
		// entry with a different desc; entries built by the shorter Moudel constructors have a
		// null desc.
		holder.desc.setText(StringUtils.checkEmpty(item.getDesc()));
		holder.desc.setVisibility(StringUtils.isNotEmpty(item.getDesc()) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	static class ViewHolder {
		ImageView icon;
		TextView name, desc;
	}
}
