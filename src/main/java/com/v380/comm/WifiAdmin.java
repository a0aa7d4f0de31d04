/*
 * Thin wrapper over the system WifiManager.
 */
package com.v380.comm;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Scans for Wi-Fi networks and reads the connected one.
 */
public class WifiAdmin {

	private final WifiManager wifiManager;

	public WifiAdmin(Context context) {
		// Uses the application context, so the service is not tied to the activity passed in.
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public void startScan() {
		wifiManager.startScan();
	}

	/**
	 * Returns the results of the last finished scan; startScan only requests a new one, so a call
	 * made right after it may still return older results.
	 */
	public List<ScanResult> getWifiList() {
		return wifiManager.getScanResults();
	}

	/** The connected Wi-Fi's name without quotes, or "" when there is none. */
	public String getSSID() {
		String ssid = wifiManager.getConnectionInfo().getSSID();
		// Surrounding quotes are removed, so a quoted Home becomes Home.
		return WifiManager.UNKNOWN_SSID.equals(ssid) ? "" : ssid.replace("\"", "");
	}
}
