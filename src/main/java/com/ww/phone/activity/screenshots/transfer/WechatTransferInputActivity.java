/*
 * Collects an amount plus two date-time strings and passes them as "jine", "zzsj" and "sqsj"
 * extras to WechatTransferShowActivity. Tapping either time field opens DateAndTimePickActivity
 * with request code 1 or 2, and onActivityResult writes the returned "date" extra into the
 * matching field. The confirm button checks that all three values are filled in and that
 * TimeUtils.comparedTime accepts the pair before it builds the intent. If the launching intent
 * carries a "from" extra, that intent is returned as this screen's result and the screen closes;
 * otherwise the detail screen is started directly.
 */
package com.ww.phone.activity.screenshots.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.wheel.DateAndTimePickActivity;
import com.ww.phone.R;
import com.ww.phone.util.AdvUtils;

public class WechatTransferInputActivity extends MyActivity
{
    /**
     * These are fields, unlike the amount box, because onActivityResult must write picked dates
     * into them after onCreate has returned.
     */
    TextView zzsj, sqsj;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wechat_transfer_input);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));

        this.setTitle(getIntent().getStringExtra("title"));

        final EditText jine = (EditText) findViewById(R.id.jine);
        zzsj = (TextView) findViewById(R.id.zzsj);
        sqsj = (TextView) findViewById(R.id.sqsj);
        new AdvUtils().showBannerAd(this);

        Button ok = (Button) findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one message.
                if (jine.getText().length() == 0)
                {
                    showMessage("请输入金额");
                    return;
                }
                else if (zzsj.getText().length() == 0)
                {
                    showMessage("请输入转账时间");

                    return;
                }
                else if (sqsj.getText().length() == 0)
                {
                    showMessage("请输入收钱时间");
                    return;
                }
                else if (!TimeUtils.comparedTime(zzsj.getText().toString(),
                        sqsj.getText().toString()))
                {
                    // This branch runs when comparedTime returns false for the transfer time and
                    // the receive time, passed in that order.
                    showMessage("收钱时间不能早于转账时间");
                    return;
                }
                else
                {
                    Intent in = new Intent(WechatTransferInputActivity.this,
                            WechatTransferShowActivity.class);
                    in.putExtra("jine", jine.getText().toString());
                    in.putExtra("zzsj", zzsj.getText().toString());
                    in.putExtra("sqsj", sqsj.getText().toString());

                    // Any non-null "from" extra, whatever its value, means the caller expects a
                    // result, so the collected extras go back through setResult instead of opening
                    // a new screen.
                    if (getIntent().getStringExtra("from") != null)
                    {
                        setResult(RESULT_OK, in);
                        finish();
                    }
                    else
                        startActivity(in);
                }
            }
        });
        zzsj.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent in = new Intent(WechatTransferInputActivity.this,
                        DateAndTimePickActivity.class);
                // Request codes 1 and 2 are the only ones onActivityResult handles, and they
                // decide which field receives the picked date.
                startActivityForResult(in, 1);
            }
        });
        sqsj.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent in = new Intent(WechatTransferInputActivity.this,
                        DateAndTimePickActivity.class);
                startActivityForResult(in, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 1:
                // A cancelled picker, or a result without a "date" extra, leaves the field's
                // previous text unchanged.
                if (resultCode == RESULT_OK)
                {
                    String date = data.getStringExtra("date");
                    if (date != null)
                    {
                        zzsj.setText(date);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK)
                {
                    String date = data.getStringExtra("date");

                    if (date != null)
                    {
                        sqsj.setText(date);
                    }
                }
                break;
        }
    }
}
