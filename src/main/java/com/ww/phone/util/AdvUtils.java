/*
 * Decides whether ads and paid modules apply to the current user, and shows banner, interstitial
 * or web ads accordingly. checAdv gates every show method using a stored per-version switch, the
 * user's flags and the membership end date. checUser grants module access from per-module flags or
 * from the same end date. Dates are compared by stripping the dashes from yyyy-MM-dd and comparing
 * the eight-digit integers, so a later date is a larger number.
 */
package com.ww.phone.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobUser;

import com.ww.core.activity.WebActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.core.util.StringUtils;
import com.ww.core.util.TimeUtils;
import com.ww.phone.R;
import com.ww.phone.activity.main.db.ValueDBHelper;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.SpotDialog;
import com.ww.tx.util.TxUtil;

/**
 * 腾讯广告
 * 
 */
public class AdvUtils extends TxUtil {

	/**
	 * 是否显示广告（有效会员及免广告用户不显示）
	 */
	public boolean checAdv(Context context) {

		SharedHelper h = new SharedHelper(context);
		int value = h.getInt(DeviceUtil.getVersionCode(context) + "");
		// A stored value of 0 or 2 for the current version code turns ads off for everyone, before
		// any user check.
		if (value == 0 || value == 2)
			return false;

		T_User bmobUser = BmobUser.getCurrentUser(T_User.class);
		if (bmobUser != null) {

			// The adv flag is checked before xyh, so a user with both set sees no ads.
			if ("true".equals(bmobUser.getAdv())) {
				return false;
			} else if ("true".equals(bmobUser.getXyh())) {
				return true;
			}
			String date = bmobUser.getEndDate();
			// No end date counts as not a member, so ads show; a logged-out user also sees ads.
			if (date == null)
				return true;

			int endday = Integer.parseInt(date.replace("-", ""));
			int today = Integer.parseInt(TimeUtils.getToday().replace("-", ""));
			// Ads show only once the end date is strictly before today; on the end day itself the
			// user is still ad-free.
			return endday < today;
		} else {
			return true;
		}
	}

	/**
	 * 当前用户权限
	 */
	public boolean checUser(Context context, String moudel) {

		T_User bmobUser = BmobUser.getCurrentUser(T_User.class);
		if (bmobUser == null)
			return true;

		// 未单独开通该模块时，按会员到期日判断
		boolean needCheckDate;
		if ("sq".equals(moudel)) {
			needCheckDate = !"true".equals(bmobUser.getSq());
		} else if ("pljf".equals(moudel)) {
			needCheckDate = !"true".equals(bmobUser.getPljf());
		} else if ("wxjt".equals(moudel)) {
			needCheckDate = !"true".equals(bmobUser.getWxjt());
		} else if ("fxtg".equals(moudel)) {
			needCheckDate = !"true".equals(bmobUser.getFxtg());
		} else if ("wxq".equals(moudel)) {
			// For wxq the flag is numeric: null or exactly 10000000 grants access without the date
			// check, and any other value falls through to the end date.
			needCheckDate = bmobUser.getWxq() != null && bmobUser.getWxq().intValue() != 10000000;
		} else {
			needCheckDate = true;
		}
		if (!needCheckDate)
			return true;

		String date = bmobUser.getEndDate();
		if (date == null)
			return false;

		int endday = Integer.parseInt(date.replace("-", ""));
		int today = Integer.parseInt(TimeUtils.getToday().replace("-", ""));
		// Access lasts through the end day itself.
		return endday >= today;
	}

	public void showBannerAd(Activity context) {
		if (checAdv(context)) {
			showBanner(context, (RelativeLayout) context.findViewById(R.id.adview));
		}
	}

	public void showBannerAd(Activity context, RelativeLayout adview) {
		if (checAdv(context)) {
			showBanner(context, adview);
		}
	}

	public void showOpenBannerAd(Activity context, RelativeLayout adview) {
		if (checAdv(context)) {
			showBanner(context, adview, context.getResources().getString(R.string.open_tx_appid), context
					.getResources().getString(R.string.open_tx_bannerid));
		}
	}

	public void showOpenBannerAd(Activity context) {
		if (checAdv(context)) {
			showBanner(context, (RelativeLayout) context.findViewById(R.id.adview), context.getResources().getString(
					R.string.open_tx_appid), context.getResources().getString(R.string.open_tx_bannerid));
		}
	}

	public void showAdPopw(Activity context) {
		if (checAdv(context)) {
			// A non-empty stored h5adv URL is opened as a web page instead of the interstitial.
			String url = new ValueDBHelper(context).getValueByKey("h5adv").getValue();
			if (StringUtils.isNotEmpty(url)) {
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("title", "福利");
				intent.putExtra("url", url);
				context.startActivity(intent);
			} else {
				showSpot(context, context.getResources().getString(R.string.open_tx_appid), context.getResources()
						.getString(R.string.open_tx_spotid));
			}

		}

	}

	@Override
	public void mySpot(Activity context) {
		// Overrides TxUtil's mySpot; it opens SpotDialog only when both the stored URL and the
		// image are non-empty, and otherwise does nothing.
		String url = new ValueDBHelper(context).getValueByKey("adv_spot_url").getValue();
		String img = new ValueDBHelper(context).getValueByKey("adv_spot_img").getValue();
		if (StringUtils.isNotEmpty(img) && StringUtils.isNotEmpty(url)) {
			final Intent intent = new Intent(context, SpotDialog.class);
			// 用Bundle携带数据
			intent.putExtra("url", url);
			intent.putExtra("img", img);
			context.startActivity(intent);
		}
	}

}
