/*
 * Uploads one local file on a background thread to a fixed servlet, then passes the server's text
 * reply to an UploadCallBack on the UI thread.
 */
package com.ww.phone.util.upload;

import android.os.AsyncTask;

import com.ww.core.util.TimeUtils;

import java.io.File;

public class UploadFileTask extends AsyncTask<String, Void, String> {
	
	/**
	 * Built once when the class loads, so the year in the key stays fixed while the process runs.
	 */
	static String objectKey="wstglq/images/"+TimeUtils.getNowyear();
	public static String requestURL() {
		return "http://" + System.getProperty("upload.host", "203.0.113.10") + "/time/FileImageUploadServlet?objectKey="+objectKey;
	}
	UploadCallBack callBack;
	public UploadFileTask(UploadCallBack callBack) {
		this.callBack=callBack;
	}

	@Override
	protected void onPostExecute(String result) {
		// Replies are matched by prefix, so "success:a/b.jpg" passes "a/b.jpg" to success; any
		// other reply counts as failure.
		if (result.startsWith("success")) {
			callBack.success(result.replace("success:", ""));
		} else if (result.startsWith("exist")) {
			callBack.onExist(result.replace("exist:", ""));
		} else {
			callBack.onFail();
		}
		
	}
	
	
	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected String doInBackground(String...params ) {
		// params[0] must be the local path given to execute.
		File file = new File(params[0]);
		return UploadUtils.uploadFile(file, requestURL());
	}
	
	@Override
	protected void onProgressUpdate(Void... values) {
		
	}
	
}
