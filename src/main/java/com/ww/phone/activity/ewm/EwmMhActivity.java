/*
 * Lets the user restyle a QR code for the text in the "str" extra and save the result as an image.
 * The 800x800 QR bitmap is rebuilt from str whenever a colour swatch or logo is chosen, and each
 * rebuild passes the latest colour and icon fields. Templates are HTML strings from T_Ewm_Bg
 * records, shown first from a JSON cache in LocalDBHelper and then refreshed from a Bmob query.
 * set() writes the current bitmap to a file, fills the title and subtitle editors from the
 * template, points its tupian image at that file and renders the HTML in content; the two text
 * watchers then keep the headings in that HTML in step with typing. Saving captures content as
 * drawn on screen, not the bare QR bitmap.
 */
package com.ww.phone.activity.ewm;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.widget.DetailView;
import com.ww.core.widget.edittext.CleanEditText;
import com.ww.phone.R;
import com.ww.phone.activity.ewm.adapter.EwmAdapter;
import com.ww.phone.activity.ewm.lib.QRCodeManager;
import com.ww.phone.activity.ewm.utils.QRCodeFileUtils;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.bean.T_Ewm_Bg;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.GalleryFinalInit;

import java.io.FileInputStream;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Context.getColor(int), called in initColor, needs API 23, and this annotation marks the class as
 * targeting that level.
 */
@TargetApi(Build.VERSION_CODES.M)
public class EwmMhActivity extends MyActivity {

    /**
     * Holds the rendered template HTML; set() and both text watchers read and rewrite its text,
     * and save() draws it.
     */
    DetailView content;
    Activity context;
    /**
     * QR payload from the launching intent; every createQRCode call in this class encodes it.
     */
    private String str;

    private CleanEditText text;
    private RelativeLayout biaoti;
    private CleanEditText subtext;
    private RelativeLayout fubiaoti;
    ListView listView;
    EwmAdapter ewmAdapter;

    private ImageView yanse_icon;
    private ImageView tubiao_icon;
    private ImageView muban_icon;
    private TextView yanse_txt;
    private TextView tubiao_txt;
    private TextView muban_txt;
    private LinearLayout yanseview;
    private LinearLayout tubiaoview;
    private LinearLayout mubanview;
    /**
     * Last picked swatch colour; it stays 0 until a swatch is tapped, and logo picks pass it on as
     * it stands.
     */
    private int color;
    /**
     * Current QR image, replaced on every colour or logo change and written to a file by each
     * set() call.
     */
    private Bitmap bitmap;
    /**
     * Current logo; null until a logo entry is picked, so colour picks made before then pass a
     * null icon.
     */
    private Bitmap icon;

    private String title;
    private String subtitle;
    private String src;
    /**
     * Template HTML, empty until the cache or a list tap supplies one. With an empty string Jsoup
     * finds none of the ids, so set() hides both heading rows and leaves content unchanged.
     */
    private String muban="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ewm_mh);
        AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
        setTitle("美化二维码");

        context = this;
        str=getIntent().getStringExtra("str");


        text = (CleanEditText) findViewById(R.id.text);
        subtext = (CleanEditText) findViewById(R.id.subtext);
        biaoti = (RelativeLayout) findViewById(R.id.bt);
        fubiaoti = (RelativeLayout) findViewById(R.id.fbt);
        listView = (ListView) findViewById(R.id.listView);
        yanse_icon = (ImageView) findViewById(R.id.yanse_icon);
        tubiao_icon = (ImageView) findViewById(R.id.tubiao_icon);
        muban_icon = (ImageView) findViewById(R.id.muban_icon);
        yanse_txt = (TextView) findViewById(R.id.yanse_txt);
        tubiao_txt = (TextView) findViewById(R.id.tubiao_txt);
        muban_txt = (TextView) findViewById(R.id.muban_txt);
        yanseview = (LinearLayout) findViewById(R.id.yanseview);
        tubiaoview = (LinearLayout) findViewById(R.id.tubiaoview);
        mubanview = (LinearLayout) findViewById(R.id.mubanview);
        content = (DetailView) findViewById(R.id.content);


