/*
 * Adapter that lists T_HuTuiZoom records, showing each user's avatar, nickname, registration time
 * and a two-line HTML summary of adverts published and exposures gained. Rows are recycled through
 * a MyView holder kept as the view's tag, and every field is refilled on each call. Tapping the
 * avatar opens OtherUserActivity with that user's profile fields as intent extras. setData only
 * replaces the list, so notifyDataSetChanged must follow for the list to show the change.
 */
package com.ww.phone.activity.hutui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.StringUtils;
import com.ww.phone.R;
import com.ww.phone.activity.user.OtherUserActivity;
import com.ww.phone.bean.T_HuTuiZoom;
import com.ww.phone.widget.MyImageviews;

import java.util.List;

public class HuTuiingAdapter extends BaseAdapter {
    private Context context;
    private List<T_HuTuiZoom> list;
    public HuTuiingAdapter(Context context,List<T_HuTuiZoom> list){
        this.context=context;
        this.list=list;
    }

    public void setData(List<T_HuTuiZoom> list){
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T_HuTuiZoom getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder attached to each row with setTag and reused when that row is recycled.
     */
    private static class MyView{
        private TextView nick,wzs,zcsj;//标签
        private MyImageviews photo;
    }
    private LayoutInflater lif;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyView mv;
        if(convertView==null){
            mv=new MyView();
            lif = LayoutInflater.from(context);
            convertView=lif.inflate(R.layout.hutui_ing_item,null);
        }else{
            mv = (MyView)convertView.getTag();
        }
        mv.nick=(TextView)convertView.findViewById(R.id.nick);
        mv.photo=(MyImageviews)convertView.findViewById(R.id.photo);
        mv.wzs=(TextView)convertView.findViewById(R.id.wzs);
        mv.zcsj=(TextView)convertView.findViewById(R.id.zcsj);
        // Kept final so that the click listener below reads this position's record even after the
        // row is recycled.
        final T_HuTuiZoom item=list.get(position);
        new BitmapUtils(context).display(mv.photo,item.getUser().getAvatar());
        mv.nick.setText(StringUtils.checkEmpty(item.getUser().getNick()));
        // Html.fromHtml turns the font tags into red counts and the br tag into a line break; with
        // fbcs 3 and bgcs 120 the first line shows 3 in red and the second line shows 120 in red.
        mv.wzs.setText(Html.fromHtml("累计发布<font color='red'>"+item.getFbcs()+"</font>次广告<br>截止到"+item.getCreatedAt()+"累计曝光<font color='red'>"+item.getBgcs()+"</font>次"));
        mv.zcsj.setText("注册时间："+item.getUser().getCreatedAt());

        // A new listener replaces the old one on every bind, so a recycled avatar always opens the
        // user now shown in that row.
        mv.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context,OtherUserActivity.class);
                in.putExtra("image",item.getUser().getAvatar());
                in.putExtra("nicheng",item.getUser().getNick());
                in.putExtra("weixinhao",item.getUser().getWxh());
                in.putExtra("grjj",item.getUser().getDesc());
                // The "ewm" extra is added only when gjdx is non-null, so the receiving activity
                // sees no such extra for users who have none.
                if(item.getUser().getGjdx()!= null)
                {
                    in.putExtra("ewm",item.getUser().getGjdx());
                }

                context.startActivity(in);
            }
        });

        convertView.setTag(mv);
        return convertView;
    }
}
