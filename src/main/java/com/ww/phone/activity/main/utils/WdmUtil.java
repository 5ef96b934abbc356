/*
 * Fills the grid with id cjrm with four fixed tool entries, and sends every tap to
 * WsxmUtils.checkApk with "wdm", whichever item was tapped. The constructor sets the visibility of
 * the surrounding cjrmview from UserUtils.checkOpen. show must then be called to bind the tap
 * listener and the adapter.
 */
package com.ww.phone.activity.main.utils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.ww.phone.R;
import com.ww.phone.activity.main.adapter.WsxmAdapter;
import com.ww.phone.activity.main.entity.Cjrm;
import com.ww.phone.activity.wsxm.WsxmUtils;
import com.ww.phone.util.UserUtils;
import com.ww.phone.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class WdmUtil {
    private Activity context;
    /**
     * Static, so it is shared by all instances; each show call overwrites it with the grid of the
     * activity it was given.
     */
    private static MyGridView cjrm;

    public WdmUtil(Activity context) {
        this.context = context;
        // checkOpen is read once, at construction; GONE removes the section from layout, but show
        // still fills the grid.
        if (UserUtils.checkOpen(context)) {
            context.findViewById(R.id.cjrmview).setVisibility(View.VISIBLE);
        } else {
            context.findViewById(R.id.cjrmview).setVisibility(View.GONE);
        }
    }

    public void show() {
        cjrm = (MyGridView) context.findViewById(R.id.cjrm);
        cjrm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position is ignored, so all four entries lead to the same check.
                WsxmUtils.checkApk(context, "wdm");
            }
        });
        // The list is built fresh on every call, so calling show again does not duplicate entries.
        List<Cjrm> list = new ArrayList<Cjrm>();
        list.add(new Cjrm(R.drawable.wdm_jianbian_one, R.drawable.icon_zpyq, "抓朋友圈", "批量抓图转图"));
        list.add(new Cjrm(R.drawable.wdm_jianbian_two, R.drawable.icon_qtgj, "切图工具", "让朋友圈更炫酷"));
        list.add(new Cjrm(R.drawable.wdm_jianbian_three, R.drawable.icon_klpyq, "克隆朋友圈", "克隆好友朋友圈"));
        list.add(new Cjrm(R.drawable.wdm_jianbian_four, R.drawable.icon_qfwxq, "群发微信群", "一键转发到微信群"));
        cjrm.setAdapter(new WsxmAdapter(context, list));
    }
}
