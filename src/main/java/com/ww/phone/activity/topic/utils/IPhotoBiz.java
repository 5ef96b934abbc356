package com.ww.phone.activity.topic.utils;

import java.util.List;

/**
 * Description: 压缩图片 上传图片接口<br/>
 * 
 * 
 */
public interface IPhotoBiz {
	/**
	 * 压缩图片
	 * 
	 * @param imagePath
	 *            图片路径
	 * @param listener
	 */
	public void compressImage(final List<String> imagePath,final OnCompressListener listener);

	/**
	 * 上传图片
	 * 
	 * @param url
	 *            服务端上传图片的地址
	 * @param imagePath
	 *            要上传到服务端图片的路径
	 * @param listener
	 *            上传图片的状态回调
	 */
	public void postImage(String url, List<String> imagePath,
			final OnRequestSendListener listener);
}
