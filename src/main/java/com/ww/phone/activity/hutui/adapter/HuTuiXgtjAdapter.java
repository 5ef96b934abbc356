/*
 * Adapter that binds each T_HuTuiArticle as a list row showing the article's title and image, its
 * exposure count in red, a creation time, and the avatar and nickname of both the item's user and
 * its pusher. getView inflates a row only when no recycled view is supplied. It keeps a MyView
 * holder as the row's tag and refills every field on each call. setData only swaps the list
 * reference, so the list shows the new data only after notifyDataSetChanged is called.
 */
package com.ww.phone.activity.hutui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.bean.T_HuTuiArticle;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.widget.MyImageviews;

import java.util.List;

public class HuTuiXgtjAdapter extends BaseAdapter {
    private Context context;
    private List<T_HuTuiArticle> list;
    public HuTuiXgtjAdapter(Context context,List<T_HuTuiArticle> list){
        this.context=context;
        this.list=list;
    }

    public void setData(List<T_HuTuiArticle> list){
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T_HuTuiArticle getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for one row's child views; it is attached to the row with setTag at the end of
     * getView and read back when that row is recycled.
     */
    private static class MyView{
        private TextView title,author,time,nick1,nick2;//标签
        private ImageView img;
        private MyImageviews photo1,photo2;
    }
    private LayoutInflater lif;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyView mv;
        if(convertView==null){
            mv=new MyView();
            lif = LayoutInflater.from(context);
            convertView=lif.inflate(R.layout.hutui_xgtj_item,null);
        }else{
            mv = (MyView)convertView.getTag();
        }
        // The child views are looked up again on every call, recycled rows included, so the holder
        // always points at this row's own views.
        mv.title=(TextView)convertView.findViewById(R.id.title);
        mv.img=(ImageView)convertView.findViewById(R.id.img);
        mv.author=(TextView)convertView.findViewById(R.id.author);
        mv.time=(TextView)convertView.findViewById(R.id.time);
        mv.nick2=(TextView)convertView.findViewById(R.id.nick2);
        mv.nick1=(TextView)convertView.findViewById(R.id.nick1);

        mv.photo1=(MyImageviews)convertView.findViewById(R.id.photo1);
        mv.photo2=(MyImageviews)convertView.findViewById(R.id.photo2);

        // photo1 takes the item's user avatar and photo2 the pusher's, each loaded through its own
        // new BitmapUtils instance.
        new BitmapUtils(context).display(mv.photo1,list.get(position).getUser().getAvatar());
        new BitmapUtils(context).display(mv.photo2,list.get(position).getPusher().getAvatar());


        T_MyArticle f = list.get(position).getArticle();

        new BitmapUtils(context).display(mv.img,f.getImage());//图片

        // The exposure text comes from the list item's ydcs and not from the article; with ydcs
        // 250 it reads "推广曝光量:250次".
        mv.author.setText("推广曝光量:"+list.get(position).getYdcs()+"次");
        mv.author.setTextColor(context.getResources().getColor(R.color.red));
        mv.title.setText(f.getTitle());
        // The null check is on the article's createdAt, but the text shown is the list item's
        // createdAt; when the check fails the TextView keeps whatever text it already had.
        if(f.getCreatedAt()!=null){
            mv.time.setText(TimeUtils.formatDateTime(list.get(position).getCreatedAt()));//创建时间
        }

        mv.nick1.setText(list.get(position).getUser().getNick());
        mv.nick2.setText(list.get(position).getPusher().getNick());

        convertView.setTag(mv);
        return convertView;
    }
}
