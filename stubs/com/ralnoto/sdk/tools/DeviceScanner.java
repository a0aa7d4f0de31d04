/* Stand-in for the camera SDK (outside code that can't be had): the LAN search, answering from LanCamera.LAN. */
package com.ralnoto.sdk.tools;

import com.ralnoto.sdk.LanCamera;
import com.ralnoto.sdk.custom.DeviceInfo;

import java.util.ArrayList;

public class DeviceScanner {

	public static ArrayList<DeviceInfo> getDeviceListFromLan() {
		ArrayList<DeviceInfo> found = new ArrayList<DeviceInfo>();
		for (LanCamera camera : LanCamera.LAN) {
			found.add(new DeviceInfo(camera.id, "", "", camera.ip));
		}
		return found;
	}

	/** The stand-in keeps no search state to end. */
	public static void reset() {
	}

	public static void sendWifiInfo(String ssid, String password) {
		LanCamera.wifiSsid = ssid;
		LanCamera.wifiPassword = password;
	}
}
