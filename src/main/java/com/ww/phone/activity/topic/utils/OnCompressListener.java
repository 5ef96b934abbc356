package com.ww.phone.activity.topic.utils;

import java.util.List;

/**
 * Description: 客户端压缩图片结果回调<br/>
 * 
 * 
 */
public interface OnCompressListener {
	/**
	 * 客户端压缩图片,成功的回调接口
	 */
	void onCompressed(int what, String msg, List<String> data);
}
