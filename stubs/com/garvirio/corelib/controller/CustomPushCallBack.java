/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the app's handler for a custom ("c") push payload.
 */
package com.garvirio.corelib.controller;

public interface CustomPushCallBack {
	void onCustomPushCallBack(String payload);
}
