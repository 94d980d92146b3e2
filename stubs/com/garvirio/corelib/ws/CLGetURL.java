/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: resolving a push's link key needs that server, so every lookup answers through the
 * failure path, asynchronously on the main thread as a server reply would.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garvirio.corelib.http.CLIResponseHttp;

public class CLGetURL {
	private static final CLGetURL instance = new CLGetURL();

	public static CLGetURL getInstance() {
		return instance;
	}

	public void mpGetUrlWSAsync(Context context, String key, CLIResponseHttp callback) {
		Log.i("CLGetURL", "lookup of " + key + ": no server");
		new Handler(Looper.getMainLooper()).post(() -> callback.onFailed("no_server", "No plus-services server is available."));
	}
}
