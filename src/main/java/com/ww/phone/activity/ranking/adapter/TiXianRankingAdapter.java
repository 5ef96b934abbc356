/*
 * Binds TiXianStatus entries to tixianrainking_item rows: a nickname, a photo via BitmapUtils, a
 * line with the entry's count in red, and a medal for the first three rows. It follows the same
 * row recycling and setData contract as RankingAdapter, with no click handling.
 */
package com.ww.phone.activity.ranking.adapter;

import android.content.Context;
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
import com.ww.phone.activity.ranking.entity.TiXianStatus;
import com.ww.phone.widget.MyImageviews;

import java.util.List;

public class TiXianRankingAdapter extends BaseAdapter{
	private Context context;
	private List<TiXianStatus> list;
	private LayoutInflater lif;
	
	public TiXianRankingAdapter(Context context, List<TiXianStatus> list){
		this.context = context;
		this.list = list;
	}
	
	/**
	 * Only swaps the reference; the caller must notify the adapter afterwards, as
	 * TiXianRankingActivity.setAdapter does.
	 */
	public void setData(List<TiXianStatus> list){
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public TiXianStatus getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyView mv = null;
		// Recycled rows bring their holder through the tag set before returning, and the lookups
		// below refresh it on every call.
		if(convertView == null){
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.tixianrainking_item, null);
		}else{
			mv =  (MyView) convertView.getTag();
		}

		mv.nick=(TextView) convertView.findViewById(R.id.nick);
		mv.photo=(MyImageviews) convertView.findViewById(R.id.photo);
		mv.zcsj=(TextView) convertView.findViewById(R.id.zcsj);
		mv.mc = (ImageView) convertView.findViewById(R.id.mc);
		new BitmapUtils(context).display(mv.photo, list.get(position).getUserPhoto());
		System.out.println(list.get(position).getUserNick());
		System.out.println(list.get(position).getUserPhoto());
		mv.nick.setText(StringUtils.checkEmpty(list.get(position).getUserNick()));
		// The zcsj view in this layout carries the count line, not a registration time.
		mv.zcsj.setText(Html.fromHtml("共邀请好友<font color='red'>" + list.get(position).getCount() + "</font>人"));
		// Positions 0 to 2 show medals, and other rows hide the image so a recycled row does not
		// keep an old medal.
		if(position==0){
			mv.mc.setImageResource(R.drawable.dym);
			mv.mc.setVisibility(View.VISIBLE);
		}else if(position==1){
			mv.mc.setImageResource(R.drawable.dem);
			mv.mc.setVisibility(View.VISIBLE);
		}else if(position==2){
			mv.mc.setImageResource(R.drawable.dsm);
			mv.mc.setVisibility(View.VISIBLE);
		}else{
			mv.mc.setVisibility(View.GONE);
		}
		convertView.setTag(mv);
		return convertView;
	}

	private static class MyView{
		private TextView nick,zcsj;
		private MyImageviews photo;
		private ImageView mc;
	}
}
