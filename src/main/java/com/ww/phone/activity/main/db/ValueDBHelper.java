/*
 * Looks up one T_VALUE by key in a JSON array stored under the local key t_value, skipping entries
 * whose open field is the string false. getValueByKey returns an empty T_VALUE when nothing
 * matches, while getValue returns null.
 */
package com.ww.phone.activity.main.db;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ww.core.util.Logger;
import com.ww.phone.bean.T_VALUE;

import java.util.List;

/**
 * 描述：根据key获取本地保存的配置值
 */
public class ValueDBHelper {


	private Context context;

	public ValueDBHelper(Context context) {
		this.context = context;
	}
	public T_VALUE getValueByKey(String mKey) {
		T_VALUE t_VALUE = new T_VALUE();
		try {
			// A new LocalDBHelper is made on each call, and its getValue closes its handle
			// afterward. Malformed JSON is caught below and leaves the empty default.
			String str=new LocalDBHelper(context).getValue("t_value");
			if(str!=null){
				List<T_VALUE> ps=new Gson().fromJson(str, new TypeToken<List<T_VALUE>>() {}.getType());
				for (int i = 0; i < ps.size(); i++) {
					if(mKey.equals(ps.get(i).getKey())){
						if(!"false".equals(ps.get(i).getOpen())){			
							t_VALUE=ps.get(i);
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.info("获取新闻详情失败");
		}
		return t_VALUE;
	}
	public T_VALUE getValue(String mKey) {
		try {
			String str=new LocalDBHelper(context).getValue("t_value");
			if(str!=null){
				List<T_VALUE> ps=new Gson().fromJson(str, new TypeToken<List<T_VALUE>>() {}.getType());
				for (int i = 0; i < ps.size(); i++) {
					// The first open match wins, and an entry whose open is null still counts as
					// open.
					if(mKey.equals(ps.get(i).getKey())){
						if(!"false".equals(ps.get(i).getOpen())){							
							return ps.get(i);
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.info("获取新闻详情失败");
		}
		return null;
	}


}
