/*
 * Binds a list of product records to grid cells inflated from shop_item. It reuses cells through a
 * ViewHolder kept in each view's tag. Each cell shows the title, original price, monthly sales,
 * price after coupon and coupon value as text. It also loads the product image from the image's
 * remote file URL.
 */
package com.ww.phone.activity.shop.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.phone.R;
import com.ww.phone.bean.T_By_7;
import com.ww.phone.widget.FontTextView;

import java.util.List;

public class ShopAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int count = 0;
	private Activity activity;
	private List<T_By_7> data;

	public ShopAdapter(Activity activity, List<T_By_7> basicList) {
		this.activity = activity;
		// The list is kept by reference and must not be null, because getCount calls size() on it.
		this.data = basicList;
	}

	public List<T_By_7> getData() {
		return data;
	}

	/**
	 * Triggers a redraw of the grid; the row count itself still comes from data.size() in
	 * getCount.
	 */
	public void setCount(int count) {
		this.count = count;
		this.notifyDataSetChanged();
	}

	/**
	 * Swaps the list without calling notifyDataSetChanged, so the rows change only at the next
	 * redraw.
	 */
	public void setData(List<T_By_7> data) {
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public T_By_7 getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so callers identify items by position, as ShopActivity does with
		// getItem.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell is inflated and its six child views are looked up once; a recycled cell gets
		// them back from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			inflater = LayoutInflater.from(activity);
			// Passing false keeps the inflater from attaching the view, because the GridView adds
			// it itself.
			convertView = inflater.inflate(R.layout.shop_item, parent, false);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (FontTextView) convertView.findViewById(R.id.title);
			holder.yuanjia = (FontTextView) convertView.findViewById(R.id.yuanjia);
			holder.xiaoliang = (FontTextView) convertView.findViewById(R.id.xiaoliang);
			holder.xianjia = (FontTextView) convertView.findViewById(R.id.xianjia);
			holder.juan = (FontTextView) convertView.findViewById(R.id.juan);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Values are concatenated as given, so a yuanjia of 59 shows as "原价 ￥59元".
		holder.title.setText(data.get(position).getTitle());
		holder.yuanjia.setText("原价 ￥" + data.get(position).getYuanjia() + "元");
		holder.xiaoliang.setText("月销 " + data.get(position).getXiaoliang());
		holder.xianjia.setText("劵后￥" + data.get(position).getXianjia() + "元");
		holder.juan.setText("劵" + data.get(position).getJuan() + "元");
		// A new BitmapUtils is created for each bound cell and loads the image URL into the cell's
		// ImageView.
		BitmapUtils bitmapUtils = new BitmapUtils(activity);
		bitmapUtils.display(holder.image, data.get(position).getImage().getFileUrl());
		return convertView;
	}

	public static class ViewHolder {
		ImageView image;
		FontTextView title;
		FontTextView yuanjia;
		FontTextView xianjia;
		FontTextView xiaoliang;
		FontTextView juan;
	}

}
