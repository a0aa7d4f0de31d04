/*
 * Saves a new device from three text fields into both stores, the serialized list and the SQLite
 * table, then reports the changed set of devices to the alarm server. A device with the same ID is
 * overwritten in both stores. The caller gets result code 100 when the activity finishes after a
 * save.
 */
package com.v380.devicemanagement.ui;

import android.widget.EditText;

import com.ralnoto.db.DatabaseManager;
import com.ralnoto.vaa8.R;
import com.ralnoto.xingepush.RegistClientWithDeviceArrayToServer;
import com.v380.comm.BaseActivity;
import com.v380.comm.BindDeviceInfo;
import com.v380.devicemanagement.impl.InsertDeviceImpl;
import com.v380.main.model.DeviceInfoVO;
import com.v380.v380.LocalDefines;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Adds a device by its ID, password and name; returns result 100.
 */
@EActivity(R.layout.device_info)
public class InsertDeviceActivity extends BaseActivity {

	@ViewById
	EditText devId, devPwd, devName;

	@Override
	@AfterViews
	public void initDate() {
	}

	@Click
	void save() {
		String id = devId.getText().toString().trim();
		// The trimmed ID must not be empty; the password and the name may be empty.
		if ("".equals(id)) {
			showToast(R.string.str_id_empty);
			return;
		}
		DeviceInfoVO vo = new DeviceInfoVO();
		vo.setDevID(id);
		vo.setDevpwd(devPwd.getText().toString());
		vo.setDevName(devName.getText().toString());
		// The nickname starts out equal to the name.
		vo.setNickname(vo.getDevName());
		new InsertDeviceImpl(this).saveDevice(vo, true);
		DatabaseManager.AddServerInfo(new BindDeviceInfo(this).getDeviceInfo(id, vo.getDevpwd(), vo.getDevName()));
		// Incrementing before the thread starts makes any earlier registration thread that has not
		// yet reached its check skip its request, so only this one reports.
		LocalDefines.nClientDeviceSettingThreadID++;
		new RegistClientWithDeviceArrayToServer(this, LocalDefines.nClientDeviceSettingThreadID).start();
		setResult(100);
		finish();
	}
}
