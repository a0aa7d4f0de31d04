/* Stand-in for the push service's SDK (a push service is not rebuilt): registration hands out a token for this install. */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {

	/**
	 * Calls back at once; the real SDK calls back asynchronously.
	 */
	public static void registerPush(Context context, XGIOperateCallback callback) {
		String token = XGPushConfig.getToken(context);
		if ("".equals(token)) {
			token = UUID.randomUUID().toString();
			XGPushConfig.prefs(context).edit().putString("token", token).commit();
		}
		callback.onSuccess(token, 0);
	}
}
