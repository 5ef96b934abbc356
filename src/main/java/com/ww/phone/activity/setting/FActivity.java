/*
 * Lets a logged-in user submit one image as an application record. The image button first counts
 * the current user's T_F records on Bmob and opens a single-image gallery picker only when there
 * are none; the picked path is kept in a field and previewed. The "提交" title-bar action checks the
 * network, uploads a compressed copy of that image through UploadFileTask, and then saves a T_F
 * row that holds the returned URL and the user. After the save succeeds it notifies the "admin"
 * user through PushHttp and closes the screen.
 */
package com.ww.phone.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.SaveListener;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.topic.utils.WallBiz;
import com.ww.phone.bean.T_F;
import com.ww.phone.bean.T_User;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.GalleryFinalInit;
import com.ww.phone.util.PushHttp;
import com.ww.phone.util.upload.UploadCallBack;
import com.ww.phone.util.upload.UploadFileTask;

import java.io.File;
import java.util.List;

public class FActivity extends MyActivity implements View.OnClickListener {
    ImageView image;
    Button sctp;
    private LinearLayout loading;
    /**
     * Local path of the last picked image. It stays null until the picker succeeds, and tijiao
     * checks this before uploading.
     */
    private String path;
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_f);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));

        mContext = this;
        setTitle("F码通道");

        loading = (LinearLayout) findViewById(R.id.loading);
        image = (ImageView) findViewById(R.id.image);
        sctp = (Button) findViewById(R.id.sctp);
        sctp.setOnClickListener(this);
        findViewById(R.id.market).setOnClickListener(this);
        AdvUtils utils = new AdvUtils();// 获取广告对象
        utils.showBannerAd(this);// banner

        // GalleryFinal must be initialised here, before openGallerySingle can open the picker.
        GalleryFinalInit.init();
        // Makes this activity the handler for the title-bar text, which onClick recognises by
        // R.id.right_txt.
        setRightText("提交", this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.right_txt) {
            if (DeviceUtil.checkNet(mContext)) {
                tijiao();
            }
        } else if (v.getId() == R.id.market) {
            DeviceUtil.toMarket(this);
        } else if (v.getId() == R.id.sctp) {
            checkUser();
        }
    }

    /**
     * The count runs asynchronously and opens the gallery only when it returns zero. A user who
     * already has a record therefore never sets path, and submitting only shows the
     * choose-an-image message.
     */
    private void checkUser() {
        BmobQuery<T_F> query = new BmobQuery<T_F>();
        query.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class));
        query.count(T_F.class, new CountListener() {
            @Override
            public void done(Integer count, BmobException e) {
                if (e == null) {
                    if (count == 0) {
                        openGallerySingle();
                    } else {
                        showMessage("您已经提交过申请了，请耐心等待！");
                    }
                } else {
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    showMessage("系统错误，请重试");
                }
            }
        });
    }

    private void openGallerySingle() {
        // On failure the callback does nothing, so path and the preview keep their previous
        // values.
        GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first entry is read, because the picker was opened in single mode.
                path = resultList.get(0).getPhotoPath();
                new BitmapUtils(mContext).display(image, path);

                sctp.setText("重新上传图片");
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    private void tijiao() {
        if (path == null) {
            showMessage("请先选择图片");
        } else if (!new File(path).exists()) {
            showMessage("图片不存在");
        } else {
            showProgressDialog();
            // Both success and onExist save the returned URL, so an image the task reports as
            // already present still creates the record; only onFail ends the flow.
            UploadFileTask uploadFileTask = new UploadFileTask(new UploadCallBack() {
                @Override
                public void success(String url) {
                    hideProgressDialog();
                    save(url);
                }

                @Override
                public void onFail() {
                    showMessage("上传图片失败");
                    hideProgressDialog();
                }

                @Override
                public void onExist(String url) {
                    save(url);
                    hideProgressDialog();
                }
            });
            // The compressed temporary file is uploaded, not the original; path still points at
            // the original.
            uploadFileTask.execute(WallBiz.compressToTempFile(path));
        }
    }

    /**
     * Each call creates a new T_F row, and the user pointer is read again here instead of being
     * taken from checkUser.
     */
    private void save(String url) {
        T_F f = new T_F();
        f.setImage(url);
        f.setUser(BmobUser.getCurrentUser(T_User.class));
        f.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                // If the save fails, the user is told and the screen stays open for another try.
                if (e == null) {
                    showMessage("提交成功，请等待客服人员审核！");

                    //提醒审核
                    PushHttp.push2User(mContext, "admin", "审核提醒", "您有一条好评送会员需要审核", "ddsh");

                    finish();
                } else {
                    showMessage("提交失败，请重试");
                }
            }
        });
    }

}
