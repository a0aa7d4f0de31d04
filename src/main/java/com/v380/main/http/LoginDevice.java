/*
 * Runs LoginHelperEX.login on a new thread and reports the outcome to the listener on the
 * activity's UI thread. The result message carries the login handle only when isPlay is set. The
 * settings are read only when isReadSetting is set and the login worked. The listener also gets
 * back the DeviceInfo and DeviceInfoVO it was built with.
 */
package com.v380.main.http;

import android.app.Activity;
import android.os.Message;

import com.ralnoto.sdk.custom.DeviceInfo;
import com.ralnoto.sdk.media.LoginHandle;
import com.ralnoto.sdk.media.LoginHelperEX;
import com.ralnoto.sdk.setting.AlarmAndPromptInfo;
import com.v380.main.interfaces.LoginResultInterface;
import com.v380.main.model.DeviceInfoVO;

/**
 * Logs in off the UI thread. isPlay puts the handle under "device_param"; isReadSetting reads the
 * alarm and prompt settings.
 */
public class LoginDevice {

	private final DeviceInfoVO deviceInfoVO;
	private final DeviceInfo di;
	private final LoginResultInterface listener;
	private final Activity activity;
	private final boolean isPlay, isReadSetting;

	public LoginDevice(DeviceInfoVO deviceInfoVO, DeviceInfo di, LoginResultInterface listener, Activity activity,
			boolean isPlay, boolean isReadSetting) {
		this.deviceInfoVO = deviceInfoVO;
		this.di = di;
		this.listener = listener;
		this.activity = activity;
		this.isPlay = isPlay;
		this.isReadSetting = isReadSetting;
	}

	public void execute() {
		new Thread() {
			@Override
			public void run() {
				final Message msg = new Message();
				LoginHandle handle = LoginHelperEX.login(di);
				// "1" for a non-null handle, "0" otherwise.
				final String statue = handle == null ? "0" : "1";
				if (handle != null && isPlay) {
					msg.getData().putParcelable("device_param", handle);
				}
				// Read through di, not through the handle, after a successful login; null when
				// skipped.
				final AlarmAndPromptInfo info = handle != null && isReadSetting ? LoginHelperEX
						.getAlarmAndPromptInfo(di) : null;
				// The callback runs on the UI thread, so listeners may update views.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.loginResult(msg, statue, di, info, deviceInfoVO);
					}
				});
			}
		}.start();
	}
}
