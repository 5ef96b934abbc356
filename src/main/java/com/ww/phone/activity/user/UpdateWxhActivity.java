/*
 * Follows the same flow as the nickname editor but for the WeChat ID. It reuses the
 * user_updateinfo layout and its nick input, changing only the title and hint, checks the value
 * against the "name" extra, then writes wxh to the current Bmob user. On success it shows a
 * message, finishes and broadcasts "user"; on failure a dialog appears and the screen stays.
 */
package com.ww.phone.activity.user;

import android.os.Bundle;
import android.view.View;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.core.widget.edittext.CleanEditText;
import com.ww.phone.R;
import com.ww.phone.bean.T_User;

/**
 * 修改微信号
 * 
 */
public class UpdateWxhActivity extends MyActivity {

	CleanEditText edit_wxh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_updateinfo);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("修改微信号");
		initView();
	}

	private void initView() {
		edit_wxh = (CleanEditText) findViewById(R.id.nick);
		edit_wxh.setHint("填写微信号");
		edit_wxh.setText(getIntent().getStringExtra("name"));
		setRightText("提交", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String wxh = edit_wxh.getText().toString();
				if (!StringUtils.isNotEmpty(wxh)) {
					showMessage("微信号不能为空");
				} else if (wxh.equals(getIntent().getStringExtra("name"))) {
					showMessage("不能和原微信号相同");
				} else {
					// The progress dialog is shown here rather than in update(), and both
					// callbacks hide it, so any other caller of update() must show it first.
					showProgressDialog();	
					update();
				}
			}
		});
	}

	public void update() {
		T_User bmobUser = BmobUser.getCurrentUser(T_User.class);
		bmobUser.setWxh(edit_wxh.getText().toString());
		bmobUser.update( new UpdateListener() {

			@Override
			public void done(BmobException e) {
				if(e==null){
					hideProgressDialog();
					showMessage("修改成功");
					finish();
					BroadcastUtil.sendBroadcast(UpdateWxhActivity.this, "user");
				}else{
					hideProgressDialog();
					MsgDialog.show(UpdateWxhActivity.this, "修改失败");
				}
			}
		});
	}
}
