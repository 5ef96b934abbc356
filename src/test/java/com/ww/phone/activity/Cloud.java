package com.ww.phone.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.util.TimeUtils;
import com.ww.phone.bean.T_User;

/** Test helpers: rows through the backend stand-in, users, the main looper. */
public class Cloud {
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles until the condition holds (work done on other threads), at most 5 s. */
	public static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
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

	/** A user with a full profile; a member when vip. */
	public static T_User profile(String name, boolean vip) {
		T_User u = new T_User();
		u.setUsername(name);
		u.setPassword("pw");
		u.setNick(name);
		u.setAvatar("http://127.0.0.1:1/" + name + ".png");
		u.setDesc("desc " + name);
		u.setWxh("wx_" + name);
		u.setMobilePhoneNumber("138" + (10000000 + Math.abs(name.hashCode() % 10000000)));
		if (vip)
			u.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(), 30));
		return u;
	}

	/** Signs up (and so signs in) the user. */
	public static T_User signUp(T_User u) {
		u.signUp(new SaveListener<T_User>() {
			public void done(T_User x, BmobException e) {
			}
		});
		idle();
		return BmobUser.getCurrentUser(T_User.class);
	}

	public static T_User user(String name, boolean vip) {
		return signUp(profile(name, vip));
	}

	public static String next(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getShortClassName();
	}

	/** The list's own adapter (under any header/footer wrapper). */
	public static android.widget.ListAdapter adapter(Activity a, int listId) {
		android.widget.ListAdapter ad = ((ListView) a.findViewById(listId)).getAdapter();
		return ad instanceof android.widget.HeaderViewListAdapter
				? ((android.widget.HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
	}

	/** Clicks view id in row position of the list. */
	public static void click(Activity a, int listId, int position, int id) {
		ListView l = (ListView) a.findViewById(listId);
		adapter(a, listId).getView(position, null, l).findViewById(id).performClick();
		idle();
	}

	/** Answers the picker GalleryFinal opened with the given files (as the device's picker would). */
	public static void pick(java.io.File... files) {
		Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity picker = org.robolectric.Robolectric
				.buildActivity(cn.finalteam.galleryfinal.PhotoPickActivity.class, open).setup().get();
		Intent data = new Intent();
		android.content.ClipData clip = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(files[0]));
		for (int i = 1; i < files.length; i++)
			clip.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(files[i])));
		data.setClipData(clip);
		shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, data);
		try {
			await(picker::isFinishing);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A small picture file. */
	public static java.io.File png(java.io.File dir, String name) throws Exception {
		java.io.File f = new java.io.File(dir, name);
		android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
		java.io.FileOutputStream out = new java.io.FileOutputStream(f);
		b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	/** Points uploads at the stand-in upload server (one per class loader); answers its base URL. */
	public static String uploads() throws Exception {
		java.io.File dir = new java.io.File(System.getProperty("java.io.tmpdir"), "promo-uploads");
		dir.mkdirs();
		int port = standin.UploadServer.start(0, dir).port();
		System.setProperty("upload.host", "127.0.0.1:" + port);
		return "http://127.0.0.1:" + port;
	}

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
}
