/*
 * Holds one slide's image url and its content text, handed back to the click listener in
 * CycleViewPager.
 */
package com.ww.core.widget.viewpage.slide;

/**
 * 轮播图一项: 图片地址与内容
 */
public class ADInfo {
	private String url;
	private String content;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
