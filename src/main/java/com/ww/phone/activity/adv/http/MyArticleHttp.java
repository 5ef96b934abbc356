/*
 * Reads, deletes and bumps counters on T_MyArticle records in Bmob. Lists go to a Handler as
 * what=1 messages. A successful delete sends a "myArticle" broadcast, and update adds to a counter
 * field without reporting back.
 */
package com.ww.phone.activity.adv.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.BroadcastUtil;
import com.ww.core.util.Logger;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;

import java.util.ArrayList;
import java.util.List;

public class MyArticleHttp {
	public static void getMyList(final Handler handler){

		BmobQuery<T_MyArticle> bq = new BmobQuery<T_MyArticle>();
		
		bq.order("-createdAt");
		// Caps the result at the 100 newest articles. Older ones are not returned.
		bq.setLimit(100);
		
		// Matches on the "user" field against the current user object itself, not an id string as
		// MyAdvHttp does.
		bq.addWhereEqualTo("user", BmobUser.getCurrentUser(T_User.class));
		
		
		
		bq.findObjects(new FindListener<T_MyArticle>() {
			@Override
			public void done(List<T_MyArticle> object, BmobException ee) {
				if (ee == null) {
					
					Message m=new Message();
					m.obj=object;
					m.what=1;
					handler.sendMessage(m);
				} else {
					// A failed query still reaches the handler as what=1, with an empty list.
					Logger.info(ee.getErrorCode() + "   " + ee.getMessage());
					Message m=new Message();
					m.obj=new ArrayList<T_MyArticle>();
					m.what=1;
					handler.sendMessage(m);
				}

			}
		});
	
}
	
	
	public static void delete(final Context activity,String objectId) {
		T_MyArticle t = new T_MyArticle();
		
		t.delete(objectId, new UpdateListener() {

		    @Override
		    public void done(BmobException ee) {
		        if(ee==null){    
		        	BroadcastUtil.sendBroadcast(activity, "myArticle");
		        }
		    }

		});

	}
	
	
	
	public static void update(String id) {
		T_MyArticle p = new T_MyArticle();
		// Adds 3 to "ydcs" on the server, so no prior read of the current value is needed.
		p.increment("ydcs", 3);
		// The empty callback means a failed update is neither logged nor retried.
		p.update(id, new UpdateListener() {
			@Override
			public void done(BmobException ee) {
			}
		});

	}

}
