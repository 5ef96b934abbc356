/*
 * Shows a paged list of articles of one type (the "text" argument), fetched from Bmob's REST find
 * in pages of up to 20, newest px first, with the first page cached as JSON in LocalDBHelper under
 * the same key. onCreateView shows any cached list at once and then calls onRefresh, which resets
 * the px cursor and calls getList; onLoadMore calls getList with the cursor as it stands. getList
 * queries on a background thread, posts the list and cursor update to the main thread, and then
 * sends handler message 1 to refresh the adapter, or message 2 when a page comes back empty. The
 * px field is the cursor that refresh, load-more and the posted update all share.
 */
package com.ww.phone.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ww.bmob.api.BSONObject;
import com.ww.bmob.api.Bmob;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.ProgressDialogUtil;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.main.adapter.ArticleAdapter;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.main.entity.T_Article;
import com.ww.phone.activity.wxpyq.WeixinOtherActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsFragment extends Fragment implements XListView.IXListViewListener{
	private XListView listView;
	private ArticleAdapter articleAdapter;
	private List<T_Article> list=new ArrayList<T_Article>();
	private String key;
	
	private String source;
	/**
	 * Paging cursor: each query asks for px below this value. 100000000 marks the first page, and
	 * after each page it takes the last (lowest) article's px; for example, a page ending at px
	 * 5230 makes the next load ask for px < 5230.
	 */
	private int px=100000000;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view=LayoutInflater.from(getActivity()).inflate(R.layout.main_list,null);
		listView= (XListView) view.findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.hideHeader();
		listView.setXListViewListener(this);
		Bundle bundle=getArguments();
		// The key is both the query's type filter and the cache key; with no arguments it is "".
		key=bundle!=null?bundle.getString("text"):"";
		source=bundle!=null?bundle.getString("source"):"";
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),WeixinOtherActivity.class);
				// Item positions are offset by one, so list position 1 opens adapter item 0.
				intent.putExtra("title", articleAdapter.getItem(position-1).getTitle());
				intent.putExtra("source", source);
				intent.putExtra("url",articleAdapter.getItem(position-1).getUrl());
				intent.putExtra("image",articleAdapter.getItem(position-1).getImage());
				intent.putExtra("gzh",articleAdapter.getItem(position-1).getGzh());
				intent.putExtra("type",articleAdapter.getItem(position-1).getType());
				startActivity(intent);
			}
		});
		// Cached JSON is shown at once and then refreshed when online. With no cache, a loading
		// dialog is shown first, and it is dismissed in setAdapter or on an empty result.
		String cached = new LocalDBHelper(getActivity()).getValue(key);
		if(cached!=null){
			final Gson gson = new Gson();
			// Gson needs the TypeToken to rebuild the generic List<T_Article> from the cached
			// JSON.
			list = gson.fromJson(cached, new TypeToken<List<T_Article>>(){}.getType());
			setAdapter();
			if(DeviceUtil.checkNet(getActivity())){
				onRefresh();
			}
		}else{
			if(DeviceUtil.checkNet(getActivity())){
				ProgressDialogUtil.getIntence(getActivity()).onLoading("");
				onRefresh();
			}
		}
		return view;
	}
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				setAdapter();
				break;
			case 2:
				// Px still at the sentinel means the first page came back empty, so the notice is
				// shown only when loading more.
				if(px!=100000000)MsgDialog.show(getActivity(),"没有更多内容了");
				ProgressDialogUtil.getIntence(getActivity()).dismissDialog();
				listView.stopLoadMore();
				break;
			default:
				break;
			}
		};
	};
	@Override
	public void onRefresh() {
		if (DeviceUtil.checkNet2(getActivity())) {
			// Resetting the cursor makes getList fetch the newest page, and the result replaces
			// the list and the cache rather than being appended.
			px=100000000;
			getList();
		}
	}

	@Override
	public void onLoadMore() {
		if (DeviceUtil.checkNet2(getActivity())) {
			// The cursor is kept, so this page continues below the last loaded article.
			getList();
		}else{
			// With no network no message will arrive, so the footer spinner is stopped here.
			listView.stopLoadMore();
		}
	}

	@Override
	public void stopLoad() {

	}
	@Override
	public void getList() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", key);
		map.put("px", px+"");
		new ValueDBHelper(getActivity()).getValueByKey("taskUrl").getValue();
		new Thread(){
			@Override
			public void run() {
				super.run();
				List<T_Article> object = new ArrayList<T_Article>();
				Bmob.initBmob("YOUR_BMOB_APP_ID","YOUR_BMOB_REST_API_KEY");
				String keyValue=key;
				try {
					if(keyValue!=null){
						BSONObject where = new BSONObject();
						BSONObject code= new BSONObject();
						// "$lt" is a less-than condition; with the "-px" descending sort, skip 0
						// and limit 20, each call returns up to 20 articles just below the cursor.
						code.put("$lt", px);
						where.put("px", code);
						where.put("type", key);
						String result=Bmob.find("T_Article", where.toString(),0,20,"-px");
						JSONArray array=new JSONObject(result).getJSONArray("results");
						for(int i=0;i<array.length();i++){
							T_Article article=new T_Article();
							article.setTitle(array.getJSONObject(i).getString("title"));
							// Gzh and time may be absent or null and are skipped then; a missing
							// required field throws JSONException, which the catch below handles.
							if(!array.getJSONObject(i).isNull("gzh")){
								article.setGzh(array.getJSONObject(i).getString("gzh"));
							}
							article.setImage(array.getJSONObject(i).getString("image"));
							article.setObjectId(array.getJSONObject(i).getString("objectId"));
							article.setPx(array.getJSONObject(i).getInt("px"));
							if(!array.getJSONObject(i).isNull("time")){
								article.setTime(array.getJSONObject(i).getString("time"));
							}
							article.setType(array.getJSONObject(i).getString("type"));
							article.setUrl(array.getJSONObject(i).getString("url"));
							object.add(article);
						}
						if(object.size()>0){
							// The list and the cursor are updated on the main thread, where the
							// adapter reads them, before message 1 refreshes the adapter.
							handler.post(new Runnable() {
								public void run() {
									// A first page replaces the list and overwrites the cache with
									// only this page, so the cache holds at most the newest 20
									// articles.
									if(px==100000000){
										list=object;
										Gson gson = new Gson();
										String json = gson.toJson(object);
										// The list's context stays set if the fragment has left.
										new LocalDBHelper(listView.getContext()).setValue(key,json);
									}else{
										// Later pages are appended after the articles already
										// shown.
										list.addAll(object);
									}
									px=object.get(object.size()-1).getPx();
								}
							});
							handler.sendEmptyMessage(1);
						}else{
							handler.sendEmptyMessage(2);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Message 1 shows the list as it stands and stops the dialog and the spinner.
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

	/**
	 * Creates the adapter on first use and afterwards only swaps its data; in every case it
	 * dismisses the loading dialog and stops the load-more spinner.
	 */
	private void setAdapter() {
		if (articleAdapter == null) {
			articleAdapter = new ArticleAdapter(getActivity(), list);
			listView.setAdapter(articleAdapter);
		} else {
			articleAdapter.setData(list);
			articleAdapter.notifyDataSetChanged();
		}
		// An empty list hides the footer so loading more is not offered.
		if (list.size() == 0) {
			listView.hideFooter();
		}
		ProgressDialogUtil.getIntence(getActivity()).dismissDialog();
		listView.stopLoadMore();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// The start and end calls must use the same page label for the analytics to pair them.
		MobclickAgent.onPageStart("发布广告"); //统计页面
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发布广告"); 
	}
}
