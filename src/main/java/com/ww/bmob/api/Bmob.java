/*
 * Sends read-only table queries to a Bmob REST endpoint and returns the raw response body as a
 * string. initBmob stores the application id and REST key in static fields, and every later find
 * call sends them as headers, so initBmob must run first. find builds the query URL, performs a
 * blocking GET and turns any failure into a small JSON error object instead of throwing.
 */
package com.ww.bmob.api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Bmob REST API client: GET {base}/1/classes/{table} with the app's keys in the headers.
 * The base URL is the system property bmob.rest.url (default the Bmob service).
 */
public class Bmob {
	/**
	 * This property is read on every find call, so a change takes effect with the next request.
	 */
	public static final String URL_PROPERTY = "bmob.rest.url";
	private static final String DEFAULT_URL = "https://api2.bmob.cn";
	private static String appId;
	private static String restKey;

	public static void initBmob(String appId, String restKey) {
		Bmob.appId = appId;
		Bmob.restKey = restKey;
	}

	/**
	 * Rows of a table matching a where JSON.
	 * 
	 * @return the body of the answer, {"results":[...]}, or {"code":..,"error":..} on failure
	 */
	public static String find(String table, String where, int skip, int limit, String order) {
		HttpURLConnection conn = null;
		try {
			StringBuilder url = new StringBuilder(System.getProperty(URL_PROPERTY, DEFAULT_URL));
			// Only where is URL-encoded, and table is appended as given. A null where makes encode
			// throw, which yields the error JSON.
			url.append("/1/classes/").append(table).append("?where=").append(URLEncoder.encode(where, "UTF-8"));
			// A zero or negative skip or limit leaves that parameter out of the URL.
			if (skip > 0)
				url.append("&skip=").append(skip);
			if (limit > 0)
				url.append("&limit=").append(limit);
			if (order != null && order.length() > 0)
				url.append("&order=").append(URLEncoder.encode(order, "UTF-8"));
			conn = (HttpURLConnection) new URL(url.toString()).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("X-Bmob-Application-Id", appId);
			conn.setRequestProperty("X-Bmob-REST-API-Key", restKey);
			conn.setRequestProperty("Content-Type", "application/json");
			int code = conn.getResponseCode();
			// Error statuses are read from the error stream so the caller still receives the body;
			// that stream can be null, which gives an empty string.
			InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
				in.close();
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			try {
				// String.valueOf turns a null message into the text "null".
				return new JSONObject().put("code", -1).put("error", String.valueOf(e.getMessage())).toString();
			} catch (Exception je) {
				// This fallback is used if building the error JSON itself fails.
				return "{\"code\":-1}";
			}
		} finally {
			// disconnect runs on every path, including the error returns.
			if (conn != null)
				conn.disconnect();
		}
	}
}
