/* Stand-in for the camera SDK: logs in to, reads and changes the cameras in LanCamera.LAN. */
package com.ralnoto.sdk.media;

import com.ralnoto.sdk.LanCamera;
import com.ralnoto.sdk.custom.DeviceInfo;
import com.ralnoto.sdk.objects.OnlineResult;
import com.ralnoto.sdk.setting.AlarmAndPromptInfo;

public class LoginHelperEX {

	public static OnlineResult getStatFromMR(DeviceInfo di) {
		LanCamera camera = LanCamera.find(di);
		return camera == null ? new OnlineResult(0, 0, -1) : new OnlineResult(0, 1, camera.alarmOn ? 2 : 0);
	}

	/** The handle of the logged-in camera, or null when the login fails. */
	public static LoginHandle login(DeviceInfo di) {
		LanCamera camera = LanCamera.login(di);
		return camera == null ? null : new LoginHandle(camera.id, camera.camType);
	}

	public static AlarmAndPromptInfo getAlarmAndPromptInfo(DeviceInfo di) {
		LanCamera camera = LanCamera.login(di);
		return camera == null ? null : new AlarmAndPromptInfo(camera.alarmOn, camera.promptOn);
	}

	/** 1 when the camera took them, 0 when it could not be reached. */
	public static int setAlarmAndPromptInfo(DeviceInfo di, AlarmAndPromptInfo info) {
		LanCamera camera = LanCamera.login(di);
		if (camera == null) {
			return 0;
		}
		camera.alarmOn = info.isbAlarmOn();
		camera.promptOn = info.isbPromptOn();
		return 1;
	}

	public static int setPassword(DeviceInfo di, String newPassword) {
		LanCamera camera = LanCamera.login(di);
		if (camera == null) {
			return 0;
		}
		camera.password = newPassword;
		return 1;
	}
}
