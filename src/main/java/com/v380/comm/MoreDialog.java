/*
 * Offers four actions for one device and reports the chosen one as a number from 1 to 4, which is
 * its position in ITEMS plus one. The device's alarm flag, as it stood when the dialog opened, is
 * passed along with it.
 */
package com.v380.comm;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.ralnoto.vaa8.R;
import com.v380.main.model.DeviceInfoVO;

/**
 * A device's menu: 1 delete, 2 arm or disarm, 3 edit info, 4 device settings.
 */
public class MoreDialog extends Dialog implements View.OnClickListener {

	public interface OnCloseListener {
		void onClick(int type, String isAlarmOnBoolean);
	}

	/**
	 * This order sets the type numbers passed to the listener: moreDelete is 1 and moreSetting is
	 * 4.
	 */
	private static final int[] ITEMS = { R.id.moreDelete, R.id.moreAlarm, R.id.moreEdit, R.id.moreSetting };
	private final OnCloseListener listener;
	private final String isAlarmOn;

	public MoreDialog(Context context, int style, OnCloseListener listener, DeviceInfoVO deviceInfo) {
		super(context, style);
		this.listener = listener;
		isAlarmOn = deviceInfo.getIsAlarmOn();
		setContentView(R.layout.more_dialog);
		((Button) findViewById(R.id.moreAlarm)).setText("TRUE".equalsIgnoreCase(isAlarmOn) ? R.string.str_disarm
				: R.string.str_arm);
		for (int item : ITEMS) {
			findViewById(item).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the listener runs.
		dismiss();
		for (int i = 0; i < ITEMS.length; i++) {
			if (ITEMS[i] == v.getId()) {
				// For example, moreEdit sits at index 2 and reports type 3.
				listener.onClick(i + 1, isAlarmOn);
			}
		}
	}
}
