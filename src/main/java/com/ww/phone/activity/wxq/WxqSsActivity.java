/*
 * Search screen that lists group records with status "1" whose title contains the typed text,
 * newest first, 20 per page. A search action or pull-to-refresh resets pageNo to 1 and calls
 * getList, while load-more raises pageNo first. getList's callback either replaces or appends to
 * list. It then hands the list to setAdapter, which switches between the list and the empty view,
 * and calls stopLoad to end the loading indicators. Tapping a row opens that record's detail
 * screen through WxqUtils.detail.
 */
package com.ww.phone.activity.wxq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.util.DeviceUtil;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.wxq.adapter.WxqAdapter;
import com.ww.phone.bean.T_WXQ;

import java.util.List;

@SuppressLint("NewApi")
public class WxqSsActivity extends MyActivity implements XListView.IXListViewListener{

	/**
	 * A page index that starts at 1. getList turns it into a skip offset and uses the value 1 to
	 * choose between replacing and appending.
	 */
	private int pageNo = 1;

	private WxqAdapter wxqAdapter;
	private XListView listView;
	private List<T_WXQ> list;
	private LinearLayout empty;
	private Activity context;
	private EditText edit;
	private TextView quxiao;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxq_query);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		context = this;
		initView();
	}

	@Override
	public void getList() {
		BmobQuery<T_WXQ> bq = new BmobQuery<T_WXQ>();
		bq.order("-createdAt");
		bq.addWhereContains("title", edit.getText().toString());
		bq.setLimit(20);
		bq.addWhereEqualTo("status", "1");
		// Page 3 skips 20 * 2 = 40 rows, so it fetches rows 41 to 60 of the newest-first result.
		bq.setSkip(20 * (pageNo - 1));
		bq.findObjects(new FindListener<T_WXQ>() {
						@Override
						public void done(List<T_WXQ> object, BmobException e) {
							if(e == null){
								// A first page replaces the list, so a new search drops the rows
								// of the previous search.
								if(pageNo == 1){
									list = object;
								}else{
									list.addAll(object);
								}
								setAdapter();
							}else if(pageNo > 1){
								// A failed load-more gives its page back, so the next one asks for
								// it again.
								pageNo--;
							}
							// Runs after success and failure alike, so the refresh, load-more and
							// progress indicators are cleared either way.
							stopLoad();
						}
		});
	}

	private void initView() {
		empty = (LinearLayout) findViewById(R.id.empty);
		edit = (EditText) findViewById(R.id.edit);
		quxiao = (TextView) findViewById(R.id.quxiao);
		listView = (XListView) findViewById(R.id.wxq);
		listView.hideHeader();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		
		quxiao.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}});
		
		edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {   
		    @Override  
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {   
		        // Only the search key starts a query, and only when the text is non-empty and the
		        // network check passes. Returning false leaves the key event unconsumed.
		        if(actionId==EditorInfo.IME_ACTION_SEARCH){
		           if(edit.getText().toString().length()>0){
		        	   if(DeviceUtil.checkNet(context)){
		        		   showProgressDialog();
		        		   pageNo = 1;
		        		   getList();
		        	   }
		           }
		        }  
		        return false;   
		    }   
	    }); 
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is shifted down by one, so list row 1 maps to adapter item 0.
				WxqUtils.detail(context, wxqAdapter.getItem(position-1),"wxq");
			}
		});
	}
	
	private void setAdapter(){
		if (list.size() > 0) {
			// The adapter is built from the first non-empty result, and later results swap in its
			// data instead. An empty result hides the list and shows the empty layout.
			if (wxqAdapter == null) {
				wxqAdapter = new WxqAdapter(context, list);
				listView.setAdapter(wxqAdapter);
			} else {
				wxqAdapter.setData(list);
				wxqAdapter.notifyDataSetChanged();
			}
			listView.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		if(DeviceUtil.checkNet(this)){
			pageNo = 1;
			getList();
		}else{
			// Without a network the refresh indicator is stopped here, because getList, which
			// would reach stopLoad, is never called.
			listView.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if(DeviceUtil.checkNet(this)){
			pageNo++;
			getList();
		}else{
			listView.stopLoadMore();
		}
	}

	@Override
	public void stopLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		hideProgressDialog();
	}
}
