/* Stand-in for the camera SDK: a camera's alarm switch and voice-prompt switch. */
package com.ralnoto.sdk.setting;

public class AlarmAndPromptInfo {

	private boolean bAlarmOn, bPromptOn;

	public AlarmAndPromptInfo(boolean bAlarmOn, boolean bPromptOn) {
		this.bAlarmOn = bAlarmOn;
		this.bPromptOn = bPromptOn;
	}

	public boolean isbAlarmOn() {
		return bAlarmOn;
	}

	public void setbAlarmOn(boolean bAlarmOn) {
		this.bAlarmOn = bAlarmOn;
	}

	public boolean isbPromptOn() {
		return bPromptOn;
	}

	public void setbPromptOn(boolean bPromptOn) {
		this.bPromptOn = bPromptOn;
	}
}
