/* Stand-in for the camera SDK (outside code that can't be had): a camera's ID, name, login and LAN address. */
package com.ralnoto.sdk.custom;

public class DeviceInfo {

	private final int nDevID;
	private final String strName, strPassword, strIP;

	public DeviceInfo(int nDevID, String strName, String strPassword, String strIP) {
		this.nDevID = nDevID;
		this.strName = strName;
		this.strPassword = strPassword;
		this.strIP = strIP;
	}

	public int getnDevID() {
		return nDevID;
	}

	public String getStrName() {
		return strName;
	}

	public String getStrPassword() {
		return strPassword;
	}

	public String getStrIP() {
		return strIP;
	}
}
