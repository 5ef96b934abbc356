/*
 * Gates the two ad-insertion actions behind a logged-in user, an account block flag and an
 * `AdvUtils` check, and opens `MyAdvListActivity` for a result with request code 1 once they pass.
 * `top` sends users who fail the `AdvUtils` check to a payment prompt. `bottom` instead counts the
 * user's `T_MyArticle` rows for today, and with exactly one it also asks for a `T_QianDao` row for
 * today before allowing. The Bmob callbacks run later and hide `loading`, so a subclass must
 * assign that view before `bottom` is used.
 */
package com.ww.phone.activity.wxpyq;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.TimeUtils;
import com.ww.core.widget.dialog.TipDialog;
import com.ww.phone.activity.adv.MyAdvListActivity;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_QianDao;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.PayUtils;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.UserUtils;
import com.ww.phone.widget.HuiYuanDialog;

import java.util.List;

/**
 * Base for article screens: subclasses assign `loading` and receive the request-code-1 result in
 * their own `onActivityResult`.
 */
public class WeixinActivity extends MyActivity {
	public LinearLayout loading;
	public String today;
	public Activity context = this;

	/**
	 * Unlike `bottom`, the path that passes the `AdvUtils` check also needs
	 * `UserUtils.checkMobile`; when that returns false, nothing is started here.
	 */
	public void top() {
		final T_User user = BmobUser.getCurrentUser(T_User.class);
		if (user == null)
			startActivity(new Intent(this, LoginActivity.class));
		else if ("true".equals(user.getBlack())) {
			new TipDialog(context).show("您的账号已被冻结,请联系管理员");
		} else if (new AdvUtils().checUser(context, "fxtg")) {
			if (UserUtils.checkMobile(context)) {
				Intent mianze = new Intent(context, MyAdvListActivity.class);
				startActivityForResult(mianze, 1);
			}
		} else {
			PayUtils.toPrice(context, "顶部广告位需要会员才可以使用");
		}

	}

	public void bottom() {
		final T_User user = BmobUser.getCurrentUser(T_User.class);
		if (user == null)
			startActivity(new Intent(this, LoginActivity.class));
		else if ("true".equals(user.getBlack())) {
			new TipDialog(context).show("您的账号已被冻结,请联系管理员");
		} else if (new AdvUtils().checUser(context, "fxtg")) {
			Intent mianze = new Intent(context, MyAdvListActivity.class);
			startActivityForResult(mianze, 1);
		} else {
			// Users failing the `AdvUtils` check fall back to a daily quota instead of being sent
			// straight to payment.
			checkToday(user, TimeUtils.getToday());
		}
	}

	/**
	 * Counts asynchronously how many articles this user has for today's date. Zero allows the
	 * action, one defers to `checkShare`, and two or more shows the payment prompt; for example,
	 * count 1 leads to the sign-in lookup.
	 */
	private void checkToday(final T_User user, String today) {
		BmobQuery<T_MyArticle> bq = new BmobQuery<>();
		bq.addWhereEqualTo("date", today);
		bq.addWhereEqualTo("userId", user.getObjectId());
		bq.count(T_MyArticle.class, new CountListener() {

			@Override
			public void done(Integer count, BmobException e) {
				if (e == null) {
					if (count == 0) {
						Intent mianze = new Intent(context,
								MyAdvListActivity.class);
						startActivityForResult(mianze, 1);
					} else if (count == 1) {
						checkShare(user, TimeUtils.getToday());
					} else {
						PayUtils.toPrice(context, "普通用户每天最多只可以发布2篇文章,会员不限次数");
					}

				} else {
					loading.setVisibility(View.GONE);
					Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
				}
			}
		});
	}

	/**
	 * Any `T_QianDao` row with today's date and this user's objectId unlocks a second article;
	 * note this table filters on "user", while `checkToday` filters on "userId".
	 */
	private void checkShare(T_User user, String today) {
		BmobQuery<T_QianDao> bq = new BmobQuery<>();
		bq.addWhereEqualTo("date", today);
		bq.addWhereEqualTo("user", user.getObjectId());
		bq.findObjects(new FindListener<T_QianDao>() {
			@Override
			public void done(List<T_QianDao> list, BmobException ee) {
				// Hidden before branching, so the spinner stops on success, on an empty result and
				// on failure alike.
				loading.setVisibility(View.GONE);
				if (ee == null) {
					if (list.size() == 0) {
						new HuiYuanDialog(context)
								.show("温馨提示",
										"普通用户每天只可以发布一篇文章,签到后可以多发布一次，会员不限次数");
					} else {
						Intent mianze = new Intent(context,
								MyAdvListActivity.class);
						startActivityForResult(mianze, 1);
					}
				} else {
					showMessage("获取数据失败，请稍后重试");
				}
			}
		});
	}
}
