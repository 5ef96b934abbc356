/*
 * Edits the current user's desc field. The field starts with the text from the "name" intent
 * extra. Pressing the submit button checks that the text is non-empty and shows a progress dialog.
 * update then runs JsUtils.check and saves the text to Bmob. On success it closes the screen and
 * broadcasts "user".
 */
package com.ww.phone.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.JsUtils;

/**
 * 修改个人简介
 */
public class UpdateGrjjActivity extends MyActivity{
	private EditText edit_grjj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_updatedesc);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));  
		setTitle("修改个人简介");
		initView();
	}
	
	private void initView(){
		// The layout's nick field is reused as the input for this text.
		edit_grjj = (EditText) findViewById(R.id.nick);
		edit_grjj.setHint("填写个人简介");
		edit_grjj.setText(getIntent().getStringExtra("name"));
		setRightText("提交", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String grjj = edit_grjj.getText().toString();
				// Empty input is ignored without any message, and no dialog is shown.
				if(StringUtils.isNotEmpty(grjj)){
					showProgressDialog();
					update();
				}
			}
		});
	}
	
	public void update(){
		// When JsUtils.check rejects the text, the else branch only closes the dialog opened by
		// the click. Every path through update ends by hiding that dialog.
		if(JsUtils.check(this,edit_grjj.getText().toString())){
			T_User bmobUser = BmobUser.getCurrentUser(T_User.class);
			bmobUser.setDesc(edit_grjj.getText().toString());
			bmobUser.update(new UpdateListener() {
				@Override
				public void done(BmobException e) {
					if(e==null){
						hideProgressDialog();
				    	showMessage("修改成功");
				    	finish();
				    	// The "user" broadcast tells receivers registered for that action that the
				    	// user's data changed.
				    	BroadcastUtil.sendBroadcast(UpdateGrjjActivity.this, "user");
					}else{
						hideProgressDialog();
						MsgDialog.show(UpdateGrjjActivity.this, "修改失败");
					}
				}
			});
		} else hideProgressDialog();
	}
}
