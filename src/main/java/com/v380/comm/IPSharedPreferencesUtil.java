/*
 * Same preference access as SharedPreferencesUtil, but in the "device_ip" file, keyed by the
 * device ID as text.
 */
package com.v380.comm;

import android.content.Context;

/**
 * The last LAN IP seen for each device, stored under its ID.
 */
public class IPSharedPreferencesUtil extends SharedPreferencesUtil {

	public IPSharedPreferencesUtil(Context context) {
		super(context, "device_ip");
	}
}
