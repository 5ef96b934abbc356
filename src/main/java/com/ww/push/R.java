package com.ww.push;

public final class R {
	public static final class string {
		/**
		 * 极光推送 KEY_APP
		 */
		public static final int jpush_key = 0x7f09011f;
		/**
		 * 极光推送包名
		 */
		public static final int jpush_pkg = 0x7f09011e;
	}

	public static final class style {
		public static final int MyDialogStyle = 0x7f0a001d;
	}
}
