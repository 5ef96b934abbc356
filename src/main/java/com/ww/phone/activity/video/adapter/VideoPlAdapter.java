/*
 * Binds a list of T_YouKu_Pl entries to list rows, showing each entry's user nick, creation time,
 * avatar and optional HTML content. getView inflates a row only when no recycled view is passed
 * in, and keeps the row's child views in a MyView holder stored as the row's tag, so recycled rows
 * skip the lookups. Tapping a row's avatar opens OtherUserActivity with that row's user details as
 * extras. One BitmapUtils instance loads every avatar, and clean empties its memory cache.
 */
package com.ww.phone.activity.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.bean.T_YouKu_Pl;

import java.util.List;

public class VideoPlAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<T_YouKu_Pl> data;
	private BitmapUtils bitmapUtils;
	private Context activity;

	public List<T_YouKu_Pl> getData() {
		return data;
	}

	/**
	 * Only swaps the list reference; the list view shows the new entries after
	 * notifyDataSetChanged is called on this adapter.
	 */
	public void setData(List<T_YouKu_Pl> data) {
		this.data = data;
	}

	public VideoPlAdapter(Context context, List<T_YouKu_Pl> basicList) {
		activity = context;
		data = basicList;
		// The loading image and the failed image are the same drawable, so an avatar that never
		// loads keeps showing the placeholder.
		this.bitmapUtils = new BitmapUtils(context);
		this.bitmapUtils.configDefaultLoadingImage(R.drawable.moren);
		this.bitmapUtils.configDefaultLoadFailedImage(R.drawable.moren);
	}

	public int getCount() {
		return data.size();
	}

	public T_YouKu_Pl getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MyView mv;
		if (convertView == null) {
			mv = new MyView();
			inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.video_detail_item, parent,
					false);
			mv.photo_name = (TextView) convertView.findViewById(R.id.photo_name);
			mv.photo_time = (TextView) convertView.findViewById(R.id.photo_time);
			mv.content = (TextView) convertView.findViewById(R.id.content);
			mv.photo_header = (ImageView) convertView.findViewById(R.id.photo_header);
			convertView.setTag(mv);
		} else {
			mv = (MyView) convertView.getTag();
		}
		// Every bound row calls item.getUser(), so each entry is expected to carry a user.
		final T_YouKu_Pl item = data.get(position);
		mv.photo_name.setText(item.getUser().getNick());
		mv.photo_time.setText(item.getCreatedAt());
		this.bitmapUtils.display(mv.photo_header, item.getUser().getAvatar());
		// A recycled row may still hold an older entry's text, so empty content must hide the view
		// rather than leave it unchanged; non-empty content is parsed as HTML.
		if(StringUtils.isNotEmpty(item.getContent())){
			mv.content.setText(Html.fromHtml(item.getContent()));
			mv.content.setVisibility(View.VISIBLE);
		}else{
			mv.content.setVisibility(View.GONE);
		}
		// The listener is set again on every bind because the row may be recycled from another
		// position; it captures this call's item, so a tap opens the user that is shown now.
		mv.photo_header.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(activity,OtherUserActivity.class);
				in.putExtra("image", item.getUser().getAvatar());
				in.putExtra("nicheng", item.getUser().getNick());
				in.putExtra("weixinhao", item.getUser().getWxh());
				in.putExtra("grjj", item.getUser().getDesc());
				// The "ewm" extra is added only when getGjdx is non-null, so the receiver finds it
				// absent rather than null.
				if(item.getUser().getGjdx() != null){
					in.putExtra("ewm", item.getUser().getGjdx());
				}
				activity.startActivity(in);
			}
		});
		return convertView;
	}

	public void clean() {
		if (this.bitmapUtils != null) {
			this.bitmapUtils.clearMemoryCache();
		}
	}

	public static class MyView {
		public TextView photo_name;
		public TextView photo_time;
		public TextView content;
		ImageView photo_header;
	}
}
