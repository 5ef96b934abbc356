/*
 * Binds Ranking entries to piazza_item rows in a ListView. Each row shows a nickname, a photo
 * loaded through BitmapUtils, publish, exposure and average counts with the number in red via
 * Html.fromHtml, a registration time, and a medal for the first three rows. Tapping the photo
 * opens OtherUserActivity with that user's profile fields as extras. setData only replaces the
 * list reference, so callers must call notifyDataSetChanged afterwards, as RankingActivity does.
 */
package com.ww.phone.activity.ranking.adapter;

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
import com.ww.phone.activity.ranking.entity.Ranking;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.widget.MyImageviews;

import java.util.List;

public class RankingAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Held by reference; getCount and getView read whatever list setData last supplied.
	 */
	private List<Ranking> list;
	private LayoutInflater lif;
	
	public RankingAdapter(Context context, List<Ranking> list){
		this.context = context;
		this.list = list;
	}
	
	public void setData(List<Ranking> list){
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Ranking getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay tied to an entry across setData calls.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView mv = null;
		// A new row gets a fresh holder, and a recycled row reuses the holder stored in its tag by
		// the setTag call at the end of this method.
		if(convertView == null){
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.piazza_item, null);
		}else{
			mv =  (MyView) convertView.getTag();
		}

		// Lookups run on every call, for new and recycled rows alike, so the holder always points
		// into the current row.
		mv.nick=(TextView) convertView.findViewById(R.id.nick);
		mv.photo=(MyImageviews) convertView.findViewById(R.id.photo);
		mv.ydcs=(TextView) convertView.findViewById(R.id.ydcs);
		mv.wzs=(TextView) convertView.findViewById(R.id.wzs);
		mv.pjs=(TextView) convertView.findViewById(R.id.pjs);
		mv.zcsj=(TextView) convertView.findViewById(R.id.zcsj);
		mv.mc = (ImageView) convertView.findViewById(R.id.mc);
		new BitmapUtils(context).display(mv.photo, list.get(position).getUserPhoto());
		System.out.println(list.get(position).getUserNick());
		System.out.println(list.get(position).getUserPhoto());
		mv.nick.setText(StringUtils.checkEmpty(list.get(position).getUserNick()));
		
		mv.wzs.setText(Html.fromHtml("共发布广告<font color='red'>" + list.get(position).getCount() +"</font>次"));
		mv.ydcs.setText(Html.fromHtml("共曝光<font color='red'>"+ list.get(position).getSumYdcs() +"</font>次"));
		mv.pjs.setText(Html.fromHtml("平均每篇曝光<font color='red'>"+ list.get(position).getAvgYdcs() +"</font>次"));
		mv.zcsj.setText("注册时间："+ list.get(position).getZcsj());
		// position is relative to this adapter, so the ListView headers do not shift it and rows
		// 0, 1 and 2 get the three medal drawables. The else branch must hide the medal because a
		// recycled row may still show one.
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
		// The listener reads list at click time, so after setData it uses the new list at the same
		// position.
		mv.photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, OtherUserActivity.class);
				in.putExtra("image", list.get(position).getUserPhoto());
				in.putExtra("nicheng", list.get(position).getUserNick());
				in.putExtra("weixinhao", list.get(position).getWxh());
				in.putExtra("grjj", list.get(position).getGrjj());
				// ewm is only added when non-null, so the receiving activity sees no such extra
				// for users without one.
				if(list.get(position).getEwm()!=null) {
					in.putExtra("ewm", list.get(position).getEwm());
				}
				context.startActivity(in);

			}
		});
		convertView.setTag(mv);
		return convertView;
	}

	private static class MyView{
		private TextView nick,ydcs,wzs,pjs,zcsj;
		private MyImageviews photo;
		private ImageView mc;
	}
  
}
