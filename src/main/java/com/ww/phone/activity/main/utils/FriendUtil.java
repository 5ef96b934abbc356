/*
 * Fills the home-page grid of user cards. friend() binds the grid and its click handler, shows the
 * JSON list cached under "mainfriend" right away, and then calls refresh to load the newest T_Fans
 * rows from Bmob. refresh writes the fresh list back to the cache and creates or updates the
 * adapter.
 */
package com.ww.phone.activity.main.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.phone.R;
import com.ww.phone.activity.main.adapter.MingpianAdapter;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.bean.T_Fans;
import com.ww.phone.bean.T_User;
import com.ww.phone.widget.MyGridView;

import java.util.List;

public class FriendUtil {
	/**
	 * The grid is held in a static field, so every FriendUtil instance shares it. friend() must
	 * set it before a refresh callback arrives.
	 */
	private static MyGridView mingpian;
	private Activity context;
	private MingpianAdapter mingpianAdapter;

	public FriendUtil(Activity context) {
		this.context = context;
	}

	public void friend() {
		mingpian = (MyGridView) context.findViewById(R.id.mingpian);
		mingpian.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Each card maps to a T_Fans entry; its linked T_User supplies the profile extras
				// passed to OtherUserActivity.
				T_User item = mingpianAdapter.getItem(position).getUser();
				Intent in = new Intent(context,OtherUserActivity.class);
				in.putExtra("image",item.getAvatar());
				in.putExtra("nicheng", item.getNick());
				in.putExtra("weixinhao", item.getWxh());
				in.putExtra("grjj", item.getDesc());
				// The "ewm" extra is added only when a value exists, so the profile screen sees it
				// as absent rather than null.
				if(item.getGjdx() != null){
				in.putExtra("ewm", item.getGjdx());
				}
				context.startActivity(in);
			}
		});	
		
		Gson gson = new Gson();
		String top = new LocalDBHelper(context).getValue("mainfriend");
		if(top != null){
		// The cached JSON shows cards before the network answers; without a cache the adapter
		// stays null until refresh creates it.
		List<T_Fans> object = gson.fromJson(top, new TypeToken<List<T_Fans>>() {}.getType());
		mingpianAdapter = new MingpianAdapter(context,object);
		mingpian.setAdapter(mingpianAdapter);
		}
		refresh(context);
	}
	
	public void refresh(final Activity context){
		BmobQuery<T_Fans> bq = new BmobQuery<T_Fans>();
		// Loads the 20 newest T_Fans rows, newest first, and include("user") fills the linked user
		// so cards can show profile fields.
		bq.order("-createdAt");
		bq.setLimit(20);
		bq.include("user");
		bq.findObjects(new FindListener<T_Fans>() {

			@Override
			public void done(List<T_Fans> object, BmobException e) {
				if (e == null) {
					Gson gson = new Gson();
					// Each successful result overwrites the cache that the next friend() call
					// reads. A failed query changes neither the cache nor the grid.
					new LocalDBHelper(context).setValue("mainfriend", gson.toJson(object));
					if (mingpianAdapter == null) {
						mingpianAdapter = new MingpianAdapter(context, object);
						mingpian.setAdapter(mingpianAdapter);
					} else {
						mingpianAdapter.setData(object);
						mingpianAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}
}
