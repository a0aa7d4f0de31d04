/*
 * Logs in to the camera passed as an extra and reads its alarm and prompt settings on open, then
 * writes edited switch states back. LoginDevice runs with isReadSetting, so loginResult receives
 * the settings on the UI thread. info stays null until then, and also when the camera cannot be
 * reached; saving is refused while it is null. The write runs on a background thread, and its
 * result comes back through settingSaved on the UI thread.
 */
package com.v380.devicemanagement.ui;

import android.os.Message;
import android.widget.CompoundButton;

import com.ralnoto.sdk.custom.DeviceInfo;
import com.ralnoto.sdk.media.LoginHelperEX;
import com.ralnoto.sdk.setting.AlarmAndPromptInfo;
import com.ralnoto.vaa8.R;
import com.v380.comm.BaseActivity;
import com.v380.comm.BindDeviceInfo;
import com.v380.main.http.LoginDevice;
import com.v380.main.interfaces.LoginResultInterface;
import com.v380.main.model.DeviceInfoVO;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Shows the camera's alarm and prompt settings and saves a change back to it.
 */
@EActivity(R.layout.setting_device)
public class SettingDeviceActivity extends BaseActivity implements LoginResultInterface {

	@ViewById
	CompoundButton alarmSwitch, promptSwitch;
	@Extra
	DeviceInfoVO deviceInfo;
	private DeviceInfo di;
	private AlarmAndPromptInfo info;

	@Override
	@AfterViews
	public void initDate() {
		// The SDK device is built once here and reused for the write.
		di = new BindDeviceInfo(this).getDeviceInfo(deviceInfo.getDevID(), deviceInfo.getDevpwd(),
				deviceInfo.getDevName());
		// isPlay is false, so no login handle is put into the message.
		new LoginDevice(deviceInfo, di, this, this, false, true).execute();
	}

	@Override
	public void loginResult(Message msg, String statue, DeviceInfo di, AlarmAndPromptInfo alarmAndPromptInfo,
			DeviceInfoVO deviceInfoVO) {
		info = alarmAndPromptInfo;
		// Null both when the login failed and when reading the settings failed.
		if (info == null) {
			showToast(R.string.str_device_unreachable);
			return;
		}
		alarmSwitch.setChecked(info.isbAlarmOn());
		promptSwitch.setChecked(info.isbPromptOn());
	}

	@Click
	void settingSave() {
		if (info == null) {
			showToast(R.string.str_device_unreachable);
			return;
		}
		// The switch states are copied into the settings object read from the camera, which keeps
		// its other fields.
		info.setbAlarmOn(alarmSwitch.isChecked());
		info.setbPromptOn(promptSwitch.isChecked());
		saveSetting();
	}

	@Background
	void saveSetting() {
		// Blocking SDK call made off the UI thread; 1 means the settings were saved.
		settingSaved(LoginHelperEX.setAlarmAndPromptInfo(di, info));
	}

	@UiThread
	void settingSaved(int result) {
		showToast(result == 1 ? R.string.str_setting_saved : R.string.str_device_unreachable);
		// The screen stays open after a failure so the user can try again.
		if (result == 1) {
			finish();
		}
	}
}
