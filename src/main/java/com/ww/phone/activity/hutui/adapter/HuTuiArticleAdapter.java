/*
 * Backs a list of HuTuiArticle rows that carries a single-choice marker. getView fills each row
 * from the list entry at its position, and index holds the position that is currently marked.
 * Tapping a row's hutui label broadcasts that article's objectId with action "htxz" and extra
 * "dfwzid", then calls setIndex. setIndex stores the position and calls notifyDataSetChanged, so
 * every visible row is rebound and only the matching one shows the selected label in blue. setData
 * only swaps the list reference, so a caller must trigger a refresh to see the new list.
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
import com.ww.phone.R;
import com.ww.phone.activity.hutui.entity.HuTuiArticle;

import java.util.List;

public class HuTuiArticleAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater lif;
	private List<HuTuiArticle> list;
	/**
	 * The value -1 matches no position, so until setIndex runs every row shows the unselected
	 * label in gray.
	 */
	private int index = -1;

	public HuTuiArticleAdapter(Context context, List<HuTuiArticle> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Does not notify the list view, so getCount and getView read the new list only on the next
	 * refresh.
	 */
	public void setData(List<HuTuiArticle> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public HuTuiArticle getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they change whenever setData reorders or replaces the list.
		return position;
	}

	public void setIndex(int index) {
		this.index = index;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView mv;
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.hutui_article_item, null);
		} else {
			// A recycled row carries the MyView stored in its tag at the end of getView. The
			// lookups below still run on every call, so the tag only saves allocating a new
			// holder.
			mv = (MyView) convertView.getTag();
		}
		mv.title = (TextView) convertView.findViewById(R.id.title);
		mv.img = (ImageView) convertView.findViewById(R.id.img);
		mv.author = (TextView) convertView.findViewById(R.id.author);
		mv.time = (TextView) convertView.findViewById(R.id.time);
		mv.hutui = (TextView) convertView.findViewById(R.id.hutui);
		// Both branches set visibility, so a recycled row that showed an image does not keep it
		// when this entry has none. GONE also collapses the image's space.
		if (StringUtils.isNotEmpty(list.get(position).getImage())) {
			new BitmapUtils(context).display(mv.img, list.get(position)
					.getImage());
			mv.img.setVisibility(View.VISIBLE);
		} else {
			mv.img.setVisibility(View.GONE);
		}
		mv.author.setText("阅读量:" + list.get(position).getYdcs() + "次");
		mv.author.setTextColor(context.getResources().getColor(R.color.red));
		mv.time.setTextColor(context.getResources().getColor(R.color.red));
		mv.title.setText(list.get(position).getTitle());
		mv.time.setText("到期时间:" + list.get(position).getDqsj());
		// Both branches set text and color, so a recycled row never keeps another position's
		// marker.
		if (position == index) {
			mv.hutui.setText("已选择");
			mv.hutui.setTextColor(context.getResources().getColor(R.color.blue));
		} else {
			mv.hutui.setText("选择");
			mv.hutui.setTextColor(context.getResources().getColor(R.color.gray));
		}
		mv.hutui.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.putExtra("dfwzid", getItem(position).getObjectId());
				BroadcastUtil.sendBroadcast(context, "htxz", in);
				// position is captured when the row is bound. Rebinding a recycled row replaces
				// this listener, so a tap always reports the entry the row currently shows.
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
