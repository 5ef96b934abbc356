/*
 * Renders each feed post as a row: poster name, time and avatar, HTML content clipped to five
 * lines with a toggle, and an optional grid of images. Rows are recycled through a MyView holder
 * kept in the view tag, so each bind resets every part it shows. Tapping the avatar opens the
 * poster's profile with fields from the Talk, and tapping a grid image opens a photo viewer at
 * that image. TalkActivity swaps the backing list through setList and reads it back through
 * getList to append pages.
 */
package com.ww.phone.activity.topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.image.Photo;
import com.ww.core.activity.image.PhotoExpolorActivity;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.topic.entity.Talk;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.widget.MyImageviews;

import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the list it is given.
	 */
	private List<Talk> list = new ArrayList<Talk>();
	private LayoutInflater lif;
	private Context context;

	public TalkAdapter(Context context, List<Talk> list) {
		this.context = context;
		this.list = list;
		bitmapUtils = new BitmapUtils(context);
		bitmapUtils.configDefaultLoadingImage(R.drawable.photo);
	}

	/**
	 * Returns the adapter's own list, not a copy; a caller that changes it changes the rows shown.
	 */
	public List<Talk> getList() {
		return list;
	}

	public void setList(List<Talk> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Talk getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyView mv = null;
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.topic_item, parent, false);
			mv.photo_name = (TextView) convertView.findViewById(R.id.photo_name);
			mv.photo_time = (TextView) convertView.findViewById(R.id.photo_time);
			mv.content = (TextView) convertView.findViewById(R.id.content);
			mv.open = (TextView) convertView.findViewById(R.id.open);
			mv.grid = (GridView) convertView.findViewById(R.id.id_post_images);
			mv.photo_header = (MyImageviews) convertView.findViewById(R.id.photo_header);
			mv.topic = (LinearLayout) convertView.findViewById(R.id.topic);
			convertView.setTag(mv);
		} else {
			mv = (MyView) convertView.getTag();
		}
		Talk item = list.get(position);
		mv.photo_name.setText(item.getUser());
		mv.photo_time.setText(item.getTime());
		bitmapUtils.display(mv.photo_header, item.getPhoto());
		// Without content, both the text and its toggle are hidden.
		if (StringUtils.isNotEmpty(item.getContent())) {
			mv.content.setText(Html.fromHtml(item.getContent()));
			mv.content.setVisibility(View.VISIBLE);
			// A recycled row starts collapsed again, whatever the post shown in it before.
			mv.content.setMaxLines(5);
			mv.open.setText("查看全文");
			// The "open" toggle appears only when the text is longer than five lines. The line
			// count is known once the row is laid out.
			final MyView laidOut = mv;
			mv.content.post(new Runnable() {

				@Override
				public void run() {
					if (laidOut.content.getLineCount() > 5) {
						laidOut.open.setVisibility(View.VISIBLE);
					} else {
						laidOut.open.setVisibility(View.GONE);
					}
				}
			});
		} else {
			mv.content.setVisibility(View.GONE);
			mv.open.setVisibility(View.GONE);
		}
		// The toggle uses its own label as its state. The "查看全文" label means collapsed, so a tap
		// expands the text to 1000 lines; any other label collapses it back to five. Each bind
		// sets a new listener, replacing the one left from the previous post.
		MyView view = mv;
		mv.open.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("查看全文".equals(view.open.getText())) {
					view.open.setText("收起");
					view.content.setMaxLines(1000);
				} else {
					view.open.setText("查看全文");
					view.content.setMaxLines(5);
				}

			}
		});
		// Passes the poster's fields as extras; "ewm" is added only when the Talk has one.
		mv.photo_header.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, OtherUserActivity.class);
				in.putExtra("image", item.getPhoto());
				in.putExtra("nicheng", item.getUser());
				in.putExtra("weixinhao", item.getWxh());
				in.putExtra("grjj", item.getGrjj());
				if (item.getEwm() != null)
					in.putExtra("ewm", item.getEwm());
				context.startActivity(in);

			}
		});

		// Image URLs are stored as one comma-separated string; an empty one shows no grid.
		final String[] images = item.getImage().split(",");

		if (StringUtils.isNotEmpty(item.getImage())) {
			// Each bind makes a new MyGridAdapter for this post's URLs, and the click listener
			// uses the same array. Example: "a,b,c" gives three cells, and tapping the second
			// opens the viewer at index 1.
			mv.grid.setAdapter(new MyGridAdapter(images, context));
			mv.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View clicked, int position, long id) {
					Intent intent = new Intent(context, PhotoExpolorActivity.class);
					List<Photo> photos = new ArrayList<Photo>();
					for (int i = 0; i < images.length; i++) {
						Photo p = new Photo();
						p.setImage(images[i]);
						p.setName("");
						photos.add(p);
					}
					// The whole set is passed so the viewer can page through every image; each
					// Photo gets an empty name.
					intent.putExtra("photos", photos.toArray());
					intent.putExtra("index", position);
					context.startActivity(intent);

				}
			});
			mv.grid.setVisibility(View.VISIBLE);
		} else
			mv.grid.setVisibility(View.GONE);

		// The topic container is made visible on every bind, whatever state the recycled row had.
		mv.topic.setVisibility(View.VISIBLE);

		return convertView;
	}

	/**
	 * Holds a row's child views so a recycled row skips findViewById.
	 */
	private static class MyView {
		public TextView photo_name;
		public TextView photo_time;
		public TextView content;
		public TextView open;
		public MyImageviews photo_header;
		public GridView grid;
		public LinearLayout topic;

	}

	/**
	 * One loader shared by all rows for avatars, using the photo drawable as a placeholder while
	 * each image loads.
	 */
	private BitmapUtils bitmapUtils;
}
