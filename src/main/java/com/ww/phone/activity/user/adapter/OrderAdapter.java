/*
 * Feeds a list of T_Order records to a list view. Each row shows the creation time, the
 * description joined with the order id, and a colored status label chosen from the order's status
 * string. The list is held by reference, and getCount and getItem read it directly, so it must not
 * be null when rows are drawn. Row views are recycled through a ViewHolder stored as the view tag.
 */
package com.ww.phone.activity.user.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.bean.T_Order;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * setData replaces this without calling notifyDataSetChanged, so the caller must refresh the
	 * list itself.
	 */
	private List<T_Order> data;
	private String url;

	
    public List<T_Order> getData() {
		return data;
	}

	public void setData(List<T_Order> data) {
		this.data = data;
	}

	public OrderAdapter(Activity activity, List<T_Order> basicList) {
		this.activity = activity;
		this.data = basicList;
	}
	
	public void setUrl(String url){
		this.url = url;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T_Order getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates only when no recycled row is given; a recycled row carries its holder in its
		// tag, so the three findViewById lookups happen once per row view.
		if (convertView == null) {
			holder = new ViewHolder();
			inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.user_order_item, parent, false);

			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.status = (TextView) convertView.findViewById(R.id.status);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.time.setText(data.get(position).getCreatedAt());
		// Description, a comma, then a fixed label and the order id, all as one line of text.
		holder.desc.setText(data.get(position).getDesc()+","+"订单号为:"+data.get(position).getOrderId());
		
		// The status mapping is: fail shows unpaid in red; wait and dsh show pending states in
		// grey; zfsb, success and yitiqian all show paid in blue; cancel shows refunded in red.
		// Any other value, including null, falls to the last branch, because equals is called on
		// the literal.
		if("fail".equals(data.get(position).getStatus())){
			holder.status.setText(Html.fromHtml("<font color='red'>未支付</font>"));
		}else if("wait".equals(data.get(position).getStatus())){
			holder.status.setText(Html.fromHtml("<font color='#9c9c9c'>待支付</font>"));
		}else if("zfsb".equals(data.get(position).getStatus())||"success".equals(data.get(position).getStatus())||"yitiqian".equals(data.get(position).getStatus())){
			holder.status.setText(Html.fromHtml("<font color='#1E90FF'>支付成功</font>"));
		}else if("cancel".equals(data.get(position).getStatus())){
			holder.status.setText(Html.fromHtml("<font color='red'>已退款</font>"));
		}else if("dsh".equals(data.get(position).getStatus())){
			holder.status.setText(Html.fromHtml("<font color='#9c9c9c'>待审核</font>"));
		}else{
			holder.status.setText(Html.fromHtml("<font color='red'>未知结果，联系管理员</font>"));
		}
		
		return convertView;
	}
	
	public static class ViewHolder {
		TextView desc;
		TextView status;
		TextView time;
	}
}
