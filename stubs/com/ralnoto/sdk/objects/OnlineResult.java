/* Stand-in for the camera SDK: a status answer (result 0 = answered; online 0/1; alarm 2 = armed, 0 = disarmed). */
package com.ralnoto.sdk.objects;

public class OnlineResult {

	private final int nReuslt, nOnlineStat, nAlarmStat;

	public OnlineResult(int nReuslt, int nOnlineStat, int nAlarmStat) {
		this.nReuslt = nReuslt;
		this.nOnlineStat = nOnlineStat;
		this.nAlarmStat = nAlarmStat;
	}

	public int getnReuslt() {
		return nReuslt;
	}

	public int getnOnlineStat() {
		return nOnlineStat;
	}

	public int getnAlarmStat() {
		return nAlarmStat;
	}
}
