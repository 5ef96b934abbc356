/*
 * Binds a list of T_Fans to list rows, each showing the nested user's description, nickname and
 * avatar. Each row also has a button that opens OtherUserActivity with that user's fields as
 * intent extras. Rows are recycled through a ViewHolder kept in each row's tag. A single
 * BitmapUtils, with the same placeholder for loading and for failure, loads every avatar, and
 * clean() empties its memory cache.
 */
package com.ww.phone.activity.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.bean.T_Fans;
import com.ww.phone.bean.T_User;
import com.ww.phone.widget.MyImageviews;

import java.util.List;

/**
 * 名片列表
 */
public class MingpianAdapter extends BaseAdapter {

	//========================================================
	//                     变量定义
	//========================================================
	private LayoutInflater inflater;
	private Activity activity;
	private List<T_Fans> data;
	private BitmapUtils bitmapUtils;
	//========================================================
	//                     初始化与销毁
	//========================================================
	
	public List<T_Fans> getData() {
		return data;
	}

	/**
	 * Only swaps the reference; nothing here calls notifyDataSetChanged.
	 */
	public void setData(List<T_Fans> data) {
		this.data = data;
	}

	public MingpianAdapter(Activity activity, List<T_Fans> basicList) {
		this.activity = activity;
		this.data = basicList;
		bitmapUtils = new BitmapUtils(activity);
		bitmapUtils.configDefaultLoadingImage(R.drawable.moren);//预览图
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.moren);//加载失败图
	}

	public int getCount() {
		// The list from the constructor or setData is used directly, so a null list makes this
		// throw NullPointerException.
		return data.size();
	}

	public T_Fans getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * A recycled convertView reuses the holder from its tag. A new row is inflated with parent for
	 * layout params but not attached, so the ListView can add it itself.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();		
			inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.main_mingpian_item, parent, false);
			
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.icon = (MyImageviews) convertView.findViewById(R.id.icon);
			holder.add = (Button) convertView.findViewById(R.id.add);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.desc.setText(data.get(position).getUser().getDesc());
		holder.name.setText(data.get(position).getUser().getNick());
		// Setting visibility in both branches resets recycled rows that showed an avatar before.
		// INVISIBLE keeps the icon's space so rows stay aligned.
		if(StringUtils.isNotEmpty(data.get(position).getUser().getAvatar())){
			bitmapUtils.display(holder.icon, data.get(position).getUser().getAvatar());
			holder.icon.setVisibility(View.VISIBLE);
		}else{
			holder.icon.setVisibility(View.INVISIBLE);
		}
		// The listener is replaced on every bind because the captured position changes when the
		// row is recycled.
		holder.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			Intent in=new Intent(activity,OtherUserActivity.class);
				T_User item=getItem(position).getUser();
				in.putExtra("image", item.getAvatar());
				in.putExtra("nicheng", item.getNick());
				in.putExtra("weixinhao", item.getWxh());
				in.putExtra("grjj", item.getDesc());
				// The ewm extra is added only when getGjdx is non-null, so the receiver finds it
				// absent rather than null.
				if(item.getGjdx()!=null)
					in.putExtra("ewm", item.getGjdx());
				activity.startActivity(in);
			}
		});
		return convertView;
	}

	public static class ViewHolder {
		TextView desc,name;
		MyImageviews icon;
		Button add;
	}
	
	
	public void clean() {	
		if (bitmapUtils != null){
			bitmapUtils.clearMemoryCache();
		}
		
	}


}
