/*
 * On creation it stores the objectId extra, lets initView fill the views from the other extras,
 * and puts a report action in the title bar. Reporting needs a signed-in T_User; otherwise
 * LoginActivity is opened instead. The chosen reason is written back with status "3", and only
 * after that update succeeds are the notices pushed and the screen closed.
 */
package com.ww.phone.activity.wxq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.Logger;
import com.ww.core.widget.dialog.ListRadioDialog;
import com.ww.phone.R;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_WXQ;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.PushHttp;

/**
 * Shows one group from intent extras (photo, title, desc, qzwxh). Only reporting talks to the
 * server, using the "objectId" extra; the "owner" extra (the group owner's objectId) is notified.
 */
public class WxqDetailActivity extends MyActivity {

	private TextView title,desc;
	private ImageView photo;
	private Button but;
	private Activity context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxq_detail);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		context=this;
		objectId= getIntent().getStringExtra("objectId");
		setTitle("详情");
		initView();
		setRightText("举报", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				T_User user =	BmobUser.getCurrentUser(T_User.class);
				if(user==null){
					startActivity(new Intent(context,LoginActivity.class));
				}else{
					final ListRadioDialog l=new ListRadioDialog(context);
					// The tapped dialog position indexes this array directly, so the chosen label
					// becomes jbyy and is quoted in the owner's notice.
					final String[] strs = { "色情", "暴力", "诈骗", "谣言", "赌博","不存在","其他" };
					l.show("举报", strs, new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
							l.cancel();
							// A fresh T_WXQ carrying only status, reporter and reason.
							// update(objectId, ...) applies these to the group this screen was
							// opened for.
							final T_WXQ t=new T_WXQ();
							t.setStatus("3");
							t.setJbr(BmobUser.getCurrentUser(T_User.class));
							t.setJbyy(strs[position]);
							t.update(objectId, new UpdateListener() {
								@Override
								public void done(BmobException e) {
									if(e==null){
										showMessage("举报成功");
										// The admin notice goes out on every successful report,
										// the owner notice only when the "owner" extra is present.
										PushHttp.push2User(context,"admin","审核提醒","有新的微信群举报需要审核","wxqsh");
										if(getIntent().getStringExtra("owner")!=null){
											String tip="您的微信群"+getIntent().getStringExtra("title")+"被举报，含有"+t.getJbyy()+"内容,管理员正在审核，审核通过后会恢复上架，请带薪等待";
											PushHttp.push2User(context,getIntent().getStringExtra("owner"),"审核提醒",tip,"notice");
										}
										finish();
									}else{
										// On failure the screen stays open, so the report can be
										// sent again.
										showMessage("举报失败，请重试");
										Logger.info(e.getErrorCode() + "--------------------" + e.getMessage());
									}
								}
							});
						}
					});
				}
				
			}
		});
	}


	private void initView() {
		photo=(ImageView) findViewById(R.id.img);
		title=(TextView) findViewById(R.id.bt);
		desc=(TextView) findViewById(R.id.desc);
		but=(Button) findViewById(R.id.but);
		new AdvUtils().showOpenBannerAd(this);
		new BitmapUtils(this).display(photo, getIntent().getStringExtra("photo"));
		title.setText(getIntent().getStringExtra("title"));
		desc.setText(getIntent().getStringExtra("desc"));
		// The join button hands the "qzwxh" extra to WxqUtils.openWx.
		but.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WxqUtils.openWx(context, getIntent().getStringExtra("qzwxh"));
			}
		});
	}
	/**
	 * Set in onCreate before the report listener can fire; the report update targets this id.
	 */
	private String objectId;

}
