/*
 * Drives a review list of T_HuTuiTask entries, each showing the getCjr side and the getFqr side
 * with their articles, nicknames and avatars. Tapping tongguo calls sh with "1" and tapping jujue
 * calls sh with "2". sh writes that value to the stored task through a Bmob update. On success it
 * broadcasts "wdsh", also broadcasts "wddb" for "1" only, and pushes an approval or rejection
 * notice to the getCjr user. Tapping either title opens WebActivity on that article's h5 URL, and
 * tapping photo opens OtherUserActivity with the getCjr user's profile fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.PushHttp;
import com.ww.phone.widget.MyImageviews;

import java.util.List;

public class HuTuiWdshAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater lif;
	private List<T_HuTuiTask> list;

	public HuTuiWdshAdapter(Context context, List<T_HuTuiTask> list) {
		this.context = context;
		this.list = list;
	}

	public void setData(List<T_HuTuiTask> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T_HuTuiTask getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView mv;
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.hutui_wdsh_item, null);
		} else {
			// The holder comes from the tag set at the end of an earlier call; the views are
			// looked up again on every call either way.
			mv = (MyView) convertView.getTag();
		}
		mv.title = (TextView) convertView.findViewById(R.id.title);
		mv.img = (ImageView) convertView.findViewById(R.id.img);
		mv.img2 = (ImageView) convertView.findViewById(R.id.img2);
		mv.title2 = (TextView) convertView.findViewById(R.id.title2);

		mv.tongguo = (TextView) convertView.findViewById(R.id.tongguo);
		mv.jujue = (TextView) convertView.findViewById(R.id.jujue);
		mv.nick = (TextView) convertView.findViewById(R.id.nick);
		mv.photo = (MyImageviews) convertView.findViewById(R.id.photo);
		mv.yhxx = (LinearLayout) convertView.findViewById(R.id.yhxx);
		mv.photo2 = (MyImageviews) convertView.findViewById(R.id.photo2);
		mv.nick2 = (TextView) convertView.findViewById(R.id.nick2);

		// Every task here must carry getCjr, getCjrArticle, getFqr and getFqrArticle, because each
		// is dereferenced without a check.
		mv.title.setText(list.get(position).getCjrArticle().getTitle());
		mv.nick.setText(list.get(position).getCjr().getNick());
		// A new BitmapUtils is created for each image, four per bind, each displaying into its own
		// view.
		new BitmapUtils(context).display(mv.photo, list.get(position).getCjr()
				.getAvatar());
		new BitmapUtils(context).display(mv.img, list.get(position)
				.getCjrArticle().getImage());

		mv.title2.setText(list.get(position).getFqrArticle().getTitle());
		mv.nick2.setText(list.get(position).getFqr().getNick());
		new BitmapUtils(context).display(mv.photo2, list.get(position).getFqr()
				.getAvatar());
		new BitmapUtils(context).display(mv.img2, list.get(position)
				.getFqrArticle().getImage());

		mv.tongguo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the task id to identify the record, "1" as the new value, and the getCjr
				// id so sh can push the result to that user.
				sh(list.get(position).getObjectId(), "1",
						list.get(position).getCjr().getObjectId());
			}
		});

		mv.title.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The intent gets no extra flags, so the context passed to the constructor is the
				// one that starts WebActivity.
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("url", getItem(position).getCjrArticle()
						.getH5());
				intent.putExtra("title", getItem(position).getCjrArticle()
						.getTitle());
				context.startActivity(intent);
			}
		});

		mv.title2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mirrors the title listener above for the getFqr side's article.
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("url", getItem(position).getFqrArticle()
						.getH5());
				intent.putExtra("title", getItem(position).getFqrArticle()
						.getTitle());
				context.startActivity(intent);
			}
		});

		mv.jujue.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same call as the tongguo listener except for the value "2", which sh treats as
				// the non-"1" case.
				sh(list.get(position).getObjectId(), "2",
						list.get(position).getCjr().getObjectId());
			}
		});

		mv.photo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				T_User user = list.get(position).getCjr();
				Intent in = new Intent(context, OtherUserActivity.class);
				in.putExtra("image", user.getAvatar());
				in.putExtra("nicheng", user.getNick());
				in.putExtra("weixinhao", user.getWxh());
				in.putExtra("grjj", user.getDesc());
				// The "ewm" extra is added only when getGjdx is non-null, so the receiving screen
				// sees it absent rather than null.
				if (user.getGjdx() != null) {
					in.putExtra("ewm", user.getGjdx());
				}
				context.startActivity(in);
			}
		});
		convertView.setTag(mv);
		return convertView;
	}

	/**
	 * Sends the update asynchronously and reports through MsgDialog in the callback. It neither
	 * changes list nor calls notifyDataSetChanged, so after success the broadcasts are the only
	 * signal that the task changed. On failure it only shows the retry message, with no broadcast
	 * or push.
	 */
	private void sh(String objectID, final String zt, final String cjr) {
		// Only zt is set on this fresh object, and objectID selects which stored task the update
		// targets.
		T_HuTuiTask t = new T_HuTuiTask();
		t.setZt(zt);
		t.update(objectID, new UpdateListener() {

			@Override
			public void done(BmobException e) {
				if (e == null) {
					MsgDialog.show(context, "审核成功");
					BroadcastUtil.sendBroadcast(context, "wdsh");
					// Any zt other than "1" takes the rejection branch, including values other
					// than "2".
					if ("1".equals(zt)) {
						BroadcastUtil.sendBroadcast(context, "wddb");
						PushHttp.push2User(context, cjr, "审核提醒",
								"您的互推申请已通过", "htsq");
					} else {
						PushHttp.push2User(context, cjr, "审核提醒",
								"您的互推申请被拒绝", "htsq");
					}
				} else {
					MsgDialog.show(context, "操作失败，请重试");
				}
			}
		});
	}

	private static class MyView {
		private TextView title;
		private TextView title2;

		private ImageView img;
		private ImageView img2;

		private TextView tongguo;
		private TextView jujue;

		private TextView nick;
		private TextView nick2;
		private MyImageviews photo;
		private MyImageviews photo2;
		private LinearLayout yhxx;

	}
}
