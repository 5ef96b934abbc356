package com.ww.phone.activity.topic.utils;

import java.util.Map;

/**
 * Description: 请求发送接口，回调之后,上层可以根据状态更新UI<br/>
 * 
 * 
 */
public interface OnRequestSendListener {
	/**
	 * 请求回调成功的接口
	 */
	void OnRequestSend(int statusCode, String result, Map<String, String> params);
}
