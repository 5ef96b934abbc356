/*
 * Pages through groups with status "1" from the Bmob T_WXQ table, twenty per request, for the
 * category or city named by the "title" extra. The "type" extra picks the field: "hy" matches on
 * hy and sorts newest first, anything else matches on cs and sorts by px, then newest. XListView
 * drives paging through onRefresh and onLoadMore, which set pageNo before calling getList, and
 * every answer ends in stopLoad. Page one replaces the shown list, later pages are appended, and
 * an empty list swaps in the empty view.
 */
package com.ww.phone.activity.wxq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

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
public class WxqListActivity extends MyActivity implements XListView.IXListViewListener{

	private Activity context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wxq_list);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		context=this;
		setTitle(getIntent().getStringExtra("title"));
		initView();
		if(DeviceUtil.checkNet(context)){
			showProgressDialog();
			getList();
		}
	}

	/**
	 * 1-based page counter. Skip is (pageNo-1)*20, so page 3 skips 40 rows and fetches rows 41 to
	 * 60.
	 */
	private int pageNo=1;
	/**
	 * Null until the first page arrives; after that it holds the rows of every loaded page.
	 */
	private List<T_WXQ> list;
	@Override
	public void getList() {
		if("hy".equals(getIntent().getStringExtra("type"))){
			BmobQuery<T_WXQ> bq = new BmobQuery<>();
			bq.order("-createdAt");
			bq.addWhereEqualTo("hy",getIntent().getStringExtra("title"));
			bq.setLimit(20);//每页多少条数据
			bq.addWhereEqualTo("status", "1");
			bq.setSkip((pageNo-1)*20);
			bq.findObjects(new FindListener<T_WXQ>() {
				
				@Override
				public void done(List<T_WXQ> object, BmobException e) {
					if (e==null){
						if(pageNo==1){
							list=object;
						}else{
							list.addAll(object);
						}
						setAdapter();
					}else if(pageNo>1){
						// A failed load-more gives its page back, so the next one asks for it again.
						pageNo--;
					}
					stopLoad();
				}
			});
		}else{
			BmobQuery<T_WXQ> bq = new BmobQuery<>();
			bq.order("-px,-createdAt");
			bq.addWhereEqualTo("cs",getIntent().getStringExtra("title"));
			bq.setLimit(20);//每页多少条数据
			bq.addWhereEqualTo("status", "1");
			bq.setSkip((pageNo-1)*20);
			bq.findObjects(new FindListener<T_WXQ>() {
				
				@Override
				public void done(List<T_WXQ> object, BmobException e) {
					if (e==null){
						if(pageNo==1){
							list=object;
						}else{
							list.addAll(object);
						}
						setAdapter();
					}else if(pageNo>1){
						// A failed load-more gives its page back, so the next one asks for it again.
						pageNo--;
					}
					stopLoad();
				}
			});
		}
	}

	private LinearLayout empty;
	private XListView listView;

	private void initView() {
		empty=(LinearLayout) findViewById(R.id.empty);
		listView=(XListView) findViewById(R.id.wxq);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Minus one for the XListView's own header row; initView adds no search header
				// here.
				WxqUtils.detail(context, wxqAdapter.getItem(position-1), "wxq");
			}
		});
	}
	
	private WxqAdapter wxqAdapter;
	/**
	 * Picks the list or the empty layout by size, so a first page with no rows shows the empty
	 * view.
	 */
	private void setAdapter() {
		if(list.size()>0){
			if(wxqAdapter==null){
				wxqAdapter=new WxqAdapter(context, list);
				listView.setAdapter(wxqAdapter);
			}else{
				wxqAdapter.setData(list);
				wxqAdapter.notifyDataSetChanged();
			}
			listView.setVisibility(View.VISIBLE);
			empty.setVisibility(View.GONE);
		}else{
			listView.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}
		hideProgressDialog();
	}

	@Override
	public void onRefresh() {
		if (DeviceUtil.checkNet(this)) {
			// Resetting to page one makes the answer replace the list rather than append to it.
			pageNo = 1;
			getList();
		}else{
			listView.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (DeviceUtil.checkNet(this)) {
			pageNo++;
			getList();
		}else{
			listView.stopLoadMore();
		}
	}

	/**
	 * Stops both the refresh and load-more indicators, since one callback path serves both
	 * gestures and the first load.
	 */
	@Override
	public void stopLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		hideProgressDialog();
	}

}
