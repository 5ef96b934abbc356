/*
 * Lists `T_Article` rows whose type equals the "text" argument in an `XListView`, paged by a
 * descending `px` cursor. On creation it shows any JSON cached in `LocalDBHelper` under that key
 * and refreshes when online. `getList` queries Bmob on a worker thread and parses the rows, then
 * hands them to the main thread. There the first page replaces the list and is re-cached, later
 * pages are appended, and the cursor moves to the last row's `px`. Tapping a row opens
 * `WeixinOtherActivity` with that article's fields and the fragment's source.
 */
package com.ww.phone.activity.wxpyq;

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
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.core.widget.listview.XListView;
import com.ww.phone.R;
import com.ww.phone.activity.main.adapter.ArticleAdapter;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.activity.main.entity.T_Article;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WxpyqFragment extends Fragment implements XListView.IXListViewListener {
	private XListView listView;
	private ArticleAdapter articleAdapter;
	private String key, source;
	private List<T_Article> list = new ArrayList<>();
	/**
	 * 100000000 marks "first page": the query asks for `px` below the cursor, and `onRefresh`
	 * restores this value.
	 */
	private int px = 100000000;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				setAdapter();
				break;
			case 2:
				// The "no more content" notice appears only when paging past the first page; an
				// empty first page ends silently.
				if (px != 100000000)
					MsgDialog.show(getActivity(), "没有更多内容了");
				ProgressDialogUtil.getIntence(getActivity()).dismissDialog();
				listView.stopLoadMore();
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.main_list, null);
		listView = (XListView) view.findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.hideHeader();
		listView.setXListViewListener(this);
		Bundle args = getArguments();
		// Without arguments, both key and source become the empty string.
		key = args != null ? args.getString("text") : "";
		source = args != null ? args.getString("source") : "";
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), WeixinOtherActivity.class);
				// List positions are one ahead of adapter indexes here, so tapping position 1
				// reads adapter item 0.
				intent.putExtra("title", articleAdapter.getItem(position - 1).getTitle());
				intent.putExtra("source", source);
				intent.putExtra("url", articleAdapter.getItem(position - 1).getUrl());
				// Concatenating with "" turns a missing image or gzh into the text "null" rather
				// than a null extra.
				intent.putExtra("image", articleAdapter.getItem(position - 1).getImage() + "");
				intent.putExtra("gzh", articleAdapter.getItem(position - 1).getGzh() + "");
				intent.putExtra("type", articleAdapter.getItem(position - 1).getType());
				intent.putExtra("time", articleAdapter.getItem(position - 1).getTime());
				startActivity(intent);
			}
		});
		// Cached rows are shown at once, and a refresh then replaces them when the network is up.
		String cached = new LocalDBHelper(getActivity()).getValue(key);
		if (cached != null) {
			Gson gson = new Gson();
			list = gson.fromJson(cached, new TypeToken<List<T_Article>>() {
			}.getType());
			setAdapter();
			if (DeviceUtil.checkNet(getActivity()))
				onRefresh();
		} else if (DeviceUtil.checkNet(getActivity())) {
			// The progress dialog is shown only when nothing is cached; `setAdapter` or message 2
			// dismisses it.
			ProgressDialogUtil.getIntence(getActivity()).onLoading("");
			onRefresh();
		}
		return view;
	}

	@Override
	public void onRefresh() {
		// Resetting the cursor makes the next result replace the list and rewrite the cache
		// instead of appending.
		if (DeviceUtil.checkNet2(getActivity())) {
			px = 100000000;
			getList();
		}
	}

	@Override
	public void onLoadMore() {
		if (DeviceUtil.checkNet2(getActivity())) {
			// Keeps the current cursor, so the query continues below the last row already shown.
			getList();
		} else {
			listView.stopLoadMore();
		}
	}

	@Override
	public void stopLoad() {

	}

	@Override
	public void getList() {
		Map<String, String> map = new HashMap<>();
		map.put("type", key);
		map.put("px", px + "");
		new ValueDBHelper(getActivity()).getValueByKey("taskUrl")
				.getValue();
		new Thread() {

			public void run() {
				super.run();
				List<T_Article> object = new ArrayList<>();
				Bmob.initBmob("YOUR_BMOB_APP_ID",
						"YOUR_BMOB_REST_API_KEY");
				String s = WxpyqFragment.this.key;
				try {
					// With a null key, nothing is fetched and no message is sent.
					if (s != null) {
						BSONObject where = new BSONObject();
						BSONObject code = new BSONObject();
						// Query: px below the cursor, type equal to key, time no later than today,
						// newest px first, 20 rows per page.
						code.put("$lt", px);
						where.put("px", code);
						where.put("type", key);
						BSONObject time = new BSONObject();
						time.put("$lte", TimeUtils.getToday());
						where.put("time", time);
						String result = Bmob.find("T_Article",
								where.toString(), 0, 20, "-px");
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(result);
							JSONArray array = jsonObject
									.getJSONArray("results");
							for (int i = 0; i < array.length(); i++) {
								T_Article article = new T_Article();
								article.setTitle(array.getJSONObject(i).getString(
										"title"));
								// A missing gzh falls back to the fragment's key; a missing image
								// or time is left unset.
								if (!array.getJSONObject(i).isNull("gzh"))
									article.setGzh(array.getJSONObject(i).getString(
											"gzh"));
								else
									article.setGzh(key);
								if (!array.getJSONObject(i).isNull("image"))
									article.setImage(array.getJSONObject(i).getString(
											"image"));
								article.setObjectId(array.getJSONObject(i).getString(
										"objectId"));
								// A row without `px` makes `getInt` throw, which lands in the
								// `JSONException` branch below.
								article.setPx(array.getJSONObject(i).getInt("px"));
								if (!array.getJSONObject(i).isNull("time"))
									article.setTime(array.getJSONObject(i).getString(
											"time"));
								article.setType(array.getJSONObject(i).getString(
										"type"));
								article.setUrl(array.getJSONObject(i).getString("url"));
								object.add(article);
							}
							if (object.size() > 0) {
								// The list and the cursor are updated on the main thread, where the
								// adapter reads them, before message 1 refreshes the adapter.
								handler.post(new Runnable() {
									public void run() {
										if (px == 100000000) {
											list = object;
											Gson gson = new Gson();
											String json = gson.toJson(object);
											// The list's context stays set if the fragment has left.
											new LocalDBHelper(listView.getContext()).setValue(
													key, json);
										} else
											list.addAll(object);
										// For example, a page whose last row has px 881 sets the
										// cursor to 881, so the next page asks for px < 881.
										px = object.get(object.size() - 1).getPx();
									}
								});
								// Queued after the posted runnable on the same main-thread queue,
								// so the adapter sees the updated list.
								handler.sendEmptyMessage(1);
							} else
								handler.sendEmptyMessage(2);
						} catch (JSONException e) {
							e.printStackTrace();
							// Message 1 shows the list as it stands and stops the dialog and the
							// spinner.
							handler.sendEmptyMessage(1);
						}
					}
				} catch (Exception e) {
					// Failures outside JSON parsing are only printed; no message is sent, so the
					// dialog and load-more state stay as they were.
					e.printStackTrace();
				}
			}
		}.start();

	}

	/**
	 * Creates the adapter on first use and afterwards swaps in the current list. It hides the
	 * footer when the list is empty and always ends the progress dialog and the load-more state.
	 */
	private void setAdapter() {
		if (articleAdapter == null) {
			articleAdapter = new ArticleAdapter(getActivity(), list);
			listView.setAdapter(articleAdapter);
		} else {
			articleAdapter.setData(list);
			articleAdapter.notifyDataSetChanged();
		}
		if (list.size() == 0) {
			listView.hideFooter();
		}
		ProgressDialogUtil.getIntence(getActivity()).dismissDialog();
		listView.stopLoadMore();

	}

	public void onResume() {
		super.onResume();
		// Page tracking is paired by name: `onPageStart` here and `onPageEnd` in `onPause` use the
		// same label.
		MobclickAgent.onPageStart("发布广告");
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发布广告");
	}
}
