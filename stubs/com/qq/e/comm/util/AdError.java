// Stand-in for Tencent GDT ads AdError.
package com.qq.e.comm.util;

public class AdError {
	private final int code;
	private final String msg;

	public AdError(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getErrorCode() {
		return code;
	}

	public String getErrorMsg() {
		return msg;
	}

	/** What every stand-in ad request answers. */
	public static AdError noAd() {
		return new AdError(5004, "no ad (local stand-in serves none)");
	}
}
