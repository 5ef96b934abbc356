package com.ww.tx;

public final class R {
	public static final class drawable {
		/**
		 * native圆角背景框
		 */
		public static final int background_circle = 0x7f020009;
		/**
		 * 开屏角标
		 */
		public static final int gdt_splash_logo = 0x7f020051;
		/**
		 * 开屏背景图片
		 */
		public static final int splash_holder = 0x7f020106;
	}

	public static final class id {
		public static final int app_logo = 0x7f0b019c;
		/**
		 * native 下载按钮
		 */
		public static final int btn_download = 0x7f0b0148;
		/**
		 * 分割线
		 */
		public static final int divider = 0x7f0b003b;
		/**
		 * native 应用图标
		 */
		public static final int img_logo = 0x7f0b0143;

		public static final int img_poster = 0x7f0b0147;
		public static final int loadNative = 0x7f0b0017;
		/**
		 * native 添加上的容器
		 */
		public static final int nativeADContainer = 0x7f0b0016;
		public static final int showNative = 0x7f0b0018;
		/**
		 * 开屏 SKIP
		 */
		public static final int skip_view = 0x7f0b019e;
		/**
		 * 开屏容器
		 */
		public static final int splash_container = 0x7f0b019d;
		public static final int splash_holder = 0x7f0b019f;

		public static final int text_desc = 0x7f0b0145;
		public static final int text_name = 0x7f0b0144;
		/**
		 * native 下载状态
		 */
		public static final int text_status = 0x7f0b0146;
	}

	public static final class layout {
		public static final int activity_gdtnativead_demo = 0x7f030001;
		/**
		 * NativeAd
		 */
		public static final int nativelistitem = 0x7f03007f;
		/**
		 * 开屏使用的广告布局
		 */
		public static final int tx_splash = 0x7f0300ac;
	}

	public static final class string {
		/**
		 * 开屏跳过文本
		 */
		public static final int click_to_skip = 0x7f090118;
		/**
		 * 看准广告
		 */
		public static final int gdtslogan = 0x7f090117;
		public static final int tx_appid = 0x7f090119;
		public static final int tx_bannerid = 0x7f09011b;
		/**
		 * 原生广告位ID
		 */
		public static final int tx_nativeid = 0x7f09011c;
		public static final int tx_splashid = 0x7f09011a;
		/**
		 * 插屏广告位ID
		 */
		public static final int tx_spotid = 0x7f09011d;
	}

	public static final class xml {
		public static final int gdt_file_path = 0x7f050000;
	}
}
