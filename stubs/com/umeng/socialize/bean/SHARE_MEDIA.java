// Stand-in for Umeng share SDK's SHARE_MEDIA: the platforms the app names.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
	GENERIC, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, MORE, SMS, EMAIL, FLICKR, FOURSQUARE, TUMBLR, POCKET,
	PINTEREST, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE;

	public SnsPlatform toSnsPlatform() {
		return new SnsPlatform(this);
	}
}
