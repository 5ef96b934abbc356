/*
 * Binds a list of Lxr to rows of a name and a photo that BitmapUtils loads in the background,
 * showing the moren drawable while loading and on failure. Rows are recycled through a ViewHolder
 * kept in the view tag. The list passed in is held directly, so changes to it show after
 * notifyDataSetChanged.
 */
package com.ww.phone.activity.lxr.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.phone.R;
import com.ww.phone.activity.lxr.entity.Lxr;

import java.util.List;

/**
 * 联系人列表
 */
public class LxrAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<Lxr> data;
	private BitmapUtils bitmapUtils;

	public LxrAdapter(Activity activity, List<Lxr> basicList) {
		this.activity = activity;
		this.data = basicList;
		bitmapUtils = new BitmapUtils(activity);
		bitmapUtils.configDefaultLoadingImage(R.drawable.moren);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.moren);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Lxr getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// The inflater field is refilled each time a new row is inflated; recycled rows skip
			// this branch.
			inflater = LayoutInflater.from(activity);
			// attachToRoot is false because the list view attaches the row itself.
			convertView = inflater.inflate(R.layout.lxr_main_item, parent, false);
			holder.photo = (ImageView) convertView.findViewById(R.id.photo);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(data.get(position).getName());
		// Runs on every bind, so a recycled row is given the current item's photo.
		bitmapUtils.display(holder.photo, data.get(position).getPhoto());
		return convertView;
	}

	public static class ViewHolder {
		ImageView photo;
		TextView name;
	}
}
