/*
 * Shows T_HuTuiTask entries read-only, with no click handlers. The getFqr side goes first and the
 * getCjr side second, the reverse of the layout order in HuTuiWdshAdapter. Each row shows both
 * articles, both nicknames and avatars, the task's creation time formatted by TimeUtils, and a
 * status text chosen from getZt. "0" gives plain pending text, "1" gives an approved label colored
 * through an HTML font tag, and every other value gives a red rejected label.
 */
package com.ww.phone.activity.hutui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.widget.MyImageviews;

import java.util.List;

public class HuTuiWdsqAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater lif;
	/**
	 * Replaced only by setData, which does not refresh the view itself.
	 */
	private List<T_HuTuiTask> list;

	public HuTuiWdsqAdapter(Context context, List<T_HuTuiTask> list) {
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
			convertView = lif.inflate(R.layout.hutui_wdsq_item, null);
		} else {
			// The tag holds the holder set at the end of an earlier getView; all views are looked
			// up again below on every call.
			mv = (MyView) convertView.getTag();
		}
		mv.title = (TextView) convertView.findViewById(R.id.title);
		mv.img = (ImageView) convertView.findViewById(R.id.img);
		mv.img2 = (ImageView) convertView.findViewById(R.id.img2);
		mv.title2 = (TextView) convertView.findViewById(R.id.title2);

		mv.zt = (TextView) convertView.findViewById(R.id.zt);
		mv.nick = (TextView) convertView.findViewById(R.id.nick);
		mv.photo = (MyImageviews) convertView.findViewById(R.id.photo);
		mv.photo2 = (MyImageviews) convertView.findViewById(R.id.photo2);
		mv.yhxx = (LinearLayout) convertView.findViewById(R.id.yhxx);
		mv.nick2 = (TextView) convertView.findViewById(R.id.nick2);
		mv.sqsj = (TextView) convertView.findViewById(R.id.sqsj);

		// Every task must carry getFqr, getFqrArticle, getCjr and getCjrArticle, because each is
		// dereferenced without a check.
		mv.title.setText(list.get(position).getFqrArticle().getTitle());
		mv.nick.setText(list.get(position).getFqr().getNick());
		new BitmapUtils(context).display(mv.photo, list.get(position).getFqr()
				.getAvatar());
		new BitmapUtils(context).display(mv.img, list.get(position)
				.getFqrArticle().getImage());

		mv.title2.setText(list.get(position).getCjrArticle().getTitle());
		mv.nick2.setText(list.get(position).getCjr().getNick());
		new BitmapUtils(context).display(mv.img2, list.get(position)
				.getCjrArticle().getImage());
		new BitmapUtils(context).display(mv.photo2, list.get(position).getCjr()
				.getAvatar());
		// The time shown is the task's own getCreatedAt, not either article's.
		mv.sqsj.setText("申请时间："
				+ TimeUtils.formatDateTime(list.get(position).getCreatedAt()));
		// The "0".equals form means a null zt gives no exception and falls to the last branch.
		// Example: zt "2" and zt null both show the red label.
		if ("0".equals(list.get(position).getZt())) {
			mv.zt.setText("待审核");
		} else if ("1".equals(list.get(position).getZt())) {
			// Html.fromHtml turns the font tag into a colored span, so the color travels with the
			// text instead of being set through setTextColor.
			mv.zt.setText(Html.fromHtml("<font color='#1E90FF'>通过</font>"));
		} else {
			mv.zt.setText(Html.fromHtml("<font color='red'>拒绝</font>"));
		}
		convertView.setTag(mv);
		return convertView;
	}

	private static class MyView {
		private TextView title;
		private TextView title2;

		private ImageView img;
		private ImageView img2;

		private TextView zt;

		private TextView nick;
		private TextView nick2;
		private TextView sqsj;
		private MyImageviews photo;
		private MyImageviews photo2;
		private LinearLayout yhxx;

	}
}
