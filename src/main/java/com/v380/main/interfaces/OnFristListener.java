/*
 * Callbacks the device list screen implements. FristGridViewAdapter calls play and more; FristImpl
 * calls updateDeviceList, showSelectDeviceResult and alarmOnRefresh.
 */
package com.v380.main.interfaces;

import com.ralnoto.sdk.custom.DeviceInfo;
import com.v380.main.model.DeviceInfoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * What the device list screen does for its adapter and for FristImpl's background work.
 */
public interface OnFristListener {

	void insertDrvice();

	void updateDeviceList(List<DeviceInfoVO> list);

	void play(DeviceInfoVO deviceInfoVO);

	void error();

	void onClickAlarmOn(int index, String isAlarmOnBoolean, DeviceInfo di);

	/**
	 * result is 0 when the settings could not be read; isAlarmOnBoolean is the state that was
	 * requested.
	 */
	void alarmOnRefresh(int result, int index, boolean isAlarmOnBoolean, DeviceInfo di);

	/**
	 * Holds only the devices newly saved by the search, and may be empty.
	 */
	void showSelectDeviceResult(ArrayList<DeviceInfo> listDate);

	void editDeviceInfo(DeviceInfoVO deviceInfo);

	void editDeviceParameterInfo(DeviceInfoVO deviceInfo);

	void more(int index, DeviceInfo di, DeviceInfoVO deviceInfo);

	void deleteDevice(DeviceInfoVO deviceInfo);
}
