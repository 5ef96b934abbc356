/*
 * Lists group categories from the Bmob T_WXQ_HY table. A JSON copy cached under "wxqhy" is shown
 * first and replaced by a server fetch when the network is available. A search box added as a list
 * header narrows the loaded categories as the user types. A tap opens WxqListActivity with type
 * "hy", or, if the caller passed a "type" extra, returns the name as the "hangye" result and
 * finishes.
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
import com.ww.phone.activity.wxq.adapter.WxqHyAdapter;
import com.ww.phone.bean.T_WXQ_HY;

import java.util.ArrayList;
import java.util.List;

public class WxqHyActivity extends MyActivity {

	private Activity context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxq_list);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		context=this;
		setTitle("分类");
		initView();
		// With a cache the list appears immediately and the fetch runs in the background. Without
		// one the progress dialog covers the first load, and offline the list stays empty.
		String cached=new LocalDBHelper(context).getValue("wxqhy");
		if(cached!=null){
			Gson gson=new Gson();
			list=gson.fromJson(cached, new TypeToken<List<T_WXQ_HY>>(){}.getType());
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
	 * Complete category set used as the filter source; replaced whenever a fetch succeeds.
	 */
	private List<T_WXQ_HY> list=new ArrayList<>();
	private void getList() {
		if(DeviceUtil.checkNet(context)){
			showProgressDialog();
			BmobQuery<T_WXQ_HY> bq = new BmobQuery<>();
			// Sorted by px descending, then newest createdAt, and capped at 500 rows in one
			// request.
			bq.order("-px,-createdAt");
			bq.setLimit(500);
			bq.findObjects(new FindListener<T_WXQ_HY>() {

				@Override
				public void done(List<T_WXQ_HY> object, BmobException e) {
					if(e==null){
						list=object;
						setAdapter(object);
						hideProgressDialog();
						// Only a non-empty result overwrites the cache, so an empty server answer
						// leaves the stored copy intact.
						if(object.size()>0){
							Gson gson=new Gson();
							new LocalDBHelper(context).setValue("wxqhy", gson.toJson(object));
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
		edit.setHint("请输入分类名称");
		listView.addHeaderView(mHeaderView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// two header rows: the list's own header and the search box
				T_WXQ_HY hy=wxqHyAdapter.getItem(position-2);
				if(getIntent().getStringExtra("type")==null){
					Intent intent=new Intent(context,WxqListActivity.class);
					intent.putExtra("title", hy.getName());
					intent.putExtra("type", "hy");
					startActivity(intent);
				}else{
					Intent  intent = new Intent() ;
					intent.putExtra("hangye", hy.getName()) ;
					setResult(RESULT_OK, intent) ;   
					finish() ;
				}
			}
		});
		edit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each keystroke rescans the full list for names containing the typed text.
				// Matching is case-sensitive, and an empty box restores the full list.
				if (edit.getText().toString().length() > 0) {
					List<T_WXQ_HY> temp=new ArrayList<T_WXQ_HY>();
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
	private WxqHyAdapter wxqHyAdapter;
	/**
	 * Creates the adapter on first use and afterwards only replaces its data. Item clicks
	 * therefore resolve against the filtered or full list currently displayed.
	 */
	private void setAdapter(List<T_WXQ_HY> list){
		if(wxqHyAdapter==null){
			wxqHyAdapter=new WxqHyAdapter(context, list);
			listView.setAdapter(wxqHyAdapter);
		}else{
			wxqHyAdapter.setData(list);
			wxqHyAdapter.notifyDataSetChanged();
		}
	}
}
