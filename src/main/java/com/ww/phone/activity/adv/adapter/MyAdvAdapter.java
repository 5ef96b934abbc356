/*
 * Binds the user's saved ads, rendering each one's HTML in a DetailView with use and delete
 * buttons. The use button returns the ad's html and objectId to the screen that started the host
 * activity and closes it. Delete asks for confirmation, calls MyAdvHttp.delete and broadcasts
 * "refresh" so MyAdvListActivity reloads.
 */
package com.ww.phone.activity.adv.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ww.core.util.BroadcastUtil;
import com.ww.core.widget.DetailView;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.R;
import com.ww.phone.activity.adv.http.MyAdvHttp;
import com.ww.phone.bean.T_MyAdv;

import java.util.List;

/**
 * 基础适配器
 */
public class MyAdvAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<T_MyAdv> data;
    private String type;

    public List<T_MyAdv> getData() {
	return data;
    }

    public void setData(List<T_MyAdv> data) {
	this.data = data;
    }

    public MyAdvAdapter(Activity activity, List<T_MyAdv> basicList, String type) {
	this.activity = activity;
	this.data = basicList;
	this.type = type;
    }

    @Override
    public int getCount() {
	return data.size();
    }

    @Override
    public T_MyAdv getItem(int position) {
	return data.get(position);
    }

    @Override
    public long getItemId(int position) {
	// Constant 0; rows are looked up by position.
	return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	ViewHolder holder;
	if (convertView == null) {
	    holder = new ViewHolder();
	    inflater = LayoutInflater.from(activity);
	    convertView = inflater.inflate(R.layout.adv_list_item, parent, false);
	    holder.name = (DetailView) convertView.findViewById(R.id.content);
	    holder.sc = (TextView) convertView.findViewById(R.id.sc);
	    holder.bj = (TextView) convertView.findViewById(R.id.bj);
	    holder.sy = (TextView) convertView.findViewById(R.id.sy);
	    // Visibility of the use button depends only on the type given at construction, so setting
	    // it once at inflation holds for recycled rows too.
	    if ("true".equals(type)) {
		holder.sy.setVisibility(View.GONE);
	    } else {
		holder.sy.setVisibility(View.VISIBLE);
	    }
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}
	holder.name.setText(data.get(position).getHtml());
	// Listeners capture position, so they are rebound on every bind to match the row a recycled
	// view now shows.
	holder.sy.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// setResult must come before finish so the caller's onActivityResult receives RESULT_OK
		// with both extras.
		Intent in = new Intent();
		in.putExtra("html", data.get(position).getHtml());
		in.putExtra("objectId", data.get(position).getObjectId());
		activity.setResult(Activity.RESULT_OK, in);
		activity.finish();
	    }
	});
	holder.sc.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		final AlertDialog alert = new AlertDialog(activity);
		alert.show("温馨提示", "您确定要删除吗", new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
			// The broadcast reaches MyAdvListActivity's receiver, which calls getList to reload
			// the list.
			MyAdvHttp.delete(activity, data.get(position).getObjectId());
			BroadcastUtil.sendBroadcast(activity, "refresh");
			alert.cancel();
		    }
		});
	    }
	});

	return convertView;
    }

    public static class ViewHolder {
	DetailView name;
	TextView sc;
	TextView bj;
	TextView sy;
    }
}
