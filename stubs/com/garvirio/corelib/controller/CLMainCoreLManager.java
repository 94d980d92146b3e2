/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here. It keeps the plus-services model; registrations with the server are logged no-ops.
 */
package com.garvirio.corelib.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.model.GarvirioPlusModel;

public class CLMainCoreLManager {
	private static final String TAG = "CLMainCoreLManager";
	private static CLMainCoreLManager instance;
	private GarvirioPlusModel model;

	public static synchronized CLMainCoreLManager getInstance() {
		if (instance == null) {
			instance = new CLMainCoreLManager();
		}
		return instance;
	}

	public void initMPlusServices(GarvirioPlusModel model) {
		this.model = model;
		Log.i(TAG, "plus services configured, version " + model.getVersion());
	}

	/** The model given to initMPlusServices, or null before it. */
	public GarvirioPlusModel getModel() {
		return model;
	}

	public void clRegisterDevice(Context context) {
		Log.i(TAG, "clRegisterDevice: no push server, not registered");
	}

	public static void clRegisterOpenedNotification(CLModelNotificationInfo info, Activity activity) {
		Log.i(TAG, "clRegisterOpenedNotification: no push server, not sent");
	}

	public static void clRegisterPushInformation(CLModelPushInfo info, Context context) {
		Log.i(TAG, "clRegisterPushInformation: no push server, not sent");
	}
}
