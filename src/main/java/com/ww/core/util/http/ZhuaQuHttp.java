/*
 * Fetches a URL's text on a new thread through JsUtils and reports back through a Handler. A
 * SUCCESS message carrying the text calls success, while a null result or an exception sends FAIL
 * and calls fail. The listener is one static field that each run call replaces.
 */
package com.ww.core.util.http;

import android.os.Handler;
import android.os.Message;

public class ZhuaQuHttp {

	private static final int SUCCESS = 1;
	private static final int FAIL = 2;
	static ZhuaQuListener listener;
	
	public static void main(String[] args) {
	}

	/**
	 * 抓取给定url的内容
	 * */
	public static void run(final String url, ZhuaQuListener resultListener) {
		listener = resultListener;
		Runnable fetchRunnable = new Runnable() {

			@Override
			public void run() {
				try {
					String str = JsUtils.captureJavascript(url);
					if(str != null){
						Message msg = new Message();
						msg.what = SUCCESS;
						msg.obj = str;		
						mHandler.sendMessage(msg);
						
					}else {
						Message msg = new Message();
						msg.what = FAIL;
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.what = FAIL;
					mHandler.sendMessage(msg);
				}
			}
		};
		// 必须异步调用
		Thread fetchThread = new Thread(fetchRunnable);
		fetchThread.start();
	}

	
	
	
	/**
	 * It is built with no Looper argument, so it handles messages on the looper of the thread that
	 * first loaded this class.
	 */
	private static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				String content = (String) msg.obj;
				listener.success(content);
				break;
			case FAIL:
				listener.fail();
				break;
			default:
				break;
			}
		};
	};
	
	
}
