/*
 * Lists the T_MyArticle entries with the same single-choice pattern as HuTuiArticleAdapter.
 * Tapping hutui broadcasts the chosen objectId with action "htxz" under the extra "wdwzid", then
 * marks that position through setIndex. The read count appears only when sfxs is true; otherwise a
 * fixed members-only text is shown in its place. Rows show each article's getCreatedAt formatted
 * by TimeUtils.formatDateTime, not an expiry time.
 */
package com.ww.phone.activity.hutui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.util.AdvUtils;

import java.util.List;

public class HuTuiMyArticleAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater lif;
	private List<T_MyArticle> list;
	private boolean sfxs;
	/**
	 * Starts at -1, which matches no position, so no row is marked until setIndex is called.
	 */
	private int index = -1;

	public HuTuiMyArticleAdapter(Context context, List<T_MyArticle> list) {
		this.context = context;
		this.list = list;
		// Evaluated once at construction, so a later change in what checUser returns is not
		// reflected until a new adapter is built.
		sfxs = new AdvUtils().checUser(context, null);
	}

	/**
	 * Only replaces the reference; the caller must still call notifyDataSetChanged for the rows to
	 * update.
	 */
	public void setData(List<T_MyArticle> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T_MyArticle getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setIndex(int i) {
		this.index = i;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView mv;
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.hutui_myarticle_item, null);
		} else {
			// The holder comes from the tag set at the end of an earlier getView call; the views
			// are looked up again on every call either way.
			mv = (MyView) convertView.getTag();
		}
		mv.title = (TextView) convertView.findViewById(R.id.title);
		mv.img = (ImageView) convertView.findViewById(R.id.img);
		mv.author = (TextView) convertView.findViewById(R.id.author);
		mv.time = (TextView) convertView.findViewById(R.id.time);
		mv.hutui = (TextView) convertView.findViewById(R.id.hutui);
		// Visibility is set in both branches so a recycled row never keeps a stale image.
		if (StringUtils.isNotEmpty(list.get(position).getImage())) {
			new BitmapUtils(context).display(mv.img, list.get(position)
					.getImage());
			mv.img.setVisibility(View.VISIBLE);
		} else {
			mv.img.setVisibility(View.GONE);
		}
		// Both branches write the author text, so a recycled row never keeps a count after sfxs
		// hides it.
		if (sfxs) {
			mv.author.setText("阅读量:" + list.get(position).getYdcs() + "次");
		} else {
			mv.author.setText("阅读量:会员可见");
		}
		mv.author.setTextColor(context.getResources().getColor(R.color.red));
		mv.title.setText(list.get(position).getTitle());
		mv.time.setText(TimeUtils.formatDateTime(list.get(position)
				.getCreatedAt()));
		// Both branches set color and text, so only the position equal to index shows the selected
		// state.
		if (position == index) {
			mv.hutui.setTextColor(context.getResources().getColor(R.color.blue));
			mv.hutui.setText("已选择");
		} else {
			mv.hutui.setTextColor(context.getResources().getColor(R.color.gray));
			mv.hutui.setText("选择");
		}
		mv.hutui.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				// The action matches the one in HuTuiArticleAdapter; the two adapters differ only
				// in this extra key.
				in.putExtra("wdwzid", getItem(position).getObjectId());
				BroadcastUtil.sendBroadcast(context, "htxz", in);
				// setIndex refreshes the whole list, which moves the marker from the previously
				// chosen row to this one.
				setIndex(position);
			}
		});
		convertView.setTag(mv);
		return convertView;
	}

	private static class MyView {
		private TextView title;
		private ImageView img;
		private TextView author;
		private TextView time;
		private TextView hutui;
	}
}