        GalleryFinalInit.initEditAndCropSquare();
        initColor();
        initIcon();
        // initBg runs before the final set() so that a cached template is already in muban when
        // the preview is first rendered.
        initBg();
        text.addTextChangedListener(watcher);
        subtext.addTextChangedListener(subWatcher);

        // Initial QR with no logo or colour; the set() call at the end of onCreate renders it into
        // the template.
        bitmap = QRCodeManager.getInstance().createQRCode(str, 800, 800);
        new AdvUtils().showOpenBannerAd(this);

        // Each tab shows its own panel, hides the other two and highlights itself through
        // setSelected (0 colour, 1 logo, 2 template).
        findViewById(R.id.yanse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yanseview.setVisibility(View.VISIBLE);
                tubiaoview.setVisibility(View.GONE);
                mubanview.setVisibility(View.GONE);
                resetBtn();
                setSelected(0);
            }
        });
        findViewById(R.id.tubiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yanseview.setVisibility(View.GONE);
                tubiaoview.setVisibility(View.VISIBLE);
                mubanview.setVisibility(View.GONE);
                resetBtn();
                setSelected(1);
            }
        });
        findViewById(R.id.muban).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yanseview.setVisibility(View.GONE);
                tubiaoview.setVisibility(View.GONE);
                mubanview.setVisibility(View.VISIBLE);
                resetBtn();
                setSelected(2);
            }
        });
        // A tap on save does nothing while bitmap is null.
        setRightText("保存", new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                if (bitmap != null) {
                    save();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking a template swaps muban and reruns set(), which reloads both editors from
                // the new HTML, so text typed for the old template is replaced.
                muban=ewmAdapter.getItem(position).getHtml();
                set();
                mubanview.setVisibility(View.GONE);
            }
        });

        set();

    }

    /**
     * Puts all three tab icons and labels back in the unselected state.
     */
    private void resetBtn(){
        yanse_icon.setImageResource(R.drawable.qrcode_beautify_color);
        tubiao_icon.setImageResource(R.drawable.qrcode_beautify_diy);
        muban_icon.setImageResource(R.drawable.qrcode_beautify_template);
        yanse_txt.setTextColor(getResources().getColor(R.color.ewm_tab_txt));
        tubiao_txt.setTextColor(getResources().getColor(R.color.ewm_tab_txt));
        muban_txt.setTextColor(getResources().getColor(R.color.ewm_tab_txt));
    }
    /**
     * Highlights one tab by index after resetting all three; any index other than 0, 1 or 2 leaves
     * all of them unselected.
     */
    private void setSelected(int i){
        resetBtn();
        switch (i){
            case 0:
                yanse_icon.setImageResource(R.drawable.qrcode_beautify_color_s);
                yanse_txt.setTextColor(getResources().getColor(R.color.ewm_tab_txt_p));
                break;
            case 1:
                tubiao_icon.setImageResource(R.drawable.qrcode_beautify_diy_s);
                tubiao_txt.setTextColor(getResources().getColor(R.color.ewm_tab_txt_p));
                break;
            case 2:
                muban_icon.setImageResource(R.drawable.qrcode_beautify_template_s);
                muban_txt.setTextColor(getResources().getColor(R.color.ewm_tab_txt_p));
                break;
        }
    }

    /**
     * Draws content at its laid-out size into an ARGB_8888 bitmap and saves that; createBitmap
     * throws if the view's width or height is still 0.
     */
    private void save(){
        Bitmap bmp=Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        content.draw(canvas);
        QRCodeFileUtils.saveBitmapFile(context, bmp);
        new AdvUtils().showSpot(context);
    }

    /**
     * Re-renders the preview from muban and the current bitmap. The bitmap is saved to a file
     * first because the template shows it through an img src. For example, a template with biaoti
     * and tupian but no fubiaoti shows the title row, hides the subtitle row and loads the file
     * into tupian.
     */
    private void set(){

        src=QRCodeFileUtils.saveBitmap(context, bitmap);

        try{
        Document document= Jsoup.parse(muban);
        if(document.getElementById("biaoti")!=null){
            title=document.getElementById("biaoti").text();
            // setText also fires watcher, which writes this title into whatever HTML content holds
            // at that moment.
            text.setText(title);
            biaoti.setVisibility(View.VISIBLE);
        }else{
            title="";
            biaoti.setVisibility(View.GONE);
        }
        if(document.getElementById("fubiaoti")!=null){
            subtitle=document.getElementById("fubiaoti").text();
            subtext.setText(subtitle);
            fubiaoti.setVisibility(View.VISIBLE);
        }else{
            subtitle="";
            fubiaoti.setVisibility(View.GONE);
        }


        // content changes only when the template has a tupian element and saveBitmap returned a
        // path; otherwise the previous HTML stays on screen.
        if(document.getElementById("tupian")!=null) {
            if(src!=null) {
                document.getElementById("tupian").attr("src", "file://" + src);
                content.setText(document.toString());
            }
        }

    }catch (Exception ee){
        ee.printStackTrace();
    }
    }

    /**
     * Builds one swatch per colour. Each view's tag holds its index, so tag 3 selects ewm_color_4,
     * and a tap rebuilds the QR with that colour and the current icon.
     */
    private void initColor(){
        final int[] colors=new int[]{getColor(R.color.ewm_color_1), getColor(R.color.ewm_color_2),
                getColor(R.color.ewm_color_3),  getColor(R.color.ewm_color_4),
                getColor(R.color.ewm_color_5), getColor(R.color.ewm_color_6),
                getColor(R.color.ewm_color_7), getColor(R.color.ewm_color_8),
                getColor(R.color.ewm_color_9), getColor(R.color.ewm_color_10)};
        for(int i=0;i<colors.length;i++) {
            View v= LayoutInflater.from(this).inflate(R.layout.ewm_mh_yanse_item, null);
            TextView t=(TextView) v.findViewById(R.id.color);
            t.setBackgroundColor(colors[i]);
            v.setTag(i);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is read back through toString and parsed, so it must remain the int
                    // loop index set above.
                    int p=Integer.parseInt(v.getTag().toString());
                    color=colors[p];
                    bitmap= QRCodeManager.getInstance().createQRCode(str, 800, 800,icon,color);
                    set();
                }
            });
            yanseview.addView(v);
        }
    }

    /**
     * Builds the logo row. Every entry except the gallery one sets icon at once and rebuilds the
     * QR with the current colour; the gallery entry does this only when a photo comes back.
     */
    private void initIcon(){
        // Index 0 clears the logo and 1 opens the gallery; from 2
        // on, the drawable itself becomes the logo, so this order must match the click handler.
        final int[] iconIds=new int[]{R.drawable.qrcode_edit_clean,R.drawable.qrcode_edit_album,
                R.drawable.qrcode_logo_6, R.drawable.qrcode_logo_7,
                R.drawable.qrcode_logo_8
        };
        for(int i=0;i<iconIds.length;i++) {
            View v= LayoutInflater.from(this).inflate(R.layout.ewm_mh_tubiao_item, null);
            ImageView t=(ImageView) v.findViewById(R.id.icon);
            t.setImageResource(iconIds[i]);
            v.setTag(i);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int p=Integer.parseInt(v.getTag().toString());
                    if(p==0){
                        // Clearing decodes the touming drawable into icon, so createQRCode still
                        // receives a bitmap instead of null.
                        icon= BitmapFactory.decodeResource(getResources(),R.drawable.touming);
                        bitmap= QRCodeManager.getInstance().createQRCode(str, 800, 800,icon,color);
                        set();
                    }else
                        if(p==1){
                            // Uses request code 2. The callback runs later, so icon, bitmap and
                            // the preview change only after a photo is picked; a failed pick
                            // changes nothing.
                            GalleryFinal.openGallerySingle(2, new GalleryFinal.OnHanlderResultCallback() {
                                @Override
                                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                    try{
                                    // Only the first picked photo is used; if opening the file
                                    // throws, the exception is printed and icon and bitmap keep
                                    // their values.
                                    String photoPath=resultList.get(0).getPhotoPath();
                                    FileInputStream fis = new FileInputStream(photoPath);
                                    icon = BitmapFactory.decodeStream(fis);
                                    fis.close();
                                    bitmap= QRCodeManager.getInstance().createQRCode(str, 800, 800,icon,color);
                                    set();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onHanlderFailure(int requestCode, String errorMsg) {

                                }
                            });
                        }else{
                            // For p of 2 or more the tag indexes iconIds, e.g. tag 3 gives
                            // qrcode_logo_7.
                            icon= BitmapFactory.decodeResource(getResources(),iconIds[Integer.parseInt(v.getTag().toString())]);
                            bitmap= QRCodeManager.getInstance().createQRCode(str, 800, 800,icon,color);
                            set();
                        }
                }
            });
            tubiaoview.addView(v);
        }
    }

    /**
     * Shows cached templates at once, takes the first one as the starting muban and then refreshes
     * from the server; the progress dialog appears only when nothing is cached. getBg writes this
     * cache only for non-empty results, so list.get(0) finds an entry.
     */
    private void initBg(){
        LocalDBHelper dbHelper=new LocalDBHelper(this);
        String cached=dbHelper.getValue("ewmbg");
        if(cached!=null){
            Gson gson = new Gson();
            List<T_Ewm_Bg> list=gson.fromJson(cached, new TypeToken<List<T_Ewm_Bg>>() {}.getType());
            muban=list.get(0).getHtml();
            setBg(list);
            getBg();
        }else{
            showProgressDialog();
            getBg();
        }
    }

    /**
     * Fetches templates ordered by createdAt, newest first. On success a non-empty result replaces
     * the cached JSON, and any result, even an empty one, replaces the list contents; on error the
     * list stays as it was. The dialog is hidden in every case, and muban is not touched, so the
     * preview keeps its template.
     */
    private void getBg(){
        BmobQuery<T_Ewm_Bg> bq=new BmobQuery<>();
        bq.order("-createdAt");
        bq.findObjects(new FindListener<T_Ewm_Bg>() {
            @Override
            public void done(List<T_Ewm_Bg> object, BmobException ee) {
                if(ee==null){
                    if(object.size()>0) {
                        Gson gson = new Gson();
                        LocalDBHelper dbHelper = new LocalDBHelper(context);
                        dbHelper.setValue("ewmbg", gson.toJson(object));
                    }
                    setBg(object);
                }
                hideProgressDialog();
            }
        });
    }

    /**
     * Creates the adapter on the first call and later only swaps its data, so the item click
     * handler always reads from the same ewmAdapter.
     */
    private void setBg(List<T_Ewm_Bg> list){
        if(ewmAdapter==null){
            ewmAdapter=new EwmAdapter(this, list);
            listView.setAdapter(ewmAdapter);
        }else{
            ewmAdapter.setData(list);
            ewmAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On every edit of the title field, reparses content's HTML and replaces the biaoti element's
     * text with the field's text; if there is no biaoti element, content is left alone. Jsoup's
     * text() sets plain text, so markup characters typed by the user are escaped, not parsed.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                Document document = Jsoup.parse(content.getText().toString());
                if (document.getElementById("biaoti") != null) {
                    document.getElementById("biaoti").text(text.getText().toString());
                    content.setText(document.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Works like watcher, but copies the subtitle field into the fubiaoti element.
     */
    private TextWatcher subWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                Document document = Jsoup.parse(content.getText().toString());
                if (document.getElementById("fubiaoti") != null) {
                    document.getElementById("fubiaoti").text(subtext.getText().toString());
                    content.setText(document.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
