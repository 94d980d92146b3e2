/*
 * Stand-in for the maker's push SDK (com.garvirio.push), which no registry serves and whose push
 * server can't be had here: configuring notifications and registering a device are no-ops.
 */
package com.garvirio.push;

import android.app.Activity;
import android.util.Log;

public class PushManager {
	private static PushManager instance;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	/** No push server sends notifications here: the icon, activity and channel are not used. */
	public void configureNotifications(int icon, Class<?> activity, String channelId) {
	}

	/** No push server here: nothing is registered. */
	public void register(Activity activity) {
		Log.i("PushManager", "register " + activity.getClass().getSimpleName() + ": no push server, not registered");
	}
}
