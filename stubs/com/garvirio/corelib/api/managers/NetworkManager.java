/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: with no server, every call fails at once through its callback, with no Call.
 */
package com.garvirio.corelib.api.managers;

import com.garvirio.corelib.api.interfaces.MpRetrofitCallBack;

import java.io.IOException;
import java.util.Map;

public class NetworkManager {
	private static final NetworkManager instance = new NetworkManager();

	public static NetworkManager getInstance() {
		return instance;
	}

	public void updateDeviceInfo(String action, String deviceIdentifier, String timeStamp, String signature,
			Map<String, String> device, Map<String, String> additionalParams, MpRetrofitCallBack callback) {
		callback.onFailure(null, new IOException("No plus-services server is available for " + action + "."));
	}
}
