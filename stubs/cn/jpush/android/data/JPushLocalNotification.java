// Stand-in for JPush's local notification (cn.jpush.android.data.JPushLocalNotification): the members
// the app sets; cn.jpush.android.api.JPushInterface.addLocalNotification delivers it at once.
package cn.jpush.android.data;

public class JPushLocalNotification {
	private String title;
	private String content;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
