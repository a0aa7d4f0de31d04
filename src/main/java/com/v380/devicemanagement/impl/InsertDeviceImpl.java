/*
 * Stores the whole device list as one serialized ArrayList in the app's private file. Every change
 * reads the full list, edits it in memory and rewrites the file. The synchronized methods keep two
 * changes on the same instance from interleaving. Devices are matched by their string ID.
 */
package com.v380.devicemanagement.impl;

import android.content.Context;

import com.v380.main.model.DeviceInfoVO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's device list, kept in a private file.
 */
public class InsertDeviceImpl {

	private static final String FILE = "device_list";
	private final Context context;

	public InsertDeviceImpl(Context context) {
		this.context = context;
	}

	@SuppressWarnings("unchecked")
	public synchronized List<DeviceInfoVO> getDeviceList() {
		try {
			ObjectInputStream in = new ObjectInputStream(context.openFileInput(FILE));
			try {
				// Unchecked cast; it returns whatever list save last wrote.
				return (List<DeviceInfoVO>) in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return new ArrayList<DeviceInfoVO>();
		}
	}

	/** Adds the device, or with replace saves it over the one with its ID; false when nothing was saved. */
	public synchronized boolean saveDevice(DeviceInfoVO deviceInfo, boolean replace) {
		List<DeviceInfoVO> list = getDeviceList();
		int i = indexOf(list, deviceInfo.getDevID());
		// A new ID is appended. An existing ID is overwritten only when replace is set; otherwise
		// the method returns false and the file is left as it was. For example, saving "5" when
		// "5" exists and replace is false returns false.
		if (i < 0) {
			list.add(deviceInfo);
		} else if (replace) {
			list.set(i, deviceInfo);
		} else {
			return false;
		}
		return save(list);
	}

	public synchronized boolean deleteDevice(String id) {
		List<DeviceInfoVO> list = getDeviceList();
		int i = indexOf(list, id);
		if (i < 0) {
			return false;
		}
		list.remove(i);
		return save(list);
	}

	private int indexOf(List<DeviceInfoVO> list, String id) {
		for (int i = 0; i < list.size(); i++) {
			// Exact, case-sensitive string match; the first match wins.
			if (list.get(i).getDevID().equals(id)) {
				return i;
			}
		}
		return -1;
	}

	private boolean save(List<DeviceInfoVO> list) {
		try {
			// MODE_PRIVATE overwrites the file rather than appending to it.
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE, Context.MODE_PRIVATE));
			// Copied into an ArrayList, so the stored object is always that class, whatever List
			// was passed in.
			out.writeObject(new ArrayList<DeviceInfoVO>(list));
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
