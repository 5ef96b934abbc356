/*
 * Shows the QR code menu: it inflates ewm_sys, applies AndroidBug54971Workaround to the root
 * content view and sets the title; myclick takes a clicked view and compares its id with scewm and
 * mhewm.
 */
package com.ww.phone.activity.ewm;

import android.os.Bundle;
import android.view.View;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.phone.R;

public class EwmSysActivity extends MyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ewm_sys);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        setTitle("二维码");

    }

    public void myclick(View view) {
        if (view.getId() != R.id.scewm && view.getId() != R.id.mhewm) {
            view.getId();
        }
    }
}
