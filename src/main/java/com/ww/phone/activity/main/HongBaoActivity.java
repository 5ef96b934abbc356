/*
 * HongBaoActivity shows the promotional popup described by the locally cached "main_dialog" value.
 * It sizes the image from the record's size string and loads the image from the record's image
 * address. Tapping the image records the record's updatedAt, so MainActivity will not open the
 * popup again for the same update. It then acts on the desc prefix: it opens a web page, copies
 * the value and opens a package, or starts an activity by class name. The close button only
 * finishes the popup.
 */
package com.ww.phone.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.activity.MyActivity;
import com.ww.core.activity.WebActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.bean.T_VALUE;

import java.util.HashMap;

@SuppressLint("NewApi")
public class HongBaoActivity extends MyActivity implements View.OnClickListener {
    private Activity mContext;
    private ImageView img;
    private T_VALUE hongbao;// 弹出对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_hongbao);
        mContext = this;
        img = (ImageView) findViewById(R.id.bg);
        // This is the same key that MainActivity checks before it starts this activity, so the
        // record is expected to exist here.
        hongbao = new ValueDBHelper(this).getValueByKey("main_dialog");
        img.setOnClickListener(this);
        findViewById(R.id.gb).setOnClickListener(this);
        // 获取图片的原始宽高
        String size = hongbao.getSize();
        // The size is expected as width_height in pixels, for example "600_900", and the width
        // must be non-zero. Without an underscore, the layout's own size is kept.
        if (size != null && size.contains("_")) {
            // 获取图片的原始宽
            int width = Integer.parseInt(size.split("_")[0]);
            // 获取图片的原始高
            int height = Integer.parseInt(size.split("_")[1]);
            // 获取图片的宽度和高度以便按比例显示
            int w = 300;
            // The width is fixed at 300 dp and the height keeps the aspect ratio. For "600_900", h
            // = 300*900/600 = 450. The division is integer division, so "700_1000" gives 428.
            int h = w * height / width;
            // 设置控件的宽高
            ViewGroup.LayoutParams params = img.getLayoutParams();
            params.width = StringUtils.dip2px(mContext, w);
            params.height = StringUtils.dip2px(mContext, h);
            img.setLayoutParams(params);
        }
        // 加载图片
        new BitmapUtils(mContext).display(img, hongbao.getImg());
    }

    @Override
    public void onClick(View v) {
        // Saving updatedAt here makes MainActivity's comparison match next time, so the popup
        // stays hidden until the server record changes.
        if (v.getId() == R.id.bg) {
            // 设置缓存
            new SharedHelper(mContext).setValue("hongbao_getUpdatedAt", hongbao.getUpdatedAt());
            // The limit of 2 splits only at the first "=", so "url=page?x=1" yields "page?x=1" as
            // descs[1].
            String[] descs = hongbao.getDesc().split("=", 2);
            Intent it = new Intent();
            if (hongbao.getDesc().startsWith("url")) {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", descs[1]);
                startActivity(intent);
            } else if (hongbao.getDesc().startsWith("package")) {// 默认跳转是应用包名
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(hongbao.getValue());
                // 打开应用
                HashMap<String, String> map = new HashMap<>();
                DeviceUtil.openApk(mContext, descs[1], map);
            } else if (hongbao.getDesc().startsWith("activity")) {
                it.setClassName(mContext, descs[1]);
                startActivity(it);
            }
            finish();
        } else if (v.getId() == R.id.gb) {
            // Closing here does not save updatedAt, so the popup will appear again on the next
            // launch.
            finish();
        }
        // This runs for either button, after finish(), so the popup fades as it leaves.
        overridePendingTransition(R.anim.fade_out, 0);
    }
}
