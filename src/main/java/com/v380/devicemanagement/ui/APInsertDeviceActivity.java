package com.v380.devicemanagement.ui;

import com.ralnoto.vaa8.R;

import org.androidannotations.annotations.EActivity;

/**
 * The Wi-Fi setup offered outside the Chinese locale: WifiInsertDeviceActivity's steps, own title.
 */
@EActivity(R.layout.wifi_insert)
public class APInsertDeviceActivity extends WifiInsertDeviceActivity {
}
