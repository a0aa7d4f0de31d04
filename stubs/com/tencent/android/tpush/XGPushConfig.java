/* Stand-in for the push service's SDK (a push service is not rebuilt): the token handed out by registerPush. */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("xgpush", Context.MODE_PRIVATE);
	}

	/** The token of this install, or "" before it registered. */
	public static String getToken(Context context) {
		return prefs(context).getString("token", "");
	}

	/**
	 * Always 0 here; the real SDK returns the configured access ID.
	 */
	public static long getAccessId(Context context) {
		return 0;
	}

	public static String getAccessKey(Context context) {
		return "";
	}
}
