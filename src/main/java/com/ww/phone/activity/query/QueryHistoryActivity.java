/*
 * Search entry screen: it lists cached hot words from local SQLite and lets the user type a query
 * or tap a word. Both paths open QueryActivity with the text as "key" and "title". On create it
 * shows the cached words at once, then requests fresh ones when the network check passes.
 * QueryHttp.getHotWord stores them in the database and posts message 0 to handler, which re-reads
 * the database into the list.
 */
package com.ww.phone.activity.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.phone.R;
import com.ww.phone.activity.query.adapter.QueryAdapter;
import com.ww.phone.activity.query.db.HotWordDBHelper;
import com.ww.phone.activity.query.http.QueryHttp;
import com.ww.phone.util.AdvUtils;

import java.util.List;

public class QueryHistoryActivity extends MyActivity{

	private ListView listView;
	private EditText query;
	private QueryAdapter hotWordAdapter;
	private Activity mContext;
	/**
	 * Created while the activity is constructed on the main thread, so setHotWord runs on the UI
	 * thread. Only what == 0 is handled, and other messages are ignored.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0://热词已保存，刷新列表
				setHotWord();
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.query_history);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		mContext=this;
		setTitle("");
		listView = (ListView)findViewById(R.id.listView);
		query = (EditText)findViewById(R.id.query);
		
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(QueryHistoryActivity.this, QueryActivity.class);
				intent.putExtra("key", hotWordAdapter.getItem(position));
				intent.putExtra("title", hotWordAdapter.getItem(position));
				startActivity(intent);
			}
        });
		// Cached words are shown before the network request, so the list is not empty while
		// waiting.
		setHotWord();
		findViewById(R.id.right_txt).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the length is checked: empty input is ignored, but text of spaces alone
				// still starts a search.
				if(query.getText().length()>0){
					Intent intent = new Intent(QueryHistoryActivity.this, QueryActivity.class);
					intent.putExtra("key", query.getText().toString());
					intent.putExtra("title", query.getText().toString());
					startActivity(intent);
				}
			}
		});
		getList();
		AdvUtils adv=new AdvUtils();
    	adv.showBannerAd(mContext);
	}
	
	public void getList(){
		// When DeviceUtil.checkNet2 returns false no request is sent, and the cached words stay
		// shown.
		if(DeviceUtil.checkNet2(this)){
			QueryHttp.getHotWord(mContext,handler);
		}
	}
	public void setHotWord(){
		// A new helper is built on each refresh, because getList closes its database connection
		// after reading.
		HotWordDBHelper db=new HotWordDBHelper(mContext);
		List<String> list=db.getList();
		
		if(hotWordAdapter==null){
			hotWordAdapter= new QueryAdapter(this, list);
			listView.setAdapter(hotWordAdapter);
		}else{
			hotWordAdapter.setData(list);
			hotWordAdapter.notifyDataSetChanged();
		}
	}
	
}
