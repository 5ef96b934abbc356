/*
 * Binds the user's articles, showing title, optional cover image, read count and creation time,
 * with three actions per row. The promote action saves the article through HuTuiHttp when
 * AdvUtils.checUser approves and otherwise opens the pay screen. Delete confirms and calls
 * MyArticleHttp.delete. Share opens MyArticleDetailActivity with the article's url, title, image
 * and objectId.
 */
package com.ww.phone.activity.adv.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.R;
import com.ww.phone.activity.adv.MyArticleDetailActivity;
import com.ww.phone.activity.adv.http.MyArticleHttp;
import com.ww.phone.activity.hutui.http.HuTuiHttp;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.dialog.PayUtils;
import com.ww.phone.util.AdvUtils;

import java.util.List;

/**
 * 基础适配器
 */
public class MyArticleAdapter extends BaseAdapter {

    private LayoutInflater lif;
    private Context context;
    private List<T_MyArticle> list;

    public MyArticleAdapter(Context context, List<T_MyArticle> list) {
	this.context = context;
	this.list = list;
    }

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
	// Unlike the other adapters here, the id is the row position.
	return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	MyView mv;
	if (convertView == null) {
	    mv = new MyView();
	    lif = LayoutInflater.from(context);
	    // Inflated with no parent, so the item's root layout parameters are not applied against
	    // the list.
	    convertView = lif.inflate(R.layout.user_article_item, null);
	} else {
	    mv = (MyView) convertView.getTag();
	}

	// Child views are looked up again on every bind, and the holder is stored as the tag at the
	// end, so a recycled row always gets a filled holder.
	mv.title = (TextView) convertView.findViewById(R.id.title);
	mv.img = (ImageView) convertView.findViewById(R.id.img);
	mv.author = (TextView) convertView.findViewById(R.id.author);
	mv.time = (TextView) convertView.findViewById(R.id.time);
	mv.hutui = (TextView) convertView.findViewById(R.id.hutui);
	mv.shanchu = (TextView) convertView.findViewById(R.id.shanchu);
	mv.fx = (TextView) convertView.findViewById(R.id.fx);
	// Visibility is reset in both branches, so a recycled row that had an image does not keep
	// showing it for an article without one.
	if (StringUtils.isNotEmpty(list.get(position).getImage())) {
	    new BitmapUtils(context).display(mv.img, list.get(position).getImage());
	    mv.img.setVisibility(View.VISIBLE);
	} else {
	    mv.img.setVisibility(View.GONE);
	}
	// The read count is shown in the author field, colored red.
	mv.author.setText("阅读量:" + list.get(position).getYdcs() + "次");
	mv.author.setTextColor(context.getResources().getColor(R.color.red));
	mv.title.setText(list.get(position).getTitle());
	mv.time.setText(TimeUtils.formatDateTime(list.get(position).getCreatedAt()));
	mv.hutui.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		if (new AdvUtils().checUser(context, null)) {
		    HuTuiHttp.save(context, getItem(position).getObjectId());
		} else {
		    PayUtils.toPrice(context);
		}
	    }
	});
	mv.shanchu.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		final AlertDialog alert2 = new AlertDialog(context);
		alert2.show("温馨提示", "您确定要删除吗", new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
			// getItem(position) is read at click time, so the id comes from whatever list the
			// adapter holds when the dialog is confirmed.
			MyArticleHttp.delete(context, getItem(position).getObjectId());
			alert2.cancel();
		    }
		});
	    }
	});
	mv.fx.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		Intent intent = new Intent(context, MyArticleDetailActivity.class);
		intent.putExtra("url", getItem(position).getH5());
		intent.putExtra("title", getItem(position).getTitle());
		intent.putExtra("image", getItem(position).getImage());
		intent.putExtra("objectId", getItem(position).getObjectId());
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
	private TextView hutui;
	private TextView shanchu;
	private TextView fx;
    }
}
