/*
 * All constructors end in the five-argument one, and only getters follow, so an entry cannot
 * change once built.
 */
package com.ww.phone.activity.main.entity;

/**
 * A grid entry: icon, name, optional description, the screen it opens and whether that screen
 * needs a signed-in user. The three-argument form is used for the personal modules (my articles,
 * groups, ads, ...), whose screens read the current user, so it needs login.
 */
public class Moudel {

	private int icon;

	private String name;

	private String desc;

	/**
	 * The class of the screen to open, not an instance of it.
	 */
	private Class<?> activity;

	private boolean needLogin;

	public Moudel(int icon, String name, Class<?> activity) {
		this(icon, name, null, activity, true);
	}

	/**
	 * Lets a caller without a desc choose needLogin, unlike the three-argument form, which always
	 * passes true.
	 */
	public Moudel(int icon, String name, Class<?> activity, boolean needLogin) {
		this(icon, name, null, activity, needLogin);
	}

	public Moudel(int icon, String name, String desc, Class<?> activity, boolean needLogin) {
		this.icon = icon;
		this.name = name;
		this.desc = desc;
		this.activity = activity;
		this.needLogin = needLogin;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public Class<?> getActivity() {
		return activity;
	}

	public boolean isNeedLogin() {
		return needLogin;
	}
}
