/*
 * Binds Notice items to rows showing content rendered as HTML and time as plain text. No
 * ViewHolder is kept, so both views are looked up on every bind. setData swaps the list without a
 * redraw.
 */
package com.ww.phone.activity.notice.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.activity.notice.entity.Notice;

import java.util.List;

/**
 * 通知公告列表
 */
public class NoticeAdapter extends BaseAdapter {

	private Activity activity;
	private List<Notice> data;

	public NoticeAdapter(Activity activity, List<Notice> basicList) {
		this.activity = activity;
		this.data = basicList;
	}

	public void setData(List<Notice> data) {
		this.data = data;
	}

	public int getCount() {
		return data.size();
	}

	public Notice getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row is inflated; a recycled one is refilled below. Appending "" turns a
		// null content into the text "null" instead of passing null to Html.fromHtml.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.notice_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.content)).setText(Html.fromHtml(data.get(position).getContent() + ""));
		((TextView) convertView.findViewById(R.id.time)).setText(data.get(position).getTime());
		return convertView;
	}
}
