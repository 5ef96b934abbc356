/*
 * Lets the signed-in user redeem an invitation code for thirty days of membership, through a chain
 * of Bmob cloud calls where each step starts from the previous step's callback: checkUser, then
 * getTime, then checkF, and finally successUser together with addYqxx. The loading view is shown
 * before the chain starts and hidden on each branch that ends it. A T_By_1 row whose byqr is the
 * current user records a redemption, and its existence blocks any further claim.
 */
package com.ww.phone.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.notice.http.NoticeHttp;
import com.ww.phone.bean.T_By_1;
import com.ww.phone.bean.T_DaiLi;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.PushHttp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YqmActivity extends MyActivity implements View.OnClickListener {

	private Activity mContext;
	private LinearLayout loading;
	private EditText num;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_yqm);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		mContext=this;
		setTitle("邀请码");
		num=(EditText)findViewById(R.id.num);
		loading=(LinearLayout)findViewById(R.id.loading);
		findViewById(R.id.dr).setOnClickListener(this);
		new AdvUtils().showBannerAd(this);
	}
	@Override
	public void onClick(View v) { //邀请码
		if(v.getId()==R.id.dr){
			hide();
			// Empty input only shows a prompt. When checkNet fails, nothing is shown and the
			// loading view stays hidden.
			if(StringUtils.isNotEmpty(num.getText().toString())){
				if(DeviceUtil.checkNet(mContext)){
					loading.setVisibility(View.VISIBLE);
					checkUser();
				}
			}else{
				MsgDialog.show(mContext, "请输入邀请码");
			}
		}
	}
	private void hide(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(num.getWindowToken(), 0);
	}
	private void checkUser(){
		// Counts T_By_1 rows whose byqr is the current user. Zero means no claim yet, so the chain
		// continues. Any other count ends the activity.
		BmobQuery<T_By_1> query = new BmobQuery<T_By_1>();
		query.addWhereEqualTo("byqr", BmobUser.getCurrentUser(T_User.class));
		query.count(T_By_1.class, new CountListener() {
			@Override
			public void done(Integer count, BmobException e) {
				if(e==null){
					if(count==0){
						getTime();
					}else{
						showMessage("您已经领取过了哦");
						loading.setVisibility(View.GONE);
						finish();
					}
				}else{
					Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
					showMessage("系统错误，请重试");
					loading.setVisibility(View.GONE);
				}
			}
		});
	}
	private void checkF(final String sratdate){
		BmobQuery<T_DaiLi> bq = new BmobQuery<T_DaiLi>();
		bq.include("user");
		// Looks up the code owner by the numeric num column. include("user") loads the linked
		// user, so getUser() carries objectId and black.
		bq.addWhereEqualTo("num", Integer.parseInt(num.getText().toString()));
		bq.findObjects(new FindListener<T_DaiLi>() {
			@Override
			public void done(List<T_DaiLi> list, BmobException exception) {
				// This is the last query before the writes, so loading is hidden here whatever the
				// outcome.
				loading.setVisibility(View.GONE);
				if(exception==null){
					// The code is rejected when no row matches or the row has no user, when the
					// owner is the current user, or when the owner's black is "true".
					if(list.size()>0&&list.get(0).getUser()!=null){
						if(!list.get(0).getUser().getObjectId().equals(BmobUser.getCurrentUser(T_User.class).getObjectId())){
							if("true".equals(list.get(0).getUser().getBlack())){
								showMessage("邀请码账号异常");
							}else{
								// Both writes start at once and neither waits for the other. Only
								// successUser reports its result.
								successUser(sratdate);
								addYqxx(list.get(0).getUser());
							}
						}else{
							showMessage("您不能使用自己的邀请码");
						}
					}else{
						showMessage("您输入的邀请码不存在");
					}
				}else{
					showMessage("系统错误，请重试");
				}
			}
		});
	}
	public void getTime(){
		Bmob.getServerTime(new QueryListener<Long>() {
			@Override
			public void done(Long time, BmobException e) {
				if(e==null){
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
					// The server time is treated as seconds, so it is multiplied by 1000 to get
					// Date milliseconds.
					String today = formatter.format(new Date(time*1000));
					String endDate=BmobUser.getCurrentUser(T_User.class).getEndDate();
					if(endDate!=null){
						// Stripping the dashes turns yyyy-MM-dd into an eight-digit yyyyMMdd
						// number, so numeric order matches calendar order. An end date on or after
						// today becomes the start, so unexpired time is extended instead of reset.
						if(Integer.parseInt(endDate.replace("-", ""))>=Integer.parseInt(today.replace("-", ""))){
							checkF(endDate);
						}else{
							checkF(today);
						}
					}else{
						checkF(today);
					}
				}else{
					showMessage("系统错误，请重试");
					loading.setVisibility(View.GONE);
				}
			}
		});
	}
	public void addYqxx(T_User yqr){
		T_User byqr=BmobUser.getCurrentUser(T_User.class);
		final T_By_1 yqxx=new T_By_1();
		yqxx.setByqr(byqr);
		yqxx.setYqr(yqr);
		yqxx.setSflq("false");
		yqxx.save(new SaveListener<String>() {
			@Override
			public void done(String objectId, BmobException e) {
			}
		});
	}
	public void successUser(String startDate){
		final T_User user=BmobUser.getCurrentUser(T_User.class);
		// The new end date is the chosen start plus 30 days. VIP is set to the code that was
		// entered.
		user.setEndDate(TimeUtils.getAfterDate(startDate,30));
		user.setVIP(num.getText().toString());
		user.update(user.getObjectId(), new UpdateListener() {
			@Override
			public void done(BmobException e) {
				if(e==null){
					// The "user" broadcast is sent only after the server accepts the update.
					BroadcastUtil.sendBroadcast(mContext, "user");
					showMessage("您成功领取了一个月的会员");
					PushHttp.push2User(mContext, user.getObjectId(), "免费会员领取成功", "您成功领取了一个月的会员", "notice");
					NoticeHttp.doSave(mContext, user.getObjectId(),"您成功领取了一个月的会员");
					new AdvUtils().showAdPopw(mContext);
				}else{
					showMessage("系统错误，请重试");
				}
			}
		});
	}
}
