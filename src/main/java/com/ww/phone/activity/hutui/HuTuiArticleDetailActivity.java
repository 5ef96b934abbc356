/*
 * Fits an article the current user must share into the parent detail screen through the articleId
 * and shared overrides. The intent supplies idArticle, type, the task's objectId and userId. The
 * task update comes first, and the record is saved only after it succeeds.
 */
package com.ww.phone.activity.hutui;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.BroadcastUtil;
import com.ww.phone.activity.adv.MyArticleDetailActivity;
import com.ww.phone.bean.T_HuTuiArticle;
import com.ww.phone.bean.T_HuTuiTask;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;

/**
 * 待我转发: shows the other party's article; a share closes my side of the task (type "fqr" or
 * "cjr") and records the promotion as T_HuTuiArticle.
 */
public class HuTuiArticleDetailActivity extends MyArticleDetailActivity {

	@Override
	protected String articleId() {
		return getIntent().getStringExtra("idArticle");
	}

	@Override
	protected void shared() {
		finishTask();
	}

	/**
	 * Sets my share flag on the task, then saves the record 效果统计 lists and tells 待我转发 to reload.
	 */
	private void finishTask() {
		T_HuTuiTask task = new T_HuTuiTask();
		// Any type other than "fqr", a missing one included, sets the cjr flag.
		if ("fqr".equals(getIntent().getStringExtra("type"))) {
			task.setFqrsffx("1");
		} else {
			task.setCjrsffx("1");
		}
		task.update(getIntent().getStringExtra("objectId"), new UpdateListener() {
			@Override
			public void done(BmobException e) {
				// On failure nothing is saved and the screen stays open, so sharing again retries
				// the update.
				if (e != null) {
					showMessage("系统错误，请重试");
					return;
				}
				// Article and user carry only an objectId, referring to existing rows rather than
				// copying them.
				T_MyArticle article = new T_MyArticle();
				article.setObjectId(getIntent().getStringExtra("idArticle"));
				T_User user = new T_User();
				user.setObjectId(getIntent().getStringExtra("userId"));
				T_HuTuiArticle t = new T_HuTuiArticle();
				t.setArticle(article);
				t.setUser(user);
				t.setPusher(BmobUser.getCurrentUser(T_User.class));
				t.setYdcs(0);
				t.save(new SaveListener<String>() {
					@Override
					public void done(String objectId, BmobException e) {
						// Runs whether or not the save succeeded, so the screen always closes once
						// the update has gone through.
						BroadcastUtil.sendBroadcast(HuTuiArticleDetailActivity.this, "wddb");
						finish();
					}
				});
			}
		});
	}
}
