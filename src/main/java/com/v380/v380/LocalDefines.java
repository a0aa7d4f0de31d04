/*
 * Holds process-wide mutable statics that screens and tests read and overwrite directly; tests
 * replace strAlarmServer before building any screen.
 */
package com.v380.v380;

import android.app.Activity;

public class LocalDefines {

	public static Activity mainActivity;
	// 推送服务给本机的 token
	public static String strClientID = "";
	/**
	 * Tests read this both as a SharedPreferences file name and as the boolean key inside that
	 * file.
	 */
	public static final String DEVICE_MESSAGE_RECEIVE = "device_message_receive";
	// 每个注册线程的 ID；不是最新的线程就放弃
	public static int nClientRegistThreadID = 0;
	public static int nClientDeviceSettingThreadID = 0;
	/** The alarm server: a setting (system property alarm.server) pointing at this machine. */
	public static String strAlarmServer = System.getProperty("alarm.server", "http://localhost:8780");
}
