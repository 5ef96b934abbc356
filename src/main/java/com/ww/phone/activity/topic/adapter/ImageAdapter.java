/*
 * Backs the grid of pictures picked for a post: one cell per path, plus a trailing add cell while
 * fewer than PhotoPostActivity.MAX_IMAGE_NUM are picked. getItem answers null for that extra cell,
 * and getView uses the null to choose the layout.
 */
package com.ww.phone.activity.topic.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.phone.R;
import com.ww.phone.activity.topic.PhotoPostActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures chosen for a post, with an add cell (item null) after them while fewer than
 * nine are chosen.
 */
public class ImageAdapter extends BaseAdapter {

	private Activity context;
	private List<String> list = new ArrayList<String>();

	public ImageAdapter(Activity context) {
		this.context = context;
	}

	public void myNotifyDataSetChanged(ArrayList<String> list) {
		// The caller's list itself is kept, not a copy, and the grid refreshes at once.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With a limit of nine, three paths give four cells and nine paths give nine with no add
		// cell.
		return list.size() < PhotoPostActivity.MAX_IMAGE_NUM ? list.size() + 1 : list.size();
	}

	@Override
	public String getItem(int position) {
		return position < list.size() ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String path = getItem(position);
		// Views are inflated fresh each time and never recycled, since the two kinds of cell use
		// different layouts.
		if (path == null) {
			return LayoutInflater.from(context).inflate(R.layout.topic_add_image_item, parent, false);
		}
		View view = LayoutInflater.from(context).inflate(R.layout.topic_item_image, parent, false);
		new BitmapUtils(context).display(view.findViewById(R.id.iv_preview), path);
		return view;
	}
}
