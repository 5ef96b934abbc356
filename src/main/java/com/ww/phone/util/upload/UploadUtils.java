/*
 * Uploads one file as a single multipart/form-data POST over HttpURLConnection and reports
 * failures as strings instead of throwing.
 */
package com.ww.phone.util.upload;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class UploadUtils {

	private static final String LINE = "\r\n";

	/**
	 * Posts the file as multipart/form-data (field "file") and returns the server's answer:
	 * "success:<url>", "exist:<url>", or an error text when the upload fails.
	 */
	public static String uploadFile(File file, String url) {
		// A fresh random boundary for each request makes it unlikely that the separator matches
		// bytes inside the file.
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			// The part header is the opening boundary, a Content-Disposition naming the field and
			// the file's own name, a generic octet-stream type, then a blank line that separates
			// the headers from the file bytes.
			out.write(("--" + boundary + LINE
					+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE
					+ "Content-Type: application/octet-stream" + LINE + LINE).getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			// The leading CRLF ends the file bytes, and the boundary with a trailing "--" marks
			// the last part of the body.
			out.write((LINE + "--" + boundary + "--" + LINE).getBytes("UTF-8"));
			out.flush();
			out.close();
			int code = conn.getResponseCode();
			// Any status other than 200 returns "error:" plus the code, for example "error:500",
			// without reading the response body.
			if (code != HttpURLConnection.HTTP_OK) {
				return "error:" + code;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			while ((n = is.read(buf)) != -1) {
				answer.write(buf, 0, n);
			}
			is.close();
			// The response is collected with the same buffer, decoded as UTF-8 and trimmed, so
			// trailing newlines do not reach the caller.
			return answer.toString("UTF-8").trim();
		} catch (Exception e) {
			e.printStackTrace();
			// The exception's message is appended as is, so an exception without a message yields
			// "error:null".
			return "error:" + e.getMessage();
		} finally {
			if (conn != null) {
				// The connection is released on every path, including the early returns.
				conn.disconnect();
			}
		}
	}
}
