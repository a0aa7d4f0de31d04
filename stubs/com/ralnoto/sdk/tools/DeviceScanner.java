/* Stand-in for the camera SDK (outside code that can't be had): the LAN search, answering from LanCamera.LAN. */
package com.ralnoto.sdk.tools;

import com.ralnoto.sdk.LanCamera;
import com.ralnoto.sdk.custom.DeviceInfo;

import java.util.ArrayList;

public class DeviceScanner {

	/** The cameras on the LAN, with their IDs and addresses; a search does not learn passwords. */
	public static ArrayList<DeviceInfo> getDeviceListFromLan() {
		ArrayList<DeviceInfo> found = new ArrayList<DeviceInfo>();
		for (LanCamera camera : LanCamera.LAN) {
			found.add(new DeviceInfo(camera.id, "", "", camera.ip));
		}
		return found;
	}

	/** Ends a search; the stand-in keeps no search state between calls. */
	public static void reset() {
	}

	/** Hands a Wi-Fi name and password to the cameras waiting to join it. */
	public static void sendWifiInfo(String ssid, String password) {
		LanCamera.wifiSsid = ssid;
		LanCamera.wifiPassword = password;
	}
}
