package com.ww.bmob;

public final class R {
	public static final class string {
		public static final int findversion = 0x7f09006a;
	}
}
