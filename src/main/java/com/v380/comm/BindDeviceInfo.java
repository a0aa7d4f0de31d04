/*
 * Joins a device's ID, password and name with the IP stored for that ID.
 */
package com.v380.comm;

import android.content.Context;

import com.ralnoto.sdk.custom.DeviceInfo;

/**
 * Builds the SDK's DeviceInfo of a saved device, with the LAN IP last seen for it.
 */
public class BindDeviceInfo {

	private final Context context;

	public BindDeviceInfo(Context context) {
		this.context = context;
	}

	/**
	 * id must parse as an int, or NumberFormatException is thrown; an ID with no stored IP gets
	 * "".
	 */
	public DeviceInfo getDeviceInfo(String id, String pwd, String name) {
		return new DeviceInfo(Integer.parseInt(id), name, pwd,
				new IPSharedPreferencesUtil(context).getAttribute(id));
	}
}
