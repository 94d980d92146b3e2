/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the foreground state the push pop-ups share with the other services.
 */
package com.garvirio.corelib.forgroundManager;

import android.app.Activity;
import android.util.Log;

import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.controller.CustomPushCallBack;
import com.garvirio.corelib.controller.MPLusServices;
import com.garvirio.corelib.model.GarvirioPlusModel;

public class ForegroundManager {
	private static ForegroundManager instance;
	private boolean pushPopUpShown;
	private CustomPushCallBack customPushCallBack;

	public static synchronized ForegroundManager get() {
		if (instance == null) {
			instance = new ForegroundManager();
		}
		return instance;
	}

	public void pushPopUpShown(boolean shown) {
		pushPopUpShown = shown;
	}

	public CustomPushCallBack getCustomPushCallBack() {
		return customPushCallBack;
	}

	public void setCustomPushCallBack(CustomPushCallBack callBack) {
		customPushCallBack = callBack;
	}

	/** The first of the model's service priorities, or null before the services are configured. */
	public MPLusServices.ServicePriority getPushPriority() {
		GarvirioPlusModel model = CLMainCoreLManager.getInstance().getModel();
		return model == null || model.getServicesPriority().isEmpty() ? null : model.getServicesPriority().get(0);
	}

	/** Would run the services waiting for the push pop-up (update check, welcome message); there are none without the server. */
	public void manageMPlusServices(Activity activity) {
		Log.i("ForegroundManager", "manageMPlusServices (pop-up shown flag " + pushPopUpShown + "): no server services to run");
	}
}
