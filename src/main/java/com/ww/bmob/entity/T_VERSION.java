/*
 * Holds one release record stored in Bmob: an integer code, a name, description text, a channel
 * tag, a package name, a force flag and a download location. The download location is either a
 * plain url string or an uploaded BmobFile. Callers read it through getUrl rather than either
 * field directly.
 */
package com.ww.bmob.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

import com.ww.core.util.StringUtils;

public class T_VERSION extends BmobObject {
	private String url;
	private String TAG;
    private int ROW_CODE;
    private String ROW_NAME;
    private String ROW_INFO;
    private BmobFile ROW_FILE_URL;
    private String PKG;
	private String force;

	public String getUrl() {
		// Uses the url string when it is non-empty, then the attached file's URL, and otherwise an
		// empty string.
		if(StringUtils.isNotEmpty(url)){
			return url;
		}else {
			if (ROW_FILE_URL != null)
				return ROW_FILE_URL.getFileUrl();
			else
				return "";
		}
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTAG() {
		return TAG;
	}
	public void setTAG(String tAG) {
		TAG = tAG;
	}
	public int getROW_CODE() {
		return ROW_CODE;
	}
	public void setROW_CODE(int rOW_CODE) {
		ROW_CODE = rOW_CODE;
	}
	public String getROW_NAME() {
		return ROW_NAME;
	}
	public void setROW_NAME(String rOW_NAME) {
		ROW_NAME = rOW_NAME;
	}
	public String getROW_INFO() {
		return ROW_INFO;
	}
	public void setROW_INFO(String rOW_INFO) {
		ROW_INFO = rOW_INFO;
	}

	public String getPKG() {
		return PKG;
	}

	public void setPKG(String PKG) {
		this.PKG = PKG;
	}

	public String getForce() {
		return force;
	}

	public void setForce(String force) {
		this.force = force;
	}
}
