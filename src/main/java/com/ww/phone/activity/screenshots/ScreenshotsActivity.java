package com.ww.phone.activity.screenshots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.bmob.v3.BmobUser;

import com.umeng.analytics.MobclickAgent;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.SharedHelper;
import com.ww.core.widget.dialog.AlertDialog;
import com.ww.phone.R;
import com.ww.phone.activity.main.adapter.MoudelAdapter;
import com.ww.phone.activity.main.entity.Moudel;
import com.ww.phone.activity.main.http.AccessHttp;
import com.ww.phone.activity.screenshots.hongbao.WechatHongBaoInputActivity;
import com.ww.phone.activity.screenshots.lingqian.WechatLingQianInputActivity;
import com.ww.phone.activity.screenshots.tixian.WechatTiXianInputActivity;
import com.ww.phone.activity.screenshots.transfer.WechatTransferInputActivity;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.PayUtils;
import com.ww.phone.util.AdvUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotsActivity extends MyActivity {

    private Activity mContext;
    private GridView grid;
    private MoudelAdapter mainAdapter;

    private SharedHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenshots_main);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        mContext = this;
        helper = new SharedHelper(mContext);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setTitle(title);
        grid = (GridView) findViewById(R.id.grid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(i==0){
                    Intent intent = new Intent(mContext, mainAdapter.getItem(i).getActivity());
                    intent.putExtra("title", mainAdapter.getItem(i).getName());
                    startActivity(intent);
                }else{
                    T_User user = BmobUser.getCurrentUser(T_User.class);
                    if(user==null){
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }else{
                        boolean ispay = new AdvUtils().checUser(mContext, "wxjt");
                        if (ispay) {
                            Intent intent = new Intent(mContext, mainAdapter.getItem(i).getActivity());
                            intent.putExtra("title", mainAdapter.getItem(i).getName());
                            startActivity(intent);
                        } else {
                            PayUtils.toPrice(mContext);
                        }
                    }
                }
            }
        });
        mainAdapter = new MoudelAdapter(mContext, getMoudel(mContext));
        grid.setAdapter(mainAdapter);
        new AdvUtils().showBannerAd(this);

        if(!"true".equals(helper.getValue("xy_jietu"))){
            final AlertDialog alert = new AlertDialog(mContext);
            alert.show("特别声明", "本功能仅限娱乐使用，请勿用于非法用途，否则一切后果由使用者自己承担。",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alert.cancel();
                            helper.setValue("xy_jietu", "true");
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alert.cancel();
                            finish();
                        }
                    }
            );
        }

        AccessHttp.save("wsjt");
    }

    public static List<Moudel> getMoudel(Context context){
        List<Moudel> list = new ArrayList<Moudel>();
        list.add(new Moudel(R.drawable.amg, "微信零钱", WechatLingQianInputActivity.class));
        list.add(new Moudel(R.drawable.wechat_transfer_receiving, "微信提现", WechatTiXianInputActivity.class));
        list.add(new Moudel(R.drawable.ic_dialog_hongbao_50dp, "微信红包", WechatHongBaoInputActivity.class));
        list.add(new Moudel(R.drawable.wechat_transfer_success, "微信转账", WechatTransferInputActivity.class));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("微商截图"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("微商截图");
        MobclickAgent.onPause(this);
    }
}
