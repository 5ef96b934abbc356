/*
 * Reports an upload's result: a URL on success or when already stored, otherwise failure.
 */
package com.ww.phone.util.upload;

public interface UploadCallBack {

	public void success(String url);
	
	public void onFail();
	
	public void onExist(String url);

}
