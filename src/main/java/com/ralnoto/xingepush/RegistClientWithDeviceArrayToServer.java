/*
 * Sends the comma-separated IDs of every row in DatabaseManager to the alarm server's "/devices"
 * path, unless a newer thread ID has since been handed out through
 * LocalDefines.nClientDeviceSettingThreadID.
 */
package com.ralnoto.xingepush;

import android.content.Context;

import com.ralnoto.db.DatabaseManager;
import com.ralnoto.sdk.custom.DeviceInfo;
import com.v380.v380.LocalDefines;

/**
 * Sends the push token and the saved device IDs to the alarm server. Gives up when a newer one started.
 */
public class RegistClientWithDeviceArrayToServer extends Thread {

	private final int nThreadID;

	public RegistClientWithDeviceArrayToServer(Context context, int nThreadID) {
		this.nThreadID = nThreadID;
	}

	@Override
	public void run() {
		if (nThreadID != LocalDefines.nClientDeviceSettingThreadID) {
			return;
		}
		StringBuilder ids = new StringBuilder();
		for (DeviceInfo info : DatabaseManager.GetAllServerInfo()) {
			// A comma goes only between IDs: rows 3 and 7 give "3,7", and no rows give an empty
			// list.
			ids.append(ids.length() == 0 ? "" : ",").append(info.getnDevID());
		}
		RegistClientToServer.post("/devices", "&devices=" + ids);
	}
}
