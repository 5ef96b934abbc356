/*
 * Fills the grid with id wsxy from VideoDBHelper.getVideoList(4), and uses four built-in entries
 * when that list is empty. The constructor makes the gdsp text open VideoActivity. show binds a
 * tap listener that copies the tapped video's fields into extras for DetailActivity, then loads
 * the list and sets a VideoAdapter. The listener reads videolist at tap time, so it sees the list
 * assigned later in show.
 */
package com.ww.phone.activity.main.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.activity.video.DetailActivity;
import com.ww.phone.activity.video.VideoActivity;
import com.ww.phone.activity.video.adapter.VideoAdapter;
import com.ww.phone.activity.video.db.VideoDBHelper;
import com.ww.phone.activity.video.entity.Video;
import com.ww.phone.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class WsxyUtil {
    private Activity context;
    private static MyGridView wsxy;
    /**
     * The initial empty list is replaced in show; only the tap listener reads it afterwards.
     */
    List<Video> videolist = new ArrayList<Video>();
    private TextView gdsp;

    public WsxyUtil(Activity context) {
        this.context = context;
        gdsp = (TextView) context.findViewById(R.id.gdsp);

        // Set once in the constructor, so it works even if show is never called.
        gdsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,
                        VideoActivity.class);
                context.startActivity(intent);
            }
        });
    }

    public void show() {
        wsxy = (MyGridView) context.findViewById(R.id.wsxy);
        wsxy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(context,
                        DetailActivity.class);
                // position indexes videolist directly; this relies on the adapter showing the same
                // list in the same order.
                intent.putExtra("desc", videolist.get(position).getTitle());
                // Concatenating with "" turns the numeric play count into a String extra, e.g.
                // 10884 becomes "10884".
                intent.putExtra("bfcs", videolist.get(position).getBfcs() + "");
                intent.putExtra("idYouKu", videolist.get(position).getId());
                intent.putExtra("image", videolist.get(position).getImage());
                intent.putExtra("url", videolist.get(position).getUrl());
                context.startActivity(intent);
            }
        });
        // This replaces the field, and the listener registered above reads the field, so taps use
        // this list and not the empty one.
        videolist = new VideoDBHelper(context).getVideoList(4);
        // The fallback applies only to an empty result; a non-empty result of any size is used as
        // returned.
        if (videolist.size() == 0) {
            // Each fallback entry sets play count, image, title, id and url, the same five fields
            // the tap handler forwards.
            Video v = new Video();
            v.setBfcs(10884);
            v.setImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553775473657&di=3ba9456058b7cb5284d3c82c27375848&imgtype=0&src=http%3A%2F%2Fs15.sinaimg.cn%2Fmw690%2F005zwGi7ty6NmFNr7um8e%26690");
            v.setTitle("云微商终极版张老师公开课");
            v.setId("7d7e1adee9");
            v.setUrl("http://player.youku.com/embed/XMTQxMzk4NTYwMA==");
            videolist.add(v);

            // v points to a new object for each entry; reusing one object would put the same
            // reference in the list four times, all showing the last values set.
            v = new Video();
            v.setBfcs(1596);
            v.setImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553775506653&di=e4352aed0a0d48b262e713b20fa28f5e&imgtype=0&src=http%3A%2F%2Fimg1.gtimg.com%2Fhb%2Fpics%2Fhv1%2F198%2F61%2F1859%2F120897228.jpg");
            v.setTitle("亿万操盘手微商公开课");
            v.setId("8c3163b77d");
            v.setUrl("http://player.youku.com/embed/XMTYwMjQ0MDE2MA==");
            videolist.add(v);

            v = new Video();
            v.setBfcs(1468);
            v.setImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1553775525178&di=21c585909c24a7937b99f440bcad1d53&imgtype=0&src=http%3A%2F%2Fimage.winmobi.cn%2Fkindeditor%2Fattached%2Fimage%2F20150827%2F20150827110628_6261.jpg");
            v.setTitle("微信营销公开课-微商怎么做");
            v.setId("7d52bfb0d8");
            v.setUrl("http://player.youku.com/embed/XMTMzMDUxOTA4NA==");
            videolist.add(v);

            v = new Video();
            v.setBfcs(2715);
            v.setImage("http://img2.imgtn.bdimg.com/it/u=1336740815,3777489853&fm=26&gp=0.jpg");
            v.setTitle("微信营销公开课——微商成功的技巧");
            v.setId("cc49243b94");
            v.setUrl("http://g3.ykimg.com/0542040855EA786D6A0A4E5F3D93DFA2");
            videolist.add(v);
        }
        // The adapter is created after the fallback, so an empty query still gives a populated
        // grid.
        wsxy.setAdapter(new VideoAdapter(context, videolist));
    }
}
