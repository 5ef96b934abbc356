/*
 * List adapter for the user's own group records. It reuses inflated wxq_myitem rows through a
 * ViewHolder kept in each row's tag. Each row shows the description, title, creation time, an
 * optional image and a coloured status label. The image is loaded by BitmapUtils, which shows the
 * same placeholder while loading and on failure. setData only swaps the list, so the caller must
 * call notifyDataSetChanged afterwards; clean empties the bitmap memory cache.
 */
package com.ww.phone.activity.wxq.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.bean.T_WXQ;

import java.util.List;

public class WxqMyAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Activity activity;
	private List<T_WXQ> data;
	private BitmapUtils bitmapUtils;

	public List<T_WXQ> getData() {
		return data;
	}

	public void setData(List<T_WXQ> data) {
		this.data = data;
	}

	public WxqMyAdapter(Activity context, List<T_WXQ> basicList) {
		this.activity = context;
		this.data = basicList;
		bitmapUtils = new BitmapUtils(context);
		bitmapUtils.configDefaultLoadingImage(R.drawable.moren);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.moren);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T_WXQ getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.wxq_myitem, parent, false);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.desc.setText(data.get(position).getDesc());
		holder.title.setText(data.get(position).getTitle());
		holder.time.setText(data.get(position).getCreatedAt());
		// An empty image makes the view INVISIBLE rather than GONE, so the row keeps its space for
		// it.
		if (StringUtils.isNotEmpty(data.get(position).getImage())) {
			bitmapUtils.display(holder.image, data.get(position).getImage());
			holder.image.setVisibility(View.VISIBLE);
		} else {
			holder.image.setVisibility(View.INVISIBLE);
		}
		// a recycled row may still carry the listener of a reported item
		holder.status.setOnClickListener(null);
		// Status "2", "3" and "4" get red labels and "1" a blue one. Any other value, null
		// included, gets the grey label. Only "3" becomes clickable, and it then shows the reason
		// taken from getJbyy.
		if ("2".equals(data.get(position).getStatus())) {
			holder.status.setText(Html.fromHtml("<font color='red'>未通过</font>"));
		} else if ("1".equals(data.get(position).getStatus())) {
			holder.status.setText(Html.fromHtml("<font color='#1E90FF'>已通过</font>"));
		} else if ("3".equals(data.get(position).getStatus())) {
			holder.status.setText(Html.fromHtml("<font color='red'>被举报，待审核（点击查看原因）</font>"));
			holder.status.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					String tip = data.get(position).getJbyy();
					// A stored reason of "其他" is shown in the dialog as "违法".
					if("其他".equals(tip)){
						tip = "违法";
					}
					MsgDialog.show(activity, "您的群被举报含有"+tip+"信息，平台正在审核，请耐心等待！");
				} 
			}); 
		}else if ("4".equals(data.get(position).getStatus())) {
			holder.status.setText(Html.fromHtml("<font color='red'>已下架</font>"));
		} else {
			holder.status.setText(Html.fromHtml("<font color='#9c9c9c'>审核中</font>"));
		}
		return convertView;
	}

	/**
	 * Clears only the in-memory bitmap cache.
	 */
	public void clean() {
		if (bitmapUtils != null) {
			bitmapUtils.clearMemoryCache();
		}
	}

	public static class ViewHolder {
		TextView desc;
		ImageView image;
		TextView title;
		TextView time;
		TextView status;
	}
}
