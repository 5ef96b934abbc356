/*
 * Binds T_Fans rows to friend_item views, showing each fan's user desc, nick and avatar. Tapping a
 * row's add button opens OtherUserActivity with that user's profile. The adapter holds the list by
 * reference, so the owner swaps it through setData and then calls notifyDataSetChanged. Avatars
 * load through a BitmapUtils instance that shows the moren drawable while loading and when loading
 * fails.
 */
package com.ww.phone.activity.friend.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.bean.T_Fans;
import com.ww.phone.bean.T_User;

import java.util.List;

public class FriendAdapter extends BaseAdapter{

	private Activity activity;
	private List<T_Fans> data;
	private BitmapUtils bitmapUtils;
	
	private LayoutInflater inflater;
	
	public List<T_Fans> getData() {
		return data;
	}

	public void setData(List<T_Fans> data) {
		this.data = data;
	}

	public FriendAdapter(Activity context, List<T_Fans> basicList) {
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
	public T_Fans getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup container) {
		ViewHolder holder = null;
		// Each row is inflated once and its child views are cached in a ViewHolder tag. Recycled
		// rows reuse that holder and are only rebound.
		if (convertView == null) {
			holder = new ViewHolder();
			inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.friend_item, container, false);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.add = (Button) convertView.findViewById(R.id.add);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Each fan needs its user object filled in, as the include in FriendActivity's query
		// provides. Desc and nick are set on every bind, so recycled rows never keep old text.
		holder.desc.setText(data.get(position).getUser().getDesc());
		holder.title.setText(data.get(position).getUser().getNick());
		
		// A missing avatar makes the image INVISIBLE rather than GONE, so the row keeps its
		// layout. Visibility is set on both paths because views are recycled.
		if(StringUtils.isNotEmpty(data.get(position).getUser().getAvatar())){
			bitmapUtils.display(holder.image, data.get(position).getUser().getAvatar());
			holder.image.setVisibility(View.VISIBLE);
		}else{
			holder.image.setVisibility(View.INVISIBLE);
		}
		// A new listener is attached on every bind and captures this position, so a recycled
		// button opens the user it currently shows.
		holder.add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				T_User item = data.get(position).getUser();
				Intent in = new Intent(activity, OtherUserActivity.class);
				in.putExtra("image", item.getAvatar());
				in.putExtra("nicheng", item.getNick());
				in.putExtra("weixinhao", item.getWxh());
				in.putExtra("grjj", item.getDesc());
				// The ewm extra is put only when gjdx is set, so the receiving activity finds it
				// absent otherwise.
				if(item.getGjdx()!=null) {
					in.putExtra("ewm", item.getGjdx());
				}
				activity.startActivity(in);
			}
		});
		return convertView;
	}

	public static class ViewHolder {
		TextView desc, title;
		ImageView image;
		Button add;
	}

	//清楚没用缓存
	public void clean() {
		if(bitmapUtils != null) {
			bitmapUtils.clearMemoryCache();
		}
	}
}
