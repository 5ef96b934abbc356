/*
 * Lists cities from the Bmob T_WXQ_CS table. It first shows the JSON copy cached under "wxqcs" in
 * LocalDBHelper, then refreshes from the server when the network is up. A search header filters
 * the loaded cities on every keystroke. A tap either opens WxqListActivity for that city or, when
 * the launching intent has a "type" extra, returns the name as the "city" result and finishes. All
 * display changes go through setAdapter.
 */
package com.ww.phone.activity.wxq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.wxq.adapter.WxqCsAdapter;
import com.ww.phone.bean.T_WXQ_CS;

import java.util.ArrayList;
import java.util.List;

public class WxqCsActivity extends MyActivity {

	private Activity context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxq_list);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		context=this;
		setTitle("城市");
		initView();
		// A cached list is shown at once and the fetch only updates it. Without a cache the
		// progress dialog covers the first load, and with no network the list stays empty.
		String cached=new LocalDBHelper(context).getValue("wxqcs");
		if(cached!=null){
			Gson gson=new Gson();
			list=gson.fromJson(cached, new TypeToken<List<T_WXQ_CS>>(){}.getType());
			setAdapter(list);
			if(DeviceUtil.checkNet(context)){
				getList();
			}
		}else{
			if(DeviceUtil.checkNet(context)){
				showProgressDialog();
				getList();
			}
		}
	}
	/**
	 * Full unfiltered set of cities. The search filter reads it, and a successful fetch replaces
	 * it.
	 */
	private List<T_WXQ_CS> list=new ArrayList<>();
	private void getList() {
		if(DeviceUtil.checkNet(context)){
			showProgressDialog();
			BmobQuery<T_WXQ_CS> bq = new BmobQuery<>();
			// Highest px first, with ties broken by newest createdAt. This is one request of at
			// most 500 rows, with no paging.
			bq.order("-px,-createdAt");
			bq.setLimit(500);
			bq.findObjects(new FindListener<T_WXQ_CS>() {

				@Override
				public void done(List<T_WXQ_CS> object, BmobException e) {
					if(e==null){
						list=object;
						setAdapter(object);
						hideProgressDialog();
						// An empty answer is not written, so the previously cached copy is kept
						// for the next launch.
						if(object.size()>0){
							Gson gson=new Gson();
							new LocalDBHelper(context).setValue("wxqcs", gson.toJson(object));
						}
					}
					hideProgressDialog();
				}
			});
		}
	}
	
	private XListView listView;
	private EditText edit;
	private void initView() {
		listView=(XListView) findViewById(R.id.wxq);
		listView.setPullLoadEnable(true);
		listView.hideFooter();
		listView.hideHeader();
		View mHeaderView= LayoutInflater.from(context).inflate(R.layout.wxq_cs_query, null,false);
		edit=(EditText) mHeaderView.findViewById(R.id.edit);
		edit.setHint("请输入城市名称");
		listView.addHeaderView(mHeaderView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// two header rows: the list's own header and the search box
				T_WXQ_CS cs=wxqCsAdapter.getItem(position-2);
				if(getIntent().getStringExtra("type")==null){
					Intent intent=new Intent(context,WxqListActivity.class);
					intent.putExtra("title", cs.getName());
					intent.putExtra("type", "cs");
					startActivity(intent);
				}else{
					Intent  intent = new Intent() ;
					intent.putExtra("city", cs.getName()) ;
					setResult(RESULT_OK, intent) ;   
					finish() ;
				}
			}
		});
		edit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Case-sensitive substring match over the full list. For example, typing "an"
				// keeps every name containing "an", and clearing the box shows everything again.
				if (edit.getText().toString().length() > 0) {
					List<T_WXQ_CS> temp=new ArrayList<T_WXQ_CS>();
					for(int i=0;i<list.size();i++){
						if(list.get(i).getName().contains(edit.getText().toString())){
							temp.add(list.get(i));
						}
					}
					setAdapter(temp);
				} else {
					setAdapter(list);
				}
					
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	private WxqCsAdapter wxqCsAdapter;
	/**
	 * The adapter is built once and later calls only swap its data. Filtered and fetched lists
	 * share it, so getItem indexes whatever is currently shown.
	 */
	private void setAdapter(List<T_WXQ_CS> list){
		if(wxqCsAdapter==null){
			wxqCsAdapter=new WxqCsAdapter(context, list);
			listView.setAdapter(wxqCsAdapter);
		}else{
			wxqCsAdapter.setData(list);
			wxqCsAdapter.notifyDataSetChanged();
		}
	}
}
