/*
 * Binds T_WXQ entries to rows showing the description, the title and an optional image, reusing
 * rows through a ViewHolder kept in the view's tag. setData swaps the backing list without
 * notifying, so callers must follow it with notifyDataSetChanged.
 */
package com.ww.phone.activity.wxq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.bean.T_WXQ;

import java.util.List;

/**
 * 微信群列表
 */
public class WxqAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Activity activity;
	private List<T_WXQ> data;
	private BitmapUtils bitmapUtils;

	public void setData(List<T_WXQ> data) {
		this.data = data;
	}

	public WxqAdapter(Activity context, List<T_WXQ> basicList) {
		this.activity = context;
		this.data = basicList;
		// Loading and failure both show the moren placeholder while a remote image is fetched or
		// after it fails.
		bitmapUtils = new BitmapUtils(context);
		bitmapUtils.configDefaultLoadingImage(R.drawable.moren);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.moren);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T_WXQ getItem(int position) {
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
			// The inflater field is refreshed only when a new row is created; recycled rows never
			// use it.
			inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.wxq_item, parent, false);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.desc.setText(data.get(position).getDesc());
		holder.title.setText(data.get(position).getTitle());
		// Both branches set visibility because rows are recycled. Without the VISIBLE reset, a row
		// that once held an entry without an image would stay hidden after reuse. INVISIBLE keeps
		// the image's space so the text stays aligned, though the old bitmap may remain in the
		// hidden view.
		if (StringUtils.isNotEmpty(data.get(position).getImage())) {
			bitmapUtils.display(holder.image, data.get(position).getImage());
			holder.image.setVisibility(View.VISIBLE);
		} else {
			holder.image.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	public static class ViewHolder {
		TextView desc;
		ImageView image;
		TextView title;
	}
}
