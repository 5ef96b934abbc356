// Stand-in for Umeng share SDK's ShareAction: opens no UI, logs the share and reports it to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
	private final Handler main = new Handler(Looper.getMainLooper());
	private SHARE_MEDIA[] displayList;
	private ShareBoardlistener boardListener;
	private UMWeb media;
	private SHARE_MEDIA platform;
	private UMShareListener callback;

	public ShareAction(Activity activity) {
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		displayList = list;
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
		boardListener = listener;
		return this;
	}

	public ShareAction withMedia(UMWeb web) {
		media = web;
		return this;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		callback = listener;
		return this;
	}

	/** The board is "tapped" at once: its listener gets the set platform, else the first one listed. */
	public void open() {
		if (boardListener == null) {
			share();
			return;
		}
		final SHARE_MEDIA chosen = platform != null ? platform
				: (displayList != null && displayList.length > 0 ? displayList[0] : SHARE_MEDIA.GENERIC);
		main.post(new Runnable() {
			@Override
			public void run() {
				boardListener.onclick(chosen.toSnsPlatform(), chosen);
			}
		});
	}

	public void share() {
		final SHARE_MEDIA target = platform != null ? platform : SHARE_MEDIA.GENERIC;
		Log.d("ShareAction", "share to " + target + ": " + media);
		if (callback == null) {
			return;
		}
		main.post(new Runnable() {
			@Override
			public void run() {
				callback.onStart(target);
				callback.onResult(target);
			}
		});
	}

	public void close() {
		main.removeCallbacksAndMessages(null);
	}
}
