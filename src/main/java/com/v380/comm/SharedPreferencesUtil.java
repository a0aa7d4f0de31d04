/*
 * Wraps one SharedPreferences file, "config" by default or a named file for subclasses. Each write
 * commits at once, so a later read sees it.
 */
package com.v380.comm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class SharedPreferencesUtil {

	public static final String ISREFRESH = "isRefresh";
	// 锁屏密码，"" 表示不锁
	public static final String PWDEORD = "pwdeord";

	private final SharedPreferences sp;

	public SharedPreferencesUtil(Context context) {
		this(context, "config");
	}

	/**
	 * Subclasses choose their own file name through this constructor.
	 */
	protected SharedPreferencesUtil(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void addAttribute(String key, boolean value) {
		// commit writes synchronously; its boolean result is not checked.
		sp.edit().putBoolean(key, value).commit();
	}

	public void addAttribute(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	/** The stored text, or "" when nothing is stored. */
	public String getAttribute(String key) {
		return sp.getString(key, "");
	}
}
