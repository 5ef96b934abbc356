/*
 * Runs a daily check-in that rewards the user for sharing a link to WeChat Moments through the
 * Umeng share API. Tapping jifen fetches the server date and looks for a T_QianDao row for today
 * and the current user. If there is none, it shares a web link built from local ValueDBHelper
 * config or from built-in defaults. A successful share result calls save(), which writes the
 * check-in row, then successOrder picks a start date and successUser extends the membership end
 * date by one day. The today field set in getDetail is the date save() writes, so save depends on
 * a previous getDetail.
 */
package com.ww.phone.activity.share;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_QianDao;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_VALUE;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.widget.FontTextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareActivity extends MyActivity {

	private LinearLayout loading;
	private T_User user;
	private Button add;
	private String today;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_share);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle("");
		add=(Button)findViewById(R.id.add);
		loading=(LinearLayout)findViewById(R.id.loading);
		user=BmobUser.getCurrentUser(T_User.class);
		initPlatforms();
		// With no signed-in user, the login screen opens and this activity finishes.
		if(user==null){
			startActivity(new Intent(this,LoginActivity.class));
			finish();
		}
		// The listener must exist before any share starts, because both share branches pass it to
		// setCallback.
		mShareListener = new CustomShareListener(this);
		findViewById(R.id.jifen).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDetail();
			}
		});
		FontTextView riqi=(FontTextView)findViewById(R.id.riqi);
		// This label shows the device's date from TimeUtils, not the server date that the check-in
		// uses.
		riqi.setText(TimeUtils.getToday());
		new AdvUtils().showBannerAd(this);
	}
	private void getDetail(){
		// Without a network, the tap does nothing.
		if(DeviceUtil.checkNet(this)){
			loading.setVisibility(View.VISIBLE);
			Bmob.getServerTime(new QueryListener<Long>() {
				@Override
				public void done(Long time, BmobException e) {
					if(e==null){
						SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
						// Stored in the field so that save() writes the same server date that this
						// query checked.
						today = formatter.format(new Date(time*1000));
						BmobQuery<T_QianDao> bq=new BmobQuery<T_QianDao>();
						bq.addWhereEqualTo("date", today);
						// The user column is matched against the objectId string, not a user
						// pointer.
						bq.addWhereEqualTo("user", user.getObjectId());
						bq.findObjects(new FindListener<T_QianDao>() {
							@Override
							public void done(List<T_QianDao> list, BmobException exception) {
								if(exception==null){
									if(list.size()==0){
										// When the "share" config row exists, its desc is the
										// link, its value is the title and description, and its
										// img is the thumbnail.
										T_VALUE value = new ValueDBHelper(ShareActivity.this).getValue("share");
										if(value!=null){
											UMWeb web = new UMWeb(value.getDesc());
											web.setTitle(value.getValue());
											web.setThumb(new UMImage(ShareActivity.this, value.getImg()));
											web.setDescription(value.getValue());
											new ShareAction(ShareActivity.this).withMedia(web)
											.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
											.setCallback(mShareListener).share();
										}else{
											String url="https://mobile.baidu.com/item?type=soft&docid=22446475";
											// The built-in URL is replaced by the "UMWeb" config
											// value when that value is non-empty.
											String configUrl = new ValueDBHelper(ShareActivity.this).getValueByKey("UMWeb").getValue();
											if(StringUtils.isNotEmpty(configUrl)){
												url=configUrl;
											}
											UMWeb web = new UMWeb(url);
											web.setTitle("我在使用微商推广利器,做微商原来如此简单。新用户最多赠送70天会员哦！");
											web.setThumb(new UMImage(ShareActivity.this, "https://www.bmob.cn/uploads/attached/app/logo/20180112/4c01d584-9d0e-8f14-67f6-558e5e162df3.png"));
											web.setDescription("我在使用微商推广利器,做微商原来如此简单。新用户最多赠送70天会员哦！");
											new ShareAction(ShareActivity.this).withMedia(web)
											.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
											.setCallback(mShareListener).share();
										}
									}else{
										showMessage("您今天已经签过到了");
									}
								}
								// Runs on every outcome of the query. When it fails, loading is
								// hidden and no message is shown.
								loading.setVisibility(View.GONE);
							}
						});
					}else{
						loading.setVisibility(View.GONE);
						showMessage("签到失败，请重试");
					}
				}
			});
		}
	}
	private void save(){
		final T_QianDao qianDao=new T_QianDao();
		qianDao.setDate(today);
		qianDao.setUser(BmobUser.getCurrentUser(T_User.class).getObjectId());
		qianDao.save(new SaveListener<String>() {
			@Override
			public void done(String objectid, BmobException e) {
				if(e==null){
					// The membership is extended only after the check-in row is saved, so a failed
					// save grants nothing and shows the error code and message.
					successOrder();
				}else{
					Logger.info(e.getErrorCode()+"------"+e.getMessage());
					showMessage(e.getErrorCode()+"------"+e.getMessage());
				}
			}
		});
	}
	public void successOrder(){
		Bmob.getServerTime(new QueryListener<Long>() {
			@Override
			public void done(Long time, BmobException e) {
				if(e==null){
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
					String today = formatter.format(new Date(time*1000));
					String endDate=BmobUser.getCurrentUser(T_User.class).getEndDate();
					// A missing end date starts from today. Otherwise the later of endDate and
					// today is used, compared as yyyyMMdd numbers.
					if(endDate==null){
						successUser(today);
					}else{
						if(Integer.parseInt(endDate.replace("-", ""))>=Integer.parseInt(today.replace("-", ""))){
							successUser(endDate);
						}else{
							successUser(today);
						}
					}
				}else{
					// When server time cannot be fetched, the same choice is made using the
					// device's date.
					String today=TimeUtils.getToday();
					String endDate=BmobUser.getCurrentUser(T_User.class).getEndDate();
					if(endDate!=null){
						if(Integer.parseInt(endDate.replace("-", ""))>=Integer.parseInt(today.replace("-", ""))){
							successUser(endDate);
						}else{
							successUser(today);
						}
					}else{
						successUser(today);
					}
				}
			}
		});
	}
	public void successUser(String startDate){
		final T_User user=BmobUser.getCurrentUser(T_User.class);
		// Each check-in adds exactly one day to the chosen start date.
		user.setEndDate(TimeUtils.getAfterDate(startDate,1));
		user.update(user.getObjectId(), new UpdateListener() {
			@Override
			public void done(BmobException e) {
				if(e==null){
					MsgDialog.show(ShareActivity.this, "分享成功，会员增加了一天呢");
				}
			}
		});
	}
	private UMShareListener mShareListener;

	private void initPlatforms() {
		ArrayList<SnsPlatform> snsPlatforms = new ArrayList<SnsPlatform>();
		SHARE_MEDIA[] list = { SHARE_MEDIA.QQ};
		for(SHARE_MEDIA re:list) {
			if(!re.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
				snsPlatforms.add(re.toSnsPlatform());
			}
		}
	}
	private class CustomShareListener implements UMShareListener {
		private WeakReference<ShareActivity> mActivity;

		private CustomShareListener(ShareActivity activity) {
			mActivity = new WeakReference<ShareActivity>(activity);
		}

		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			// A favourite on WeChat only shows a toast and does not count as a check-in.
			if (platform.name().equals("WEIXIN_FAVORITE")) {
				Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
			} else {
				// A successful result from any platform outside this list counts as a check-in: it
				// shows a toast, shows an ad popup and calls save().
				if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS &&
						platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL &&
						platform != SHARE_MEDIA.FLICKR &&
						platform != SHARE_MEDIA.FOURSQUARE &&
						platform != SHARE_MEDIA.TUMBLR &&
						platform != SHARE_MEDIA.POCKET &&
						platform != SHARE_MEDIA.PINTEREST &&

						platform != SHARE_MEDIA.INSTAGRAM &&
						platform != SHARE_MEDIA.GOOGLEPLUS &&
						platform != SHARE_MEDIA.YNOTE &&
						platform != com.umeng.socialize.bean.SHARE_MEDIA.EVERNOTE) {
					Toast.makeText(mActivity.get(), "签到成功啦", Toast.LENGTH_SHORT).show();
					new AdvUtils().showAdPopw(ShareActivity.this);
					save();
				}
			}

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			if (platform != com.umeng.socialize.bean.SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS &&
					platform != com.umeng.socialize.bean.SHARE_MEDIA.EMAIL &&
					platform != SHARE_MEDIA.FLICKR &&
					platform != SHARE_MEDIA.FOURSQUARE &&
					platform != SHARE_MEDIA.TUMBLR &&
					platform != SHARE_MEDIA.POCKET &&
					platform != SHARE_MEDIA.PINTEREST &&

					platform != SHARE_MEDIA.INSTAGRAM &&
					platform != SHARE_MEDIA.GOOGLEPLUS &&
					platform != SHARE_MEDIA.YNOTE &&
					platform != SHARE_MEDIA.EVERNOTE) {
				if(t!=null){
					Log.d("throw","throw:"+ t.getMessage());
				}
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			// Cancelling shows a message and an ad but saves no check-in.
			Toast.makeText(mActivity.get(), "您取消了签到", Toast.LENGTH_SHORT).show();
			new AdvUtils().showAdPopw(ShareActivity.this);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Passes activity results on to UMShareAPI so that the share callbacks above are
		// delivered.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the UMShareAPI instance that is tied to this activity.
		UMShareAPI.get(this).release();
	}

}
