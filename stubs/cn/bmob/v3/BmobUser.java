// Stand-in for the Bmob SDK (cn.bmob.v3): a user of the _User table; sign-up, login with password check, and the current user kept in the local backend folder.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobUser extends BmobObject {
	private String username;
	private String password;
	private String mobilePhoneNumber;
	private Boolean mobilePhoneNumberVerified;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobilePhoneNumber() {
		return mobilePhoneNumber;
	}

	public void setMobilePhoneNumber(String mobilePhoneNumber) {
		this.mobilePhoneNumber = mobilePhoneNumber;
	}

	public void setMobilePhoneNumberVerified(Boolean verified) {
		this.mobilePhoneNumberVerified = verified;
	}

	String password() {
		return password;
	}

	public static <T> T getCurrentUser(Class<T> type) {
		return LocalCloud.currentUser(type);
	}

	public static void logOut() {
		LocalCloud.logOut();
	}

	public <T> void signUp(final SaveListener<T> listener) {
		BmobException error = null;
		try {
			LocalCloud.signUp(this);
		} catch (BmobException e) {
			error = e;
		}
		final BmobException e = error;
		LocalCloud.post(new Runnable() {
			@SuppressWarnings("unchecked")
			public void run() {
				listener.done(e == null ? (T) BmobUser.this : null, e);
			}
		});
	}

	public <T> void login(final SaveListener<T> listener) {
		Object user = null;
		BmobException error = null;
		try {
			user = LocalCloud.login(this);
		} catch (BmobException e) {
			error = e;
		}
		final Object u = user;
		final BmobException e = error;
		LocalCloud.post(new Runnable() {
			@SuppressWarnings("unchecked")
			public void run() {
				listener.done((T) u, e);
			}
		});
	}
}
