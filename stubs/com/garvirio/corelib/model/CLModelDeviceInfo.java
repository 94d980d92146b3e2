/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the device description the device-information call sends.
 */
package com.garvirio.corelib.model;

import java.util.Map;

public class CLModelDeviceInfo {
	private final Map<String, String> values;

	public CLModelDeviceInfo(Map<String, String> values) {
		this.values = values;
	}

	public Map<String, String> toMap() {
		return values;
	}
}
