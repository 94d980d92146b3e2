/*
 * Stand-in for the Pendo SDK (sdk.pendo.io), an analytics service that can't be had here: each
 * call is written to the log (the app key is not), nothing is sent or kept, and start-up
 * completes at once.
 */
package sdk.pendo.io;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Pendo {
	private static final String TAG = "Pendo";

	public static class PendoInitParams {
		public String visitorId;
		public Map<String, Object> visitorData;
		public PendoPhasesCallbackInterface callbackInterface;
	}

	public static void initSDK(Context context, String appKey, PendoInitParams params) {
		Log.i(TAG, "initSDK visitor " + params.visitorId + " " + params.visitorData);
		if (params.callbackInterface != null) {
			params.callbackInterface.onInitStarted();
			params.callbackInterface.onInitComplete();
		}
	}

	public static void switchVisitor(String visitorId, String accountId, Map<String, Object> visitorData, Map<String, Object> accountData) {
		Log.i(TAG, "switchVisitor " + visitorId + " " + visitorData);
	}

	public static void clearVisitor() {
		Log.i(TAG, "clearVisitor");
	}
}
