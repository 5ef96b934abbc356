/*
 * Callback pair receiving either the fetched text or a bare failure.
 */
package com.ww.core.util.http;

/**
 * ZhuaQuHttp 抓取结果回调 (主线程)
 */
public interface ZhuaQuListener {
	void success(String str);

	void fail();
}
