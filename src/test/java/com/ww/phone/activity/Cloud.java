/*
 * Gives tests a fresh backend folder and short helpers that create rows and users and click
 * through screens. As a JUnit rule it points bmob.data at a new temporary folder before each test,
 * so every table is kept there as a JSON file. The static helpers call the Bmob API with listeners
 * that ignore errors, then drain the main looper with idle(), so the work each call queued has run
 * before they return. Helpers that need a user rely on the current user set by the last signUp or
 * login.
 */
package com.ww.phone.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.ww.core.util.TimeUtils;
import com.ww.phone.bean.T_User;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Test rule and helpers: the backend stand-in's tables in a fresh folder, rows, users, the main looper. */
public class Cloud extends TemporaryFolder {
	/**
	 * The folder only exists after super.before(), so the property is set after it; every table
	 * read or written later in the test lands in this folder.
	 */
	@Override
	protected void before() throws Throwable {
		super.before();
		System.setProperty("bmob.data", getRoot().getPath());
	}

	public static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Errors are dropped: a failed update leaves the row unchanged, and only the assertions that
	 * follow will notice.
	 */
	public static void update(BmobObject row) {
		row.update(new cn.bmob.v3.listener.UpdateListener() {
			public void done(BmobException e) {
			}
		});
		idle();
	}

	/** Signs up (and so signs in) a user with this end date. */
	public static T_User user(String name, String endDate) {
		T_User u = new T_User();
		u.setUsername(name);
		u.setPassword("pw");
		u.setNick(name);
		u.setEndDate(endDate);
		return signUp(u);
	}

	/** The review flag read by the gates (0 and 2: review mode). */
	public static void open(int flag) {
		// The key is the app's version code as text, for example "12" for version code 12, so the
		// flag applies only to the running version.
		new com.ww.core.util.SharedHelper(app()).setInt(com.ww.core.util.DeviceUtil.getVersionCode(app()) + "", flag);
	}

