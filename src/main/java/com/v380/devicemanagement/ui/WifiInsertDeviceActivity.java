/*
 * Fills in the name of the connected network, then sends the entered name and password through
 * DeviceScanner.sendWifiInfo and finishes with result code 200. APInsertDeviceActivity reuses
 * these steps.
 */
package com.v380.devicemanagement.ui;

import android.widget.EditText;

import com.ralnoto.sdk.tools.DeviceScanner;
import com.ralnoto.vaa8.R;
import com.v380.comm.BaseActivity;
import com.v380.comm.WifiAdmin;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Hands a Wi-Fi name and password to the cameras that wait to join it; returns result 200.
 */
@EActivity(R.layout.wifi_insert)
public class WifiInsertDeviceActivity extends BaseActivity {

	@ViewById
	EditText wifiName, wifiPwd;

	@Override
	@AfterViews
	public void initDate() {
		// Gets "" when no network is connected, leaving the field for the user.
		wifiName.setText(new WifiAdmin(this).getSSID());
	}

	@Click
	void wifiStart() {
		String ssid = wifiName.getText().toString().trim();
		// The name is trimmed and required; the password is sent as typed and may be empty.
		if ("".equals(ssid)) {
			showToast(R.string.str_wifi_empty);
			return;
		}
		DeviceScanner.sendWifiInfo(ssid, wifiPwd.getText().toString());
		setResult(200);
		finish();
	}
}
