// Stand-in for JPush's push API client (cn.jpush.api.JPushClient, the REST service api.jpush.cn/v3/push).
// No outside service: a push (v3 payload JSON) whose audience is "all" or names a tag this device set
// is delivered to it by cn.jpush.android.api.JPushInterface; any other push is only logged.
package cn.jpush.api;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushClient {

	public JPushClient(String masterSecret, String appKey) {
	}

	public void sendPush(String payload) throws JSONException {
		JSONObject p = new JSONObject(payload);
		JSONObject android = p.getJSONObject("notification").getJSONObject("android");
		String alert = android.optString("alert");
		Set<String> tags = JPushInterface.deviceTags();
		boolean forDevice = tags != null && "all".equals(p.opt("audience"));
		JSONArray to = p.opt("audience") instanceof JSONObject ? p.getJSONObject("audience").optJSONArray("tag") : null;
		for (int i = 0; to != null && tags != null && i < to.length(); i++) {
			forDevice |= tags.contains(to.getString(i));
		}
		if (forDevice) {
			JSONObject extras = android.optJSONObject("extras");
			JPushInterface.deliverToDevice(android.optString("title"), alert, extras == null ? null : extras.toString());
		} else {
			Log.i("JPush", "push to " + p.opt("audience") + " (not this device): " + alert);
		}
	}
}
