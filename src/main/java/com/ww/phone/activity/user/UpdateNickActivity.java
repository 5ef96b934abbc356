/*
 * Lets a logged-in user change their nickname. The input starts with the current nickname from the
 * "name" extra, and the 提交 action rejects an empty value or one equal to that extra before
 * update() writes the nick to the current Bmob user. On success it broadcasts "user" so the user
 * centre reloads its header, then finishes; on failure the screen stays open and shows a dialog.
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
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.core.widget.edittext.CleanEditText;
import com.ww.phone.R;
import com.ww.phone.bean.T_User;

/**
 * 修改昵称
 * 
 */
public class UpdateNickActivity extends MyActivity {

	CleanEditText edit_nick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_updateinfo);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("修改昵称");
		initView();
	}

	private void initView() {
		edit_nick = (CleanEditText) findViewById(R.id.nick);
		edit_nick.setText(getIntent().getStringExtra("name"));
		setRightText("提交", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String nick = edit_nick.getText().toString();
				// Emptiness is checked before the equality test, so a blank box always gets the
				// empty-nickname message.
				if (!StringUtils.isNotEmpty(nick)) {
					showMessage("昵称不能为空");
				} else if (nick.equals(getIntent().getStringExtra("name"))) {
					showMessage("不能和原昵称相同");
				} else {
					update();
				}
			}
		});
	}

	public void update() {
		// With no network nothing is sent, no progress dialog appears and the screen stays as it
		// is.
		if(DeviceUtil.checkNet(this)){
			showProgressDialog();
			T_User bmobUser = BmobUser.getCurrentUser(T_User.class);
			bmobUser.setNick(edit_nick.getText().toString());
			bmobUser.update(new UpdateListener() {

				@Override
				public void done(BmobException e) {
					if(e==null){
						hideProgressDialog();
						BroadcastUtil.sendBroadcast(UpdateNickActivity.this, "user");
						showMessage("修改成功");
						finish();
					}else{
						hideProgressDialog();
						MsgDialog.show(UpdateNickActivity.this, "修改失败");
					}
				}
			});
		}
	}
}
