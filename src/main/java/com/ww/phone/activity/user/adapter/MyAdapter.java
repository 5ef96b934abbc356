/*
 * UserMoudelAdapter with rows taken from R.layout.my_item. Set after the super call, it is in
 * place before any getView.
 */
package com.ww.phone.activity.user.adapter;

import android.app.Activity;

import com.ww.phone.R;
import com.ww.phone.activity.main.entity.Moudel;

import java.util.List;

/**
 * 我的（功能模块）
 */
public class MyAdapter extends UserMoudelAdapter {

	public MyAdapter(Activity activity, List<Moudel> basicList) {
		super(activity, basicList);
		layout = R.layout.my_item;
	}
}
