/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the device's push registration (its push token).
 */
package com.garvirio.corelib.model;

public class CLModelPushInfo {
	private final String token;

	public CLModelPushInfo(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
