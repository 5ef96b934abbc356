/*
 * Lists T_Store rows in query_list_item rows with title, gzh, time and an optional picture. A
 * ViewHolder kept in each row's tag means the lookups run once per inflated row. setData swaps the
 * list without notifying.
 */
package com.ww.phone.activity.user.adapter;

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
import com.ww.phone.bean.T_Store;

import java.util.List;

/**
 * 收藏 / 浏览记录列表
 */
public class StoreAdapter extends BaseAdapter {

	private Activity activity;
	private List<T_Store> data;
	/**
	 * One loader shared by every row.
	 */
	private BitmapUtils bitmapUtils;

	public StoreAdapter(Activity activity, List<T_Store> basicList) {
		this.activity = activity;
		this.data = basicList;
		bitmapUtils = new BitmapUtils(activity);
	}

	public void setData(List<T_Store> data) {
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public T_Store getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.query_list_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.author = (TextView) convertView.findViewById(R.id.author);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			// The holder rides on the row, so a recycled row skips the findViewById calls.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		T_Store item = data.get(position);
		holder.title.setText(item.getTitle());
		holder.author.setText(item.getGzh());
		holder.time.setText(item.getTime());
		// Visibility is set both ways because rows are recycled. A reused row that showed a
		// picture would otherwise keep it for an item without one.
		if (StringUtils.isNotEmpty(item.getImage())) {
			bitmapUtils.display(holder.img, item.getImage());
			holder.img.setVisibility(View.VISIBLE);
		} else {
			holder.img.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView title, author, time;
		ImageView img;
	}
}
