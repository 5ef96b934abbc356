package com.ww.phone.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
 * 类名 WXEntryActivity.java</br>
 * 类描述 微信登录回调包名需为“当前包名”+.wxapi</br>
 */
public class WXEntryActivity extends WXCallbackActivity {
}
