// Stand-in for the Bmob SDK (cn.bmob.v3): SMS codes; the code is kept and written to the log (as the SMS would carry it).
package cn.bmob.v3;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import android.util.Log;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobSMS {
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static final SecureRandom random = new SecureRandom();
	private static int smsId;

	public static void requestSMSCode(String phone, String template, final QueryListener<Integer> listener) {
		String code = String.format("%06d", random.nextInt(1000000));
		final int id;
		synchronized (codes) {
			codes.put(phone, code);
			id = ++smsId;
		}
		Log.i("BmobSMS", "SMS to " + phone + " (" + template + "): " + code);
		LocalCloud.post(new Runnable() {
			public void run() {
				listener.done(id, null);
			}
		});
	}

	public static void verifySmsCode(String phone, String code, UpdateListener listener) {
		boolean ok;
		synchronized (codes) {
			ok = code != null && code.equals(codes.get(phone));
			if (ok)
				codes.remove(phone);
		}
		LocalCloud.answer(listener, ok ? null : new BmobException(207, "code error."));
	}
}
