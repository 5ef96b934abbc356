/*
 * Binds template rows for picking a starting design, where each row's use button decides which
 * editor to open. Signed-out users are sent to login, and a template titled "自定义" opens
 * DiyEditActivity. A template marked vip "true" goes through check, and any other opens
 * AdvEditActivity, each with the template HTML as the "html" extra. check asks the Bmob server for
 * the current time and compares it with the user's membership end date before allowing a VIP
 * template.
 */
package com.ww.phone.activity.adv.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.SharedHelper;
import com.ww.core.widget.DetailView;
import com.ww.core.widget.dialog.MsgDialog;
import com.ww.phone.R;
import com.ww.phone.activity.adv.AdvEditActivity;
import com.ww.phone.activity.adv.DiyEditActivity;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.activity.user.UserUpdateActivity;
import com.ww.phone.bean.T_Moudel;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.PayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 基础适配器
 */
public class MoudelAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<T_Moudel> data;

    public List<T_Moudel> getData() {
	return data;
    }

    public void setData(List<T_Moudel> data) {
	this.data = data;
    }

    public MoudelAdapter(Activity activity, List<T_Moudel> basicList) {
	this.activity = activity;
	this.data = basicList;
    }

    @Override
    public int getCount() {
	return data.size();
    }

    @Override
    public T_Moudel getItem(int position) {
	return data.get(position);
    }

    @Override
    public long getItemId(int position) {
	// Always 0, so row ids carry no meaning for this list.
	return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	ViewHolder holder;
	if (convertView == null) {
	    holder = new ViewHolder();
	    inflater = LayoutInflater.from(activity);
	    convertView = inflater.inflate(R.layout.adv_moudel_item, parent, false);
	    holder.name = (DetailView) convertView.findViewById(R.id.content);
	    holder.sc = (TextView) convertView.findViewById(R.id.sc);
	    holder.bj = (TextView) convertView.findViewById(R.id.bj);
	    holder.sy = (TextView) convertView.findViewById(R.id.sy);
	    holder.title = (TextView) convertView.findViewById(R.id.iv);
	    // Templates offer no delete action, so the sc button is hidden once when the row is
	    // inflated and stays hidden on reuse.
	    holder.sc.setVisibility(View.GONE);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}
	holder.name.setText(data.get(position).getHtml());
	holder.title.setText(data.get(position).getTitle());
	// The listener is set again on every bind because a recycled row may now show a different
	// position.
	holder.sy.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		T_User user = BmobUser.getCurrentUser(T_User.class);
		if (user == null) {
		    activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
		    if ("自定义".equals(data.get(position).getTitle())) {
			Intent in = new Intent(activity, DiyEditActivity.class);
			in.putExtra("html", data.get(position).getHtml());
			activity.startActivity(in);
		    } else {
			if ("true".equals(data.get(position).getVip())) {
			    // 需要判断会员的
			    check(data.get(position));
			}else{
			    Intent in = new Intent(activity, AdvEditActivity.class);
			    in.putExtra("html", data.get(position).getHtml());
			    activity.startActivity(in);
			}
		    }
		}
	    }
	});
	return convertView;
    }

    public void check(final T_Moudel moudel) {
	// Offline, the click has no effect and no message is shown.
	if (DeviceUtil.checkNet(activity)) {
	    Bmob.getServerTime(new QueryListener<Long>() {

		@Override
		public void done(Long time, BmobException e) {
		    if (e == null) {
			// Stored int keyed by the app version code; when it is 0, a user whose end date has
			// passed may still open the template.
			int value = new SharedHelper(activity).getInt(DeviceUtil.getVersionCode(activity) + "");
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			// Bmob returns server time in seconds, hence the multiplication by 1000 for Date's
			// milliseconds; the check uses server time rather than the device clock.
			String today = formatter.format(new Date(time * 1000L));
			String endDate = BmobUser.getCurrentUser(T_User.class).getEndDate();
			if (endDate != null) {
			    // Stripping dashes turns a yyyy-MM-dd end date into an eight-digit yyyyMMdd
			    // number, so integer order matches calendar order and membership still counts on
			    // its last day.
			    if (Integer.parseInt(endDate.replace("-", ""))>=Integer.parseInt(today)) {
				Intent in = new Intent(activity, AdvEditActivity.class);
				in.putExtra("html", moudel.getHtml());
				activity.startActivity(in);
			    } else {
				if (value == 0) {
				    Intent in = new Intent(activity, AdvEditActivity.class);
				    in.putExtra("html", moudel.getHtml());
				    activity.startActivity(in);
				} else {
				    PayUtils.toPrice(activity,"此模板需要会员才可以使用");
				}
			    }
			} else {
			    // A user with no end date is sent to the profile update screen with the membership
			    // message shown.
			    activity.startActivity(new Intent(activity, UserUpdateActivity.class));
			    MsgDialog.show(activity, "此模板需要会员才可以使用");
			}
		    } else {
			Logger.info(e.getErrorCode() + "-=-=-=" + e.getMessage());
			MsgDialog.show(activity, "验证会员信息失败，请重试或者联系客服");
		    }

		}
	    });
	}
    }

    public static class ViewHolder {
	DetailView name;
	TextView title;
	TextView sc;
	TextView bj;
	TextView sy;
    }
}
