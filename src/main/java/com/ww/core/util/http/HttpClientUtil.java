/*
 * Posts form-encoded parameters on a new background thread for each call and reports the outcome
 * on the main thread through the xUtils RequestCallBack. post encodes params as key=value pairs
 * joined by & and writes them as the request body. Any status of 300 or above is a failure. A
 * successful body is read in full as UTF-8 and passed to onSuccess. Every exception, including the
 * status failure, reaches onFailure as an HttpException.
 */
package com.ww.core.util.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 表单 POST, 结果在主线程回调
 */
public class HttpClientUtil {
	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread calls post.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static void post(final String url, final Map<String, String> params, final RequestCallBack<String> callBack) {
		new Thread(new Runnable() {
			public void run() {
				try {
					StringBuilder body = new StringBuilder();
					// params must not be null; null values are sent as empty, e.g. {a=1, b=null}
					// gives a=1&b=.
					for (Map.Entry<String, String> e : params.entrySet()) {
						if (body.length() > 0) {
							body.append('&');
						}
						body.append(URLEncoder.encode(e.getKey(), "utf-8")).append('=')
								.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "utf-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(15000);
					// Connecting may take up to 15 s, and each read up to 30 s.
					conn.setReadTimeout(30000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("utf-8"));
					out.close();
					int code = conn.getResponseCode();
					// Redirects count as failures too, e.g. a 302 response gives "HTTP 302".
					if (code >= 300) {
						throw new HttpException("HTTP " + code);
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] b = new byte[4096];
					int n;
					while ((n = in.read(b)) > 0) {
						buf.write(b, 0, n);
					}
					in.close();
					final String result = buf.toString("utf-8");
					handler.post(new Runnable() {
						public void run() {
							callBack.onSuccess(new ResponseInfo<String>(result));
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							// Non-HTTP exceptions are wrapped; the message argument is "null" when
							// the exception has none.
							callBack.onFailure(e instanceof HttpException ? (HttpException) e : new HttpException(e),
									String.valueOf(e.getMessage()));
						}
					});
				}
			}
		}).start();
	}
}