	/** T_VALUE rows as the app keeps them locally: key, value pairs. */
	public static void values(String... kv) {
		Pages.values(app(), kv);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles until the condition holds (work done on other threads), at most 5 s. */
	public static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Runs at most 500 rounds of a 10 ms sleep plus a looper drain, about 5 s in all. It
		// returns quietly when time runs out, so callers assert the condition themselves; a
		// condition that is already true returns at once.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	/** Runs during while the table can't be read, so its requests fail, then puts the table back. */
	public void failing(String table, Runnable during) {
		// Only one "aside" name is used, so calls must not nest.
		java.io.File file = new java.io.File(getRoot(), table + ".json"), aside = new java.io.File(getRoot(), "aside");
		file.renameTo(aside);
		// A directory under the table's file name makes reads of that table fail until it is
		// removed.
		file.mkdir();
		during.run();
		file.delete();
		aside.renameTo(file);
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
		// Gives each name an 11-digit number: a hash remainder of -1234567 becomes 1234567, plus
		// 10000000 is 11234567, so the number is "13811234567".
		u.setMobilePhoneNumber("138" + (10000000 + Math.abs(name.hashCode() % 10000000)));
		// A non-member gets no end date at all.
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
		// Returns the current user as BmobUser reports it, not u, so a failed sign-up leaves
		// whoever was signed in before.
		return me();
	}

	public static T_User user(String name, boolean vip) {
		return signUp(profile(name, vip));
	}

	public static T_User me() {
		return BmobUser.getCurrentUser(T_User.class);
	}

	public static void login(String name) {
		T_User u = new T_User();
		u.setUsername(name);
		u.setPassword("pw");
		u.login(new SaveListener<T_User>() {
			public void done(T_User x, BmobException e) {
			}
		});
		// Only the current user changes; nothing is returned, so callers read the user back with
		// me().
		idle();
	}

	/** Makes the signed-in user u a member until tomorrow. */
	public static void member(T_User u) {
		u.setEndDate(TimeUtils.getAfterDate(TimeUtils.getToday(), 1));
		u.update(new cn.bmob.v3.listener.UpdateListener() {
			public void done(BmobException e) {
			}
		});
		idle();
	}

	public static com.ww.phone.bean.T_MyArticle article(T_User u, String title) {
		com.ww.phone.bean.T_MyArticle t = new com.ww.phone.bean.T_MyArticle();
		t.setUser(u);
		t.setUserId(u.getObjectId());
		t.setTitle(title);
		t.setH5("http://127.0.0.1:1/" + title + ".html");
		// Every article starts at 5 reads, the baseline that later assertions compare against.
		t.setYdcs(5);
		return save(t);
	}

	/** Lets tab screens (ActivityGroup) start their children under Robolectric: sandbox-activity check off. */
	public static void tabHost() {
		ClassLoader cl = Cloud.class.getClassLoader();
		Class<?> flags = ReflectionHelpers.loadClass(cl, "com.android.sdksandbox.flags.Flags");
		Class<?> fakeType = ReflectionHelpers.loadClass(cl, "com.android.sdksandbox.flags.FakeFeatureFlagsImpl");
		Class<?> type = ReflectionHelpers.loadClass(cl, "com.android.sdksandbox.flags.FeatureFlags");
		// The fake is built around the current FEATURE_FLAGS, and only the sandbox-activity flag
		// is set on it, to false.
		Object fake = ReflectionHelpers.callConstructor(fakeType,
				ClassParameter.from(type, ReflectionHelpers.getStaticField(flags, "FEATURE_FLAGS")));
		ReflectionHelpers.callInstanceMethod(fake, "setFlag", ClassParameter.from(String.class,
				ReflectionHelpers.getStaticField(flags, "FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT")),
				ClassParameter.from(boolean.class, false));
		// Replacing the static field makes later flag reads in this sandbox see the fake.
		ReflectionHelpers.setStaticField(flags, "FEATURE_FLAGS", fake);
	}

	/** A pairing: cjr applied to fqr; zt its state. */
	public static com.ww.phone.bean.T_HuTuiTask task(T_User cjr, T_User fqr, String zt) {
		com.ww.phone.bean.T_HuTuiTask t = new com.ww.phone.bean.T_HuTuiTask();
		t.setCjr(cjr);
		t.setFqr(fqr);
		// Each side gets its own saved article, titled "c" or "f" plus the user name, for example
		// "ca" for user "a" and "fb" for user "b".
		t.setCjrArticle(article(cjr, "c" + cjr.getUsername()));
		t.setFqrArticle(article(fqr, "f" + fqr.getUsername()));
		t.setCjrsffx("0");
		t.setFqrsffx("0");
		t.setZt(zt);
		return save(t);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Installs a launchable app pkg (its activity pkg.Main). */
	public static ComponentName install(String pkg) {
		// The activity is named pkg.Main, so install("x.y") gives x.y.Main.
		ComponentName c = new ComponentName(pkg, pkg + ".Main");
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(c);
		// A MAIN and LAUNCHER filter makes the package show up as launchable to package-manager
		// queries.
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(c, launcher);
		return c;
	}

	public static String next(Activity a) {
		// Consumes the next started intent, so each call sees the following start. The short class
		// name is relative to the package, for example ".activity.user.LoginActivity".
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getShortClassName();
	}

	/** The list's own adapter (under any header/footer wrapper). */
	public static android.widget.ListAdapter adapter(Activity a, int listId) {
		android.widget.ListAdapter ad = ((ListView) a.findViewById(listId)).getAdapter();
		// Unwrapping keeps positions on data rows, since header and footer views are not counted.
		return ad instanceof android.widget.HeaderViewListAdapter
				? ((android.widget.HeaderViewListAdapter) ad).getWrappedAdapter() : ad;
	}

	/** Clicks view id in row position of the list. */
	public static void click(Activity a, int listId, int position, int id) {
		ListView l = (ListView) a.findViewById(listId);
		// getView with a null convertView builds a fresh row, so the click needs no laid-out list
		// and goes to that new row, not to one on screen.
		adapter(a, listId).getView(position, null, l).findViewById(id).performClick();
		idle();
	}

	/** Answers the picker GalleryFinal opened with the given files (as the device's picker would). */
	public static void pick(java.io.File... files) {
		// The picker's launch is read from the application's queue of started activities, so
		// nothing else may start an activity between the click and this call.
		Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity picker = org.robolectric.Robolectric
				.buildActivity(cn.finalteam.galleryfinal.PhotoPickActivity.class, open).setup().get();
		Intent data = new Intent();
		// files must hold at least one file; the first becomes the clip's first item and the rest
		// are appended in order.
		android.content.ClipData clip = android.content.ClipData.newRawUri("", android.net.Uri.fromFile(files[0]));
		for (int i = 1; i < files.length; i++)
			clip.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(files[i])));
		data.setClipData(clip);
		// The picker gets the result of its own started request, as if the device's picker had
		// answered.
		shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, data);
		try {
			// await is declared to throw Exception, so any failure is rethrown unchecked and pick
			// needs no throws clause.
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
		// The folder sits under the JVM temp dir and is shared by every test that calls this.
		java.io.File dir = new java.io.File(System.getProperty("java.io.tmpdir"), "promo-uploads");
		dir.mkdirs();
		int port = standin.UploadServer.start(0, dir).port();
		// upload.host carries the chosen port to the app; the returned base URL lets tests look
		// for it in saved HTML.
		System.setProperty("upload.host", "127.0.0.1:" + port);
		return "http://127.0.0.1:" + port;
	}

	/** The stored rows of a table, as the backend holds them. */
	public static java.util.List<com.google.gson.JsonObject> rows(String table) {
		try {
			// The checked BmobException is rethrown unchecked, so callers need no throws clause.
			return cn.bmob.v3.LocalCloud.find(table, new com.google.gson.JsonObject(), null, 0, -1, null);
		} catch (BmobException e) {
			throw new RuntimeException(e);
		}
	}

	public static <T> int count(Class<T> table) {
		// A one-element array lets the anonymous listener write the result; it stays -1 if the
		// callback has not run when idle() returns.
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
