/*
 * Single callback of LoginDevice. msg carries the login handle under "device_param" only for play
 * logins, and alarmAndPromptInfo is null unless the settings were requested and read.
 */
package com.v380.main.interfaces;

import android.os.Message;

import com.ralnoto.sdk.custom.DeviceInfo;
import com.ralnoto.sdk.setting.AlarmAndPromptInfo;
import com.v380.main.model.DeviceInfoVO;

/**
 * Told on the UI thread how a LoginDevice login ended; statue "1" means success.
 */
public interface LoginResultInterface {

	void loginResult(Message msg, String statue, DeviceInfo di, AlarmAndPromptInfo alarmAndPromptInfo,
			DeviceInfoVO deviceInfoVO);
}
