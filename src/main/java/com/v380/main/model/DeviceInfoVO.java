/*
 * Serializable record that InsertDeviceImpl writes as a whole list, so the field set and
 * serialVersionUID define the stored format. The status fields start as "" and "FALSE", so a
 * device whose status was never set shows no network state and appears disarmed.
 */
package com.v380.main.model;

import com.ralnoto.sdk.custom.DeviceInfo;

import java.io.Serializable;

/**
 * A saved device. newInLan and newNetWork: "Y", "N" or ""; isAlarmOn: "TRUE" or "FALSE".
 */
public class DeviceInfoVO implements Serializable {

	/**
	 * Kept fixed so that lists written earlier still read back; a mismatch makes readObject fail,
	 * and getDeviceList then returns an empty list.
	 */
	private static final long serialVersionUID = 1L;

	private String devID;
	private String devpwd;
	private String devName;
	/**
	 * Display name; when it is null or empty, the list shows devID.
	 */
	private String nickname;
	private String newInLan = "";
	private String newNetWork = "";
	private String isAlarmOn = "FALSE";

	/**
	 * Copies only the ID, password and name; the nickname stays null and the status fields keep
	 * their values. The ID becomes decimal text, so 123 becomes "123".
	 */
	public void transformation(DeviceInfo deviceInfo) {
		devID = deviceInfo.getnDevID() + "";
		devpwd = deviceInfo.getStrPassword();
		devName = deviceInfo.getStrName();
	}

	public String getDevID() {
		return devID;
	}

	public void setDevID(String devID) {
		this.devID = devID;
	}

	public String getDevpwd() {
		return devpwd;
	}

	public void setDevpwd(String devpwd) {
		this.devpwd = devpwd;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNewInLan() {
		return newInLan;
	}

	public void setNewInLan(String newInLan) {
		this.newInLan = newInLan;
	}

	public String getNewNetWork() {
		return newNetWork;
	}

	public void setNewNetWork(String newNetWork) {
		this.newNetWork = newNetWork;
	}

	public String getIsAlarmOn() {
		return isAlarmOn;
	}

	public void setIsAlarmOn(String isAlarmOn) {
		this.isAlarmOn = isAlarmOn;
	}
}
