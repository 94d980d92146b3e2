/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the server's reply to a device-information call.
 */
package com.garvirio.corelib.api.models;

public class ResponseWS {
	private String responseCode;

	public String getResponseCode() {
		return responseCode;
	}
}
