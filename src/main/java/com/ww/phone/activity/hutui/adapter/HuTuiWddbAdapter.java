/*
 * Lists T_HuTuiTask entries, showing in each row the other party's article rather than the current
 * user's own. The role test compares the task's getFqr objectId with the logged-in T_User's
 * objectId. getView and the fx click handler each run this test independently. Tapping fx opens
 * HuTuiArticleDetailActivity with the article's title, image and h5 URL, plus the task id, the
 * article id, the other party's id and a type naming the current user's role. Rows are blanked
 * before binding, so a task missing the chosen article shows an empty row.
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

import cn.bmob.v3.BmobUser;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.Logger;
import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.activity.hutui.HuTuiArticleDetailActivity;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;

import java.util.List;

public class HuTuiWddbAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater lif;
	/**
	 * Read by the click handlers at tap time, so a setData before the next refresh makes a tapped
	 * row resolve against the new list at the same position.
	 */
	private List<T_HuTuiTask> list;

	public HuTuiWddbAdapter(Context context, List<T_HuTuiTask> list) {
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
			convertView = lif.inflate(R.layout.hutui_wddb_item, null);
		} else {
			mv = (MyView) convertView.getTag();
		}
		// The holder's views are looked up again on every call; the tag only carries the holder
		// object between calls.
		mv.title = (TextView) convertView.findViewById(R.id.title);
		mv.img = (ImageView) convertView.findViewById(R.id.img);
		mv.author = (TextView) convertView.findViewById(R.id.author);
		mv.time = (TextView) convertView.findViewById(R.id.time);
		mv.fx = (TextView) convertView.findViewById(R.id.fx);
		// A task without the shown article leaves the row empty, not with a recycled row's data.
		mv.img.setImageDrawable(null);
		mv.author.setText("");
		mv.title.setText("");
		mv.time.setText("");
		// 如果是发起人
		if (list.get(position).getFqr().getObjectId()
				.equals(BmobUser.getCurrentUser(T_User.class).getObjectId())) {
			// The current user is getFqr here, so the row shows getCjrArticle. The else branch
			// shows getFqrArticle. BmobUser.getCurrentUser is called on every bind, so a logged-in
			// user must exist whenever rows are drawn.
			T_MyArticle f = list.get(position).getCjrArticle();
			if (f != null) {
				new BitmapUtils(context).display(mv.img, f.getImage());
				// Example: with getYdcs returning 12 the label reads the read-count prefix, then
				// 12, then the count suffix.
				mv.author.setText("阅读量:" + f.getYdcs() + "次");
				mv.author.setTextColor(context.getResources().getColor(
						R.color.red));
				mv.title.setText(f.getTitle());
				mv.time.setText(TimeUtils.formatDateTime(f.getCreatedAt()));
			}
		} else {
			T_MyArticle f = list.get(position).getFqrArticle();
			if (f != null) {

				new BitmapUtils(context).display(mv.img, f.getImage());
				mv.author.setText("阅读量:" + f.getYdcs() + "次");
				mv.author.setTextColor(context.getResources().getColor(
						R.color.red));
				mv.title.setText(f.getTitle());
				mv.time.setText(TimeUtils.formatDateTime(f.getCreatedAt()));

			}
		}

		mv.fx.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				T_MyArticle f;
				String userId, type;
				// The role is recomputed at click time with the same test as getView, so while the
				// same user is logged in the opened article is the one the row shows.
				if (list.get(position).getFqr().getObjectId()
						.equals(BmobUser.getCurrentUser(T_User.class).getObjectId())) {
					f = list.get(position).getCjrArticle();
					userId = list.get(position).getCjr().getObjectId();
					// type names the current user's own role. When they are getFqr, type is "fqr"
					// and userId is getCjr's id; the else branch reverses both.
					type = "fqr";
				} else {
					f = list.get(position).getFqrArticle();
					type = "cjr";
					userId = list.get(position).getFqr().getObjectId();
				}
				// Logged before the null check, so the role and id are recorded even when nothing
				// opens.
				Logger.info("userId====" + type + "======" + userId);
				// Without the article there is nothing to open.
				if (f == null)
					return;
				Intent intent = new Intent();
				intent.setClass(context, HuTuiArticleDetailActivity.class);
				intent.putExtra("title", f.getTitle());
				intent.putExtra("image", f.getImage());
				intent.putExtra("url", f.getH5());
				// The task's objectId and the article's objectId are both passed; they name
				// different records.
				intent.putExtra("objectId", list.get(position).getObjectId());
				intent.putExtra("idArticle", f.getObjectId());
				intent.putExtra("userId", userId);
				intent.putExtra("type", type);
				// Started from the adapter's context as given, without extra intent flags.
				context.startActivity(intent);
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
		private TextView fx;
	}
}
