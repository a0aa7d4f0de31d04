/*
 * Shares the device_info layout with InsertDeviceActivity but shows the ID as read-only. A normal
 * edit stores the nickname and password locally. In setNewPwd mode the password is first set on
 * the camera in the background, logging in with the old stored password, and is stored only when
 * the camera reports 1. Storing writes both the serialized list and the SQLite row, then finishes.
 */
package com.v380.devicemanagement.ui;

import android.view.View;
import android.widget.EditText;

import com.ralnoto.db.DatabaseManager;
import com.ralnoto.sdk.media.LoginHelperEX;
import com.ralnoto.vaa8.R;
import com.v380.comm.BaseActivity;
import com.v380.comm.BindDeviceInfo;
import com.v380.devicemanagement.impl.InsertDeviceImpl;
import com.v380.main.model.DeviceInfoVO;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Edits a device's nickname and password. With setNewPwd it asks only for a new password, which
 * may not be empty, and sets it on the camera too.
 */
@EActivity(R.layout.device_info)
public class UpdateDeviceInfoActivity extends BaseActivity {

	@ViewById
	EditText devId, devPwd, devName;
	@Extra
	DeviceInfoVO deviceInfo;
	@Extra
	boolean setNewPwd;

	@Override
	@AfterViews
	public void initDate() {
		devId.setText(deviceInfo.getDevID());
		devId.setEnabled(false);
		devName.setText(deviceInfo.getNickname());
		devPwd.setText(deviceInfo.getDevpwd());
		if (setNewPwd) {
			// In this mode only the password field is visible; devName keeps its preset nickname,
			// so store writes it back unchanged.
			devId.setVisibility(View.GONE);
			devName.setVisibility(View.GONE);
		}
	}

	@Click
	void save() {
		String pwd = devPwd.getText().toString();
		if (!setNewPwd) {
			store(pwd);
		} else if ("".equals(pwd)) {
			showToast(R.string.str_pwd_empty);
		} else {
			setCameraPassword(pwd);
		}
	}

	@Background
	void setCameraPassword(String pwd) {
		// Reaches the camera with the password stored before the change, from
		// deviceInfo.getDevpwd().
		cameraPasswordResult(pwd, LoginHelperEX.setPassword(new BindDeviceInfo(this).getDeviceInfo(
				deviceInfo.getDevID(), deviceInfo.getDevpwd(), deviceInfo.getDevName()), pwd));
	}

	@UiThread
	void cameraPasswordResult(String pwd, int result) {
		if (result == 1) {
			store(pwd);
		} else {
			showToast(R.string.str_device_unreachable);
		}
	}

	private void store(String pwd) {
		deviceInfo.setNickname(devName.getText().toString());
		deviceInfo.setDevpwd(pwd);
		// replace is true, so the entry with the same ID is overwritten.
		new InsertDeviceImpl(this).saveDevice(deviceInfo, true);
		// The SQLite row gets the device name, not the nickname, together with the new password.
		DatabaseManager.AddServerInfo(new BindDeviceInfo(this).getDeviceInfo(deviceInfo.getDevID(), pwd,
				deviceInfo.getDevName()));
		finish();
	}
}
