/* Stand-in for the cameras (a device is not rebuilt) on "the LAN"; empty until a test adds one. */
package com.ralnoto.sdk;

import com.ralnoto.sdk.custom.DeviceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LanCamera {

	public static final List<LanCamera> LAN = new CopyOnWriteArrayList<LanCamera>();
	/** The last Wi-Fi name and password handed to the cameras. */
	public static volatile String wifiSsid, wifiPassword;

	public final int id;
	public final String ip;
	public final int camType;
	public volatile String password;
	public volatile boolean alarmOn, promptOn = true;

	public LanCamera(int id, String password, String ip, int camType) {
		this.id = id;
		this.password = password;
		this.ip = ip;
		this.camType = camType;
	}

	public static LanCamera find(DeviceInfo di) {
		for (LanCamera camera : LAN) {
			if (camera.id == di.getnDevID()) {
				return camera;
			}
		}
		return null;
	}

	/** The camera when the password is its own, else null. */
	public static LanCamera login(DeviceInfo di) {
		LanCamera camera = find(di);
		return camera != null && camera.password.equals(di.getStrPassword()) ? camera : null;
	}
}
