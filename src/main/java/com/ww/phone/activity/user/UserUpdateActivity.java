/*
 * Shows the signed-in user's profile and lets each field be changed. Text rows open separate
 * editing activities, passing the current value under the extra "name". The two image rows pick
 * one photo through GalleryFinal, upload it with UploadFileTask, and write the returned URL onto
 * the cached user record. A successful save broadcasts the "user" action, and the receiver
 * registered in onCreate reloads the current user and redraws through setInfo. The user field is
 * shared by every click handler and is replaced on each such broadcast.
 */
package com.ww.phone.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.image.Photo;
import com.ww.core.activity.image.PhotoExpolorActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.GalleryFinalInit;
import com.ww.phone.util.upload.UploadCallBack;
import com.ww.phone.util.upload.UploadFileTask;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class UserUpdateActivity extends MyActivity {

	/**
	 * Clickable rows; initView gives each one a handler that opens an editor, a picker or a
	 * dialog-free screen.
	 */
	private LinearLayout sjhm;
	private LinearLayout wxh;
	private LinearLayout tx;
	private LinearLayout nc;
	private LinearLayout qq;
	private LinearLayout tjewm;
	private LinearLayout grjj;

	/**
	 * Labels filled by setInfo; each keeps its previous text when the matching user value is
	 * empty.
	 */
	private TextView grjj_txt;
	private TextView wxh_txt;
	private TextView nc_txt;
	private TextView sjhm_txt;
	private ImageView ewm;

	private View qqline;

	private Activity context;
	/**
	 * Cached current user; the click handlers, setInfo and both update methods read or change this
	 * same object.
	 */
	private T_User user;
	private ImageView photo;
	/**
	 * Listens only for the "user" action and rereads the current user instead of reusing the old
	 * object, so values saved elsewhere show up after the redraw.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("user")) {
				user = BmobUser.getCurrentUser(T_User.class);
				setInfo();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_update);
		AndroidBug54971Workaround
				.assistActivity(findViewById(android.R.id.content));
		context = this;
		// Picker setup is applied before initView attaches the two photo rows that open the
		// gallery.
		GalleryFinalInit.initForceEditAndCropSquare();
		// Read before initView and setInfo, since setInfo draws from it right away and the
		// handlers read it when tapped.
		user = BmobUser.getCurrentUser(T_User.class);
		setTitle("修改用户信息");
		initView();
		// Registered before the first draw, so a "user" broadcast sent after this point triggers a
		// redraw.
		BroadcastUtil.registerReceiver(this, receiver, "user");
		setInfo();
	}

	@Override
	protected void onDestroy() {
		// Removes the receiver so it stops calling setInfo on views of a destroyed activity.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@SuppressLint("NewApi")
	public void initView() {
		sjhm_txt = (TextView) findViewById(R.id.sjhm_txt);
		sjhm = (LinearLayout) findViewById(R.id.sjhm);
		tx = (LinearLayout) findViewById(R.id.tx);
		nc = (LinearLayout) findViewById(R.id.nc);
		tjewm = (LinearLayout) findViewById(R.id.tjewm);
		ewm = (ImageView) findViewById(R.id.ewm);
		photo = (ImageView) findViewById(R.id.photo);
		qqline = findViewById(R.id.qqline);
		qq = (LinearLayout) findViewById(R.id.qq);
		grjj_txt = (TextView) findViewById(R.id.grjj_txt);
		grjj = (LinearLayout) findViewById(R.id.grjj);
		wxh = (LinearLayout) findViewById(R.id.wxh);
		wxh_txt = (TextView) findViewById(R.id.wxh_txt);
		nc_txt = (TextView) findViewById(R.id.nc_txt);
		// Each editor receives the current value under "name"; grjj and nc use the same key.
		wxh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(UserUpdateActivity.this,
						UpdateWxhActivity.class).putExtra("name",
						user.getWxh()));
			}
		});
		sjhm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(UserUpdateActivity.this,
						UserSjhmActivity.class));
			}
		});
		tjewm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (DeviceUtil.checkNet(context)) {
					// Request code 1 marks the picker opened from this row; the avatar row uses 2,
					// and each row has its own callback.
					GalleryFinal.openGallerySingle(1,
							new OnHanlderResultCallback() {
								@Override
								public void onHanlderSuccess(int reqeustCode,
										List<PhotoInfo> resultList) {
									// The dialog stays up through the upload; every upload outcome
									// below hides it again.
									showProgressDialog();
									// Single-photo selection, so only the first entry of the
									// result list is used.
									String src = resultList.get(0)
											.getPhotoPath();
									UploadFileTask uploadFileTask = new UploadFileTask(
											new UploadCallBack() {
												@Override
												public void success(String url) {
													hideProgressDialog();
													updageEwm(url);
												}

												@Override
												public void onFail() {
													hideProgressDialog();
													showMessage("上传图片失败");
												}

												// An upload reporting an existing file is handled
												// like a success, and the URL it returns is saved.
												@Override
												public void onExist(String url) {
													hideProgressDialog();
													updageEwm(url);
												}
											});
									uploadFileTask.execute(new String[] { src });
								}

								// A cancelled or failed pick does nothing and shows no message.
								@Override
								public void onHanlderFailure(int requestCode,
										String errorMsg) {
								}
							});
				}
			}
		});
		tx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (DeviceUtil.checkNet(context)) {
					GalleryFinal.openGallerySingle(2,
							new OnHanlderResultCallback() {
								@Override
								public void onHanlderSuccess(int reqeustCode,
										List<PhotoInfo> resultList) {
									showProgressDialog();
									String src = resultList.get(0)
											.getPhotoPath();
									UploadFileTask uploadFileTask = new UploadFileTask(
											new UploadCallBack() {
												@Override
												public void success(String url) {
													hideProgressDialog();
													updageTx(url);
												}

												@Override
												public void onFail() {
													// Unlike the row above, the message is shown before
													// the dialog is hidden; both calls still run.
													showMessage("上传图片失败");
													hideProgressDialog();
												}

												@Override
												public void onExist(String url) {
													updageTx(url);
													hideProgressDialog();
												}
											});
									uploadFileTask.execute(new String[] { src });
								}

								@Override
								public void onHanlderFailure(int requestCode,
										String errorMsg) {
								}
							});
				}
			}
		});
		// The viewer is opened only when an image URL exists, and it receives a one-element array
		// that starts at index 0.
		ewm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user.getGjdx() != null) {
					Intent intent = new Intent(context,
							PhotoExpolorActivity.class);
					List<Photo> photos = new ArrayList<Photo>();
					Photo p = new Photo();
					p.setImage(user.getGjdx());
					p.setName("");
					photos.add(p);
					intent.putExtra("photos", photos.toArray());
					intent.putExtra("index", 0);
					startActivity(intent);
				}
			}
		});
		// Same viewer flow as the image above, but for the avatar URL.
		photo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user.getAvatar() != null) {
					Intent intent = new Intent(context,
							PhotoExpolorActivity.class);
					List<Photo> photos = new ArrayList<Photo>();
					Photo p = new Photo();
					p.setImage(user.getAvatar());
					p.setName("");
					photos.add(p);
					intent.putExtra("photos", photos.toArray());
					intent.putExtra("index", 0);
					startActivity(intent);
				}
			}
		});
		grjj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(UserUpdateActivity.this,
						UpdateGrjjActivity.class).putExtra("name",
						user.getDesc()));
			}
		});
		qq.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, QQActivity.class));
			}
		});
		// Passes the current nickname so the editor can start from it.
		nc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, UpdateNickActivity.class)
						.putExtra("name", user.getNick()));
			}
		});
	}

	/**
	 * Skips all drawing when no user is signed in; empty strings leave labels untouched rather
	 * than blanking them.
	 */
	private void setInfo() {
		if (user != null) {
			if (StringUtils.isNotEmpty(user.getWxh())) {
				wxh_txt.setText(user.getWxh());
			}
			if (StringUtils.isNotEmpty(user.getDesc())) {
				grjj_txt.setText(user.getDesc());
			}
			if (user.getGjdx() != null) {
				// A new BitmapUtils is created for each call, and it loads the stored URL into the
				// view.
				new BitmapUtils(context).display(ewm, user.getGjdx());
			}
			if (user.getAvatar() != null) {
				new BitmapUtils(context).display(photo, user.getAvatar());
			}
			if (StringUtils.isNotEmpty(user.getNick())) {
				nc_txt.setText(user.getNick());
			}
			if (StringUtils.isNotEmpty(user.getMobilePhoneNumber())) {
				sjhm_txt.setText(user.getMobilePhoneNumber());
			}
			// The QQ entry is only offered while no QQ account is bound
			if (user.getQq() != null) {
				qq.setVisibility(View.GONE);
				qqline.setVisibility(View.GONE);
			} else {
				qq.setVisibility(View.VISIBLE);
				qqline.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Sets the avatar on the cached object and updates the record by objectId. On success, the
	 * "user" broadcast makes the receiver reload and redraw, so the new image appears only after
	 * that round trip. On failure, an error is shown and the code is logged, and the cached object
	 * keeps the new URL.
	 */
	private void updageTx(String url) {
		user.setAvatar(url);
		user.update(user.getObjectId(), new UpdateListener() {
			@Override
			public void done(BmobException e) {
				if (e == null) {
					BroadcastUtil.sendBroadcast(UserUpdateActivity.this, "user");
				} else {
					showMessage("保存头像失败");
					Logger.info(e.getErrorCode() + "--------------------"
							+ e.getMessage());
				}
			}
		});
	}

	/**
	 * Same save-then-broadcast flow as updageTx, but for the Gjdx field, with its own failure
	 * message.
	 */
	private void updageEwm(String url) {
		user.setGjdx(url);
		user.update(user.getObjectId(), new UpdateListener() {
			@Override
			public void done(BmobException e) {
				if (e == null) {
					BroadcastUtil.sendBroadcast(UserUpdateActivity.this, "user");
				} else {
					showMessage("保存二维码失败");
					Logger.info(e.getErrorCode() + "--------------------"
							+ e.getMessage());
				}
			}
		});
	}

}
