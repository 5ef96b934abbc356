/*
 * Lets the user write text, pick up to nine images and publish them as one T_Talk record.
 * Publishing runs check, then post, then upload. check limits accounts that fail AdvUtils.checUser
 * to one post since midnight, and post compresses the chosen images. upload sends the images one
 * at a time, collecting URLs in urlList, then saves the record with the URLs joined by commas.
 * mImagePathList is shared by the gallery picker, the preview screen's deletions and the
 * publishing path.
 */
package com.ww.phone.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.R;
import com.ww.phone.activity.topic.adapter.ImageAdapter;
import com.ww.phone.activity.topic.entity.T_Talk;
import com.ww.phone.activity.topic.utils.OnCompressListener;
import com.ww.phone.activity.topic.utils.WallBiz;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.PayUtils;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.FontUtils;
import com.ww.phone.util.GalleryFinalInit;
import com.ww.phone.util.JsUtils;
import com.ww.phone.util.upload.UploadCallBack;
import com.ww.phone.util.upload.UploadFileTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoPostActivity extends MyActivity {

	public static final int MAX_IMAGE_NUM = 9;
	public static final int REQUEST_REFRESH = 3;
	public static final int REQUEST_CAMERA = 2;

	private Activity context = this;
	private EditText mEditText;
	private GridView mGridView;
	private ImageAdapter mAdapter;
	/**
	 * Paths of the thumbnails currently shown; each gallery pick replaces it and preview deletions
	 * shrink it.
	 */
	private ArrayList<String> mImagePathList = new ArrayList<String>();
	private SharedHelper helper;
	private WallBiz mBiz;

	/**
	 * URLs uploaded so far in this publish; its size is also the index of the next file to upload.
	 */
	private ArrayList<String> urlList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic_image_post);
		//当界面出现键盘时把键盘顶上去
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		new AdvUtils().showBannerAd(context);
		// findView assigns mEditText and mGridView, so it must come before init and hideKeyboard,
		// which use them.
		findView();
		// GalleryFinal is set up here so that select can open the picker later.
		GalleryFinalInit.init();
		helper = new SharedHelper(this);
		init();
		hideKeyboard();
	}

	private void findView() {
		setTitle("发表帖子");
		setRightText("发表", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				check();
			}
		});
		mEditText = (EditText) findViewById(R.id.id_post_text);
		mGridView = (GridView) findViewById(R.id.id_post_images);
	}

	private void post() {
		if (mBiz == null)
			mBiz = new WallBiz(getApplicationContext());
		String content = mEditText.getText().toString();
		if (content != null) {
			// Text rejected by JsUtils.check stops the publish before anything is compressed or
			// uploaded.
			if (!JsUtils.check(this, content)) {
				return;
			}
		}
		// At least one image is required; text alone is refused.
		if (mImagePathList.size() == 0) {
			showMessage("至少上传一张图片");
		} else {
			showProgressDialog();
			// Each post uploads its own images; URLs left from a failed post are dropped.
			urlList.clear();
			mBiz.compressImage(mImagePathList, new OnCompressListener() {

				@Override
				public void onCompressed(int errorCode, String errorMsg, List<String> compressList) {
					// If compression yields no files, the progress dialog is closed instead of
					// starting an upload.
					if (compressList.size() > 0) {
						upload(compressList);
					} else {
						hideProgressDialog();
						Toast.makeText(PhotoPostActivity.this, "至少上传一张图片", Toast.LENGTH_SHORT).show();
					}
				}
			});

		}
	}

	/**
	 * Uploads the compressed files one per call, recursing from each upload callback. For example,
	 * with three files the calls upload index 0, then 1, then 2. The fourth call finds urlList at
	 * size 3 and saves the record.
	 */
	public void upload(final List<String> compressList) {
		if (urlList.size() >= compressList.size()) {
			String images = "";
			// Joins the URLs with commas and no leading separator, so URLs a, b and c become
			// "a,b,c".
			for (int i = 0; i < urlList.size(); i++) {
				if (i == 0) {
					images += urlList.get(i);
				} else {
					images += ("," + urlList.get(i));
				}
			}
			T_Talk t = new T_Talk();
			// Empty text leaves the content unset, so an images-only post is saved.
			if (mEditText.getText().length() > 0) {
				t.setContent(mEditText.getText().toString());
			}
			t.setUser(BmobUser.getCurrentUser(T_User.class));
			// Every new post is saved with a zan value of 100.
			t.setZan(100);
			t.setImage(images);
			t.save(new SaveListener<String>() {

				@Override
				public void done(String objectId, BmobException e) {
					if (e == null) {
						hideProgressDialog();
						// The compressed copies are deleted only after a successful save; a failed
						// save leaves them on disk.
						for (int i = 0; i < compressList.size(); i++) {
							File file = new File(compressList.get(i));
							if (file != null && file.exists()) {
								file.delete();
							}
						}
						// Increments a per-day counter whose key is "topic_num" followed by
						// today's date from TimeUtils.
						helper.setInt("topic_num" + TimeUtils.getToday(), helper.getInt("topic_num" + TimeUtils.getToday()) + 1);
						Toast.makeText(PhotoPostActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
						BroadcastUtil.sendBroadcast(context, "refreshList");
						BroadcastUtil.sendBroadcast(context, "showPopw");
						finish();
					} else {
						hideProgressDialog();
						Toast.makeText(PhotoPostActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
					}
				}

			});
		} else {
			UploadFileTask uploadFileTask = new UploadFileTask(new UploadCallBack() {

				@Override
				public void success(String url) {
					urlList.add(url);
					upload(compressList);
				}

				@Override
				public void onFail() {
					// A failed upload ends the chain; the URLs collected so far stay in urlList
					// until the next post clears it.
					hideProgressDialog();
					showMessage("上传图片失败");
				}

				@Override
				public void onExist(String url) {
					urlList.add(url);
					upload(compressList);

				}
			});
			// Picks the file whose index equals the number of URLs already collected, so each
			// callback advances to the next file.
			uploadFileTask.execute(compressList.get(urlList.size()));
		}
	}

	@Override
	public void back() {

		// Leaving asks for confirmation, and the activity finishes only when the user confirms.
		final AlertDialog alert = new AlertDialog(this);
		alert.show("提示", "您确定放弃本次编辑吗?", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.cancel();
				finish();

			}
		});

	}

	protected void init() {

		mAdapter = new ImageAdapter(this);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A null item opens the gallery. Any other tile opens the preview with the tapped
				// index and the current list, and that preview returns the deleted paths under
				// REQUEST_REFRESH.
				String path = mAdapter.getItem(position);
				if (path == null) {
					select();
				} else {
					Intent intent = new Intent(PhotoPostActivity.this
							, ImagePreviewActivity.class);
					intent.putExtra("index", position);
					intent.putStringArrayListExtra("list", mImagePathList);
					startActivityForResult(intent, REQUEST_REFRESH);
				}
			}
		});
	}

	private void select() {
		hideKeyboard();
		// Passes a copy so the picker starts from the current selection without changing
		// mImagePathList itself.
		ArrayList<String> temp = new ArrayList<String>();
		temp.addAll(mImagePathList);
		// Uses request code 100 and allows at most MAX_IMAGE_NUM selected photos.
		GalleryFinal.openGalleryMuti(100, MAX_IMAGE_NUM, temp,
				new GalleryFinal.OnHanlderResultCallback() {

					public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

						Logger.info("onHanlderSuccess=====================" + resultList.size());

						// An empty result leaves the previous selection unchanged.
						if (resultList.size() > 0) {
							mImagePathList.clear();
							for (int i = 0; i < resultList.size(); i++) {

								// Stores the path returned by createThumbnail for each picked
								// photo rather than the photo's own path.
								mImagePathList.add(FontUtils.createThumbnail(resultList.get(i)
										.getPhotoPath()));
							}
							mAdapter.myNotifyDataSetChanged(mImagePathList);
							hideProgressDialog();
						}
					}

					public void onHanlderFailure(int requestCode, String errorMsg) {
						Logger.info(errorMsg + "=====================onHanlderFailure");
					}
				});

	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_REFRESH:
				if (resultCode == RESULT_OK) {
					ArrayList<String> delList = data.getStringArrayListExtra("delList");
					if (delList.size() > 0) {
						for (int i = 0; i < delList.size(); i++) {
							// remove(Object) drops the first path equal to each deleted one.
							mImagePathList.remove(delList.get(i));
						}
						mAdapter.myNotifyDataSetChanged(mImagePathList);
					}
				}
		}
	}

	private void check() {
		// Accounts passing checUser with "sq" post without a daily limit; other accounts are
		// checked against their posts from today.
		if (new AdvUtils().checUser(context, "sq")) {
			post();
		} else {
			BmobQuery<T_Talk> bq = new BmobQuery<>();
			// Parsed with the pattern yyyy-MM-dd HH:mm:ss, so getToday must supply the yyyy-MM-dd
			// part to produce today's midnight.
			String start = TimeUtils.getToday()+" 00:00:00";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = null;
			try {
				date = sdf.parse(start);
			} catch (Exception e) {
				e.printStackTrace();
			}
					
			// Matches the current user's posts created at or after today's midnight.
			bq.addWhereGreaterThanOrEqualTo("createdAt", new BmobDate(date));
			bq.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class));
			bq.findObjects(new FindListener<T_Talk>() {

				@Override
				public void done(List<T_Talk> object, BmobException e) {
					if (e == null) {
						// Any match blocks the post and sends the user to PayUtils.toPrice
						// instead.
						if (object.size() >= 1) {
							PayUtils.toPrice(context, "普通账号每天只能发布1个帖子");
						} else {
							post();
						}
					} else {
						// A query error shows its message, and nothing is posted.
						showMessage(e.getMessage());
					}

				}
			});
		}
	}

}
