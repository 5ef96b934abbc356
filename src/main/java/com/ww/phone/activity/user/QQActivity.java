/*
 * Signs the current user in through QQ via the UMeng share SDK and links the QQ profile to the
 * signed-in Bmob user. onCreate needs network access and the QQ app, and starts the platform-info
 * request with authListener. The SDK reports its result through onActivityResult, which must be
 * forwarded to it. On success the listener fills in the user's fields and hands the user to
 * UserHttp.addQQ.
 */
package com.ww.phone.activity.user;

import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.Window;

import cn.bmob.v3.BmobUser;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ww.core.activity.MyActivity;
import com.ww.core.util.DeviceUtil;
import com.ww.core.util.Logger;
import com.ww.core.util.StringUtils;
import com.ww.phone.activity.user.http.UserHttp;
import com.ww.phone.bean.T_User;

import java.util.Map;

public class QQActivity  extends MyActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(DeviceUtil.checkNet(this)){
			if(checkPackageInstalled("com.tencent.mobileqq")){
				UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
			}else{
				showMessage("请先安装QQ");
				finish();
			}
		}else{
			finish();
		}
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException when no package has that name, so the flag turns
	 * false only in that case.
	 */
	private boolean checkPackageInstalled(String packageName) {  
		boolean flag = true;
	    try {  
	        getPackageManager().getPackageInfo(packageName, 0);  
	    } catch (NameNotFoundException e) { 
	    	flag = false;
	        e.printStackTrace();  
	    }  
	    return flag;  
	}
	
	public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        	// The openid always replaces the username, but the name and profile image are used
        	// only when the user has no nick or avatar yet. This keeps values the user already
        	// set. Keys other than these three are ignored.
        	T_User user = BmobUser.getCurrentUser(T_User.class);
        	for (String key : data.keySet()) {                
                if ("openid".equals(key)) {
                	user.setUsername(data.get(key));
                } else if ("name".equals(key)) {
                    if(StringUtils.isEmpty(user.getNick())){
                    	user.setNick(data.get(key));
                    }
                }else if ("profile_image_url".equals(key)) {
                	if(StringUtils.isEmpty(user.getAvatar())){
                		user.setAvatar(data.get(key));
                	}
                }
            }
        	
        	// The flag is stored as the string "true", not as a boolean.
        	user.setQq("true");
        	UserHttp.addQQ(QQActivity.this, user);
        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        	showMessage("登录失败，请重试");
        	Logger.info(t.getMessage()+"===========5555555555");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        	finish();
        }
	};

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info("onActivityResult===================="); 
	    // Without this forwarding the SDK never sees the QQ app's reply, so authListener would
	    // never be called.
	    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 // Frees the SDK resources held for this activity once it is gone.
		 UMShareAPI.get(this).release();
	}
}
