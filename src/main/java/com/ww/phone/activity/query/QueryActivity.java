/*
 * Shows the articles found for one search keyword, taken with the screen title from the "key" and
 * "title" intent extras. When the network check passes, getList fetches a mobile search results
 * page for the keyword and QueryHttp.query turns its HTML into articles. setAdapter then puts them
 * in the list. Tapping a row opens WeixinOtherActivity with that article's fields. Tapping the
 * title goes back, and opens the hot-word history screen first when the "from" extra is "type".
 */
package com.ww.phone.activity.query;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.http.ZhuaQuHttp;
import com.ww.core.util.http.ZhuaQuListener;
import com.ww.phone.R;
import com.ww.phone.activity.main.adapter.ArticleAdapter;
import com.ww.phone.activity.main.entity.T_Article;
import com.ww.phone.activity.query.http.QueryHttp;
import com.ww.phone.activity.wxpyq.WeixinOtherActivity;
import com.ww.phone.util.AdvUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热词搜索结果列表
 *
 */
public class QueryActivity extends MyActivity{

	private LinearLayout loading;
	private ListView listView;
	private String key;
	private ArticleAdapter articleAdapter;
	/**
	 * Replaced as a whole on each successful fetch. The initial empty list is never bound to the
	 * view.
	 */
	private List<T_Article> list = new ArrayList<T_Article>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.query_list);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("title"));
		loading=(LinearLayout) findViewById(R.id.loading);
		key=getIntent().getStringExtra("key");
		
		listView = (ListView)findViewById(R.id.listView);
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// articleAdapter exists only after a successful fetch, and rows can only be
				// clicked once it is bound. "source" and "type" both carry the fixed value "搜索".
				Intent intent = new Intent(QueryActivity.this, WeixinOtherActivity.class);
				intent.putExtra("title",articleAdapter.getItem(position).getTitle());
				intent.putExtra("url",articleAdapter.getItem(position).getUrl());
				intent.putExtra("image",articleAdapter.getItem(position).getImage());
				intent.putExtra("source","搜索");
				intent.putExtra("gzh",articleAdapter.getItem(position).getGzh());
				intent.putExtra("time",articleAdapter.getItem(position).getTime());
				intent.putExtra("type","搜索");
				startActivity(intent);
			}
        });
		// Without network no request is made and the list stays unbound. Nothing in this class
		// retries later.
		if(DeviceUtil.checkNet(this)){
			loading.setVisibility(View.VISIBLE);
			getList();
		}
		findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a launch whose "from" extra equals "type" opens QueryHistoryActivity before
				// back() runs. Any other value just goes back.
				if("type".equals(getIntent().getStringExtra("from"))){
					Intent intent = new Intent(QueryActivity.this, QueryHistoryActivity.class);
					startActivity(intent);
				}
				back();
			}
		});
		
        AdvUtils adv=new AdvUtils();
    	adv.showBannerAd(this);
	}
	
	public void getList(){
		// Uri.encode percent-encodes the keyword, so spaces and Chinese characters are safe inside
		// the query string.
		ZhuaQuHttp.run("http://weixin.sogou.com/weixinwap?query="+Uri.encode(key)+"&type=2&ie=utf8&_sug_=y&_sug_type_=&s_from=input",new ZhuaQuListener() {

			@Override
			public void success(String str) {
				// query returns an empty list rather than null on any parse failure, so setAdapter
				// always receives a list.
				list= QueryHttp.query(str);
				setAdapter();
				loading.setVisibility(View.GONE);
			}

			@Override
			public void fail() {
				// A failed request only hides the spinner and leaves any previously shown results
				// in place.
				loading.setVisibility(View.GONE);
			}
		});

	}
	
	/**
	 * The first call creates and binds the adapter. Later calls swap the data and notify, so the
	 * same adapter and row click handling stay attached.
	 */
	private void setAdapter(){
		if(articleAdapter==null){
			articleAdapter= new ArticleAdapter(this, list);
			listView.setAdapter(articleAdapter);
		}else{
			articleAdapter.setData(list);
			articleAdapter.notifyDataSetChanged();
		}
		
	}
}
