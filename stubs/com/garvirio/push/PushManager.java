/*
 * Stand-in for the maker's push SDK (com.garvirio.push), which no registry serves and whose push
 * server can't be had here: the notification settings are kept, registering a device is a logged
 * no-op.
 */
package com.garvirio.push;

import android.app.Activity;
import android.util.Log;

public class PushManager {
	private static PushManager instance;
	private int notificationIcon;
	private Class<?> notificationActivity;
	private String channelId;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	/** Keeps the icon, the activity a notification opens and the notification channel id. */
	public void configureNotifications(int icon, Class<?> activity, String channelId) {
		this.notificationIcon = icon;
		this.notificationActivity = activity;
		this.channelId = channelId;
	}

	/** No push server here: nothing is registered. */
	public void register(Activity activity) {
		Log.i("PushManager", "register " + activity.getClass().getSimpleName() + ": no push server, not registered");
	}

	public int getNotificationIcon() {
		return notificationIcon;
	}

	public Class<?> getNotificationActivity() {
		return notificationActivity;
	}

	public String getChannelId() {
		return channelId;
	}
}
