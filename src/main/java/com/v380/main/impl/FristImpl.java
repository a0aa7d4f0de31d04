/*
 * Backs the device list screen: it loads the saved list, looks for new cameras on the LAN, and
 * switches a camera's alarm. Searches and alarm changes each run on their own thread and report
 * back on the main thread through OnFristListener. nSearchID numbers the searches, and a search
 * reports only if no later search or closeSelectDevice has changed the counter. The constructor
 * opens the SQLite store that the other methods write to.
 */
package com.v380.main.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnoto.db.DatabaseManager;
import com.ralnoto.sdk.custom.DeviceInfo;
import com.ralnoto.sdk.media.LoginHelperEX;
import com.ralnoto.sdk.setting.AlarmAndPromptInfo;
import com.ralnoto.sdk.tools.DeviceScanner;
import com.v380.devicemanagement.impl.InsertDeviceImpl;
import com.v380.main.interfaces.OnFristListener;
import com.v380.main.model.DeviceInfoVO;

import java.util.ArrayList;
import java.util.List;

public class FristImpl {

	private final InsertDeviceImpl insertDeviceImpl;
	/**
	 * Bound to the main looper, so results reach the listener on the UI thread even though this
	 * class holds no activity.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	// 只有最新的搜索才回报结果
	private volatile int nSearchID;

	public FristImpl(Context context) {
		insertDeviceImpl = new InsertDeviceImpl(context);
		// Must run before any DatabaseManager write below.
		DatabaseManager.InitDataBase(context);
	}

	public List<DeviceInfoVO> getDeviceList(OnFristListener listener) {
		List<DeviceInfoVO> list = insertDeviceImpl.getDeviceList();
		// The listener is told on the caller's thread, before the list is returned.
		listener.updateDeviceList(list);
		return list;
	}

	/** Saves the new devices on the LAN and reports them, unless closeSelectDevice came first. */
	public void selectDeviceByWifi(final OnFristListener listener) {
		// Each search takes the next number. For example, search 3 starts, then closeSelectDevice
		// raises the counter to 4, so the result of search 3 is dropped.
		final int searchID = ++nSearchID;
		new Thread() {
			@Override
			public void run() {
				final ArrayList<DeviceInfo> added = new ArrayList<DeviceInfo>();
				for (DeviceInfo deviceInfo : DeviceScanner.getDeviceListFromLan()) {
					DeviceInfoVO vo = new DeviceInfoVO();
					vo.transformation(deviceInfo);
					// With replace false, a device already in the list is neither changed nor
					// reported; only new IDs reach SQLite and the result list.
					if (insertDeviceImpl.saveDevice(vo, false)) {
						DatabaseManager.AddServerInfo(deviceInfo);
						added.add(deviceInfo);
					}
				}
				// Posted even when nothing was added, so the listener can receive an empty list.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The check is made on the main thread when the result is delivered, not
						// when the scan finished.
						if (searchID == nSearchID) {
							listener.showSelectDeviceResult(added);
						}
					}
				});
			}
		}.start();
	}

	public void closeSelectDevice() {
		nSearchID++;
	}

	/** Switches the camera's alarm to the other state than flag. */
	public void setAlarmOn(final int index, String flag, final DeviceInfo di, final OnFristListener listener,
			final Activity activity) {
		// The target state is the opposite of flag: "TRUE" in any case turns the alarm off, and
		// anything else turns it on.
		final boolean alarmOn = !"TRUE".equalsIgnoreCase(flag);
		new Thread() {
			@Override
			public void run() {
				AlarmAndPromptInfo info = LoginHelperEX.getAlarmAndPromptInfo(di);
				// Stays 0 when the current settings could not be read; otherwise it holds the
				// SDK's write result, where the other callers treat 1 as saved.
				int result = 0;
				if (info != null) {
					info.setbAlarmOn(alarmOn);
					// Reading the settings first and changing only the alarm keeps the prompt
					// setting as the camera had it.
					result = LoginHelperEX.setAlarmAndPromptInfo(di, info);
				}
				final int finalResult = result;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.alarmOnRefresh(finalResult, index, alarmOn, di);
					}
				});
			}
		}.start();
	}
}
