/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: an additional key/value parameter sent with the device information.
 */
package com.garvirio.corelib.model;

public class CLModelParamAdditionel {
	private final String key_param;
	private final String value_param;

	public CLModelParamAdditionel(String key, String value) {
		this.key_param = key;
		this.value_param = value;
	}

	public String getKey_param() {
		return key_param;
	}

	public String getValue_param() {
		return value_param;
	}
}
