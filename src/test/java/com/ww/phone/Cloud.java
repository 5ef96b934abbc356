package com.ww.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.ww.core.util.DeviceUtil;
import com.ww.core.util.SharedHelper;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.bean.T_User;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

/** Test rule: the backend stand-in's tables in a fresh folder, and small helpers to set up rows. */
public class Cloud extends TemporaryFolder {
	@Override
	protected void before() throws Throwable {
		super.before();
		System.setProperty("bmob.data", getRoot().getPath());
	}

	public static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles until cond holds (background work such as uploads), at most ~5 s. */
	public static void await(java.util.concurrent.Callable<Boolean> cond) throws Exception {
		for (int i = 0; i < 500 && !cond.call(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	public static <T extends BmobObject> T save(T row) {
		row.save(new SaveListener<String>() {
			public void done(String id, BmobException e) {
			}
		});
		idle();
		return row;
	}

	public static void update(BmobObject row) {
		row.update(new UpdateListener() {
			public void done(BmobException e) {
			}
		});
		idle();
	}

	/** Number of rows of a table. */
	public static <T> int count(Class<T> table) {
		final int[] n = { -1 };
		new cn.bmob.v3.BmobQuery<T>().count(table, new cn.bmob.v3.listener.CountListener() {
			public void done(Integer c, BmobException e) {
				n[0] = c;
			}
		});
		idle();
		return n[0];
	}

	/** Signs up (and so signs in) a user with this end date. */
	public static T_User user(String name, String endDate) {
		T_User u = new T_User();
		u.setUsername(name);
		u.setPassword("PASSWORD_PLACEHOLDER");
		u.setNick(name);
		u.setEndDate(endDate);
		u.signUp(new SaveListener<T_User>() {
			public void done(T_User x, BmobException e) {
			}
		});
		idle();
		return u;
	}

	/** The review flag read by the gates (0 and 2: review mode). */
	public static void open(int flag) {
		new SharedHelper(app()).setInt(DeviceUtil.getVersionCode(app()) + "", flag);
	}

	/** T_VALUE rows as the app keeps them locally: key, value pairs. */
	public static void values(String... kv) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < kv.length; i += 2)
			sb.append(i > 0 ? "," : "").append("{\"key\":\"").append(kv[i]).append("\",\"value\":\"").append(kv[i + 1]).append("\"}");
		new LocalDBHelper(app()).setValue("t_value", sb.append("]").toString());
	}
}
