/*
 * Changes the current user's mobile number after SMS verification. The send button requests a code
 * and starts a 60-second countdown that keeps it disabled. Submit verifies the code, writes the
 * number and its verified flag to the user, saves, and then broadcasts "user" so listening screens
 * reload the profile.
 */
package com.ww.phone.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.BroadcastUtil;
import com.ww.phone.R;
import com.ww.phone.bean.T_User;

@SuppressLint("NewApi")
public class UserSjhmActivity extends MyActivity {
	private EditText sjhm, code;
	private Button fasong;
	private T_User user;
	private Activity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_update_sjhm);
		setTitle("修改手机号码");
		context = this;
		user = BmobUser.getCurrentUser(T_User.class);
		sjhm = (EditText) findViewById(R.id.phone);
		code = (EditText) findViewById(R.id.code);
		fasong = (Button) findViewById(R.id.fasong);
	}

	public void myclick(View view) {
		if (view.getId() == R.id.fasong) {
			// The only check is a length of exactly 11 characters. The digits and their format are
			// not validated.
			if (sjhm.getText().length() != 11) {
				showMessage("请填写正确的手机号码");
			} else {
				// The button is disabled and the countdown started before the request returns.
				// Even if sending fails, the user must wait the full 60 seconds to retry.
				fasong.setEnabled(false);
				fasong.setText("60");
				TimeCount tc = new TimeCount(60 * 1000, 1000);
				tc.start();
				BmobSMS.requestSMSCode(sjhm.getText().toString(), "微商推广利器", new QueryListener<Integer>() {
					@Override
					public void done(Integer smsId, BmobException ex) {
						if (ex == null) {// 验证码发送成功
							showMessage("发送验证码成功");
						} else {
							showMessage("发送验证码失败：" + ex.getErrorCode() + "-" + ex.getMessage());
						}
					}
				});
			}

		} else if (view.getId() == R.id.tj) {
			if (sjhm.getText().length() != 11) {
				showMessage("请填写正确的手机号码");
			} else {
				showProgressDialog();
				final String phone = sjhm.getText().toString();
				BmobSMS.verifySmsCode(phone, code.getText().toString(), new UpdateListener() {
					@Override
					public void done(BmobException ex) {
						hideProgressDialog();
						if (ex != null) {
							showMessage("验证码验证失败：" + ex.getErrorCode() + "-" + ex.getMessage());
							return;
						}
						// The user object is changed only after the code is verified, so a wrong
						// code leaves it untouched.
						user.setMobilePhoneNumber(phone);
						user.setMobilePhoneNumberVerified(true);
						user.update(new UpdateListener() {
							@Override
							public void done(BmobException e) {
								if (e == null) {
									// "user" is the action UserInfoActivity's receiver uses to
									// re-run setUserInfo and show the new number.
									BroadcastUtil.sendBroadcast(context, "user");
									showMessage("操作成功");
									finish();
								} else {
									showMessage("操作失败" + e.getErrorCode() + "--" + e.getMessage());
								}
							}
						});
					}
				});
			}
		}
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			fasong.setEnabled(true);
			fasong.setText("发送");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division drops the fraction, so a tick at 59,500 ms left shows "59".
			fasong.setText(millisUntilFinished / 1000 + "");
		}
	}
}
