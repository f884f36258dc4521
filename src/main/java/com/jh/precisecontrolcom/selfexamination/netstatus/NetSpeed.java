/*
 * Measures download rate by sampling a received-byte counter and comparing it with the previous
 * sample. getNetSpeed must be called repeatedly, since each call stores the count and time that
 * the next call measures against. The rate comes back as a Speed holding a formatted string, a
 * unit and the raw KB/s value.
 */
package com.jh.precisecontrolcom.selfexamination.netstatus;

import android.net.TrafficStats;

import java.text.DecimalFormat;

public class NetSpeed {
	private static final String TAG = NetSpeed.class.getSimpleName();
	private long lastTotalRxBytes = 0;
	private long lastTimeStamp = 0;
	private long rxtxTotal =0;
	private DecimalFormat showFloatFormat = new DecimalFormat("0.#");

	public Speed getNetSpeed(int uid) {
		long nowTotalRxBytes = getTotalRxBytes(uid);
		long nowTimeStamp = System.currentTimeMillis();
		// Counts are in KB, so the KB difference times 1000 over the elapsed milliseconds gives
		// KB/s; e.g. 512 KB over 2000 ms gives 256 KB/s.
		double speed = ((double) (nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));// 毫秒转换

		lastTimeStamp = nowTimeStamp;
		lastTotalRxBytes = nowTotalRxBytes;

		return showSpeed(speed);
	}

	private Speed showSpeed(double speedValue) {
		Speed speed = new Speed();
		String ret = "";
		// From 1000 KB/s up the value is shown in MB/s; e.g. 1536 KB/s formats as "1.5" with unit
		// MB/s, while 999 stays "999" KB/s.
		if (speedValue >= 1000) {
			ret += showFloatFormat.format(speedValue / 1024);
			speed.setUnit("MB/s");
		} else {
			ret += showFloatFormat.format(speedValue);
			speed.setUnit("KB/s");
		}
		speed.setValue(ret);
		speed.setKbValue(speedValue);
		return speed;
	}

	public long getTotalRxBytes(int uid) {
		// Returns 0 when per-uid statistics are unsupported; otherwise returns the device-wide
		// received byte total divided by 1024, giving KB.
		return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0
				: (TrafficStats.getTotalRxBytes() / 1024);
	}
}
