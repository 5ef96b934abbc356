/*
 * Shows the amount and the two times that arrive as intent extras from
 * WechatTransferInputActivity, each with a fixed label, and then shows an interstitial ad.
 */
package com.ww.phone.activity.screenshots.transfer;

import android.os.Bundle;
import android.widget.TextView;

import com.ww.core.activity.MyActivity;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;

public class WechatTransferShowActivity extends MyActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wechat_transfer_show);
        this.setTitle("交易详情");

        TextView jine = (TextView) findViewById(R.id.jine);
        // ".00" is appended to the raw input text, so an entered "50" is displayed as "￥ 50.00".
        jine.setText("￥ " + getIntent().getStringExtra("jine") + ".00");

        TextView zzsj = (TextView) findViewById(R.id.zzsj);
        TextView sqsj = (TextView) findViewById(R.id.sqsj);

        zzsj.setText("转账时间：" + getIntent().getStringExtra("zzsj"));
        sqsj.setText("收钱时间：" + getIntent().getStringExtra("sqsj"));
        new AdvUtils().showAdPopw(this);// 插屏
    }
}
