// Stand-in for the Bmob SDK (cn.bmob.v3): set-up of the local backend (its table folder) and the server clock (this machine's).
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.QueryListener;

public class Bmob {

	public static void initialize(Context context, String appId) {
		LocalCloud.init(context);
	}

	public static void getServerTime(final QueryListener<Long> listener) {
		final long seconds = System.currentTimeMillis() / 1000;
		LocalCloud.post(new Runnable() {
			public void run() {
				listener.done(seconds, null);
			}
		});
	}
}
