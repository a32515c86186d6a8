package com.wellebex.winner.application.base;

import android.os.Build;

/**
 * The device as the trade requests name it.
 */
public class DeviceInfo {
	/** The operating station: the system and the device model. */
	public String getOpStation() {
		return "Android;" + Build.MODEL;
	}
}
