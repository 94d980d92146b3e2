/*
 * Stand-in for the maker's push SDK (com.garvirio.push), which no registry serves and whose push
 * server can't be had here. It keeps the push settings the app reads and writes; see README.
 */
package com.garvirio.push;

import android.app.Activity;
import android.util.Log;

public class PushConfig {
	/** Builds the push dialogs; its defaults return none, so the app's own PushActionHelper shows them. */
	public static PushDialogFactory dialogFactory = new PushDialogFactory();
	/** Not 0: the app's own dialogs stand in when the factory builds none. */
	public static int dialogLevel = 1;
	public static boolean isHideQuestionOnAutoPush = false;
	/** The activity a notification opens. */
	public static Class<?> launcherActivity;
	/** 1 while a push pop-up is on screen. */
	public static int popupShown = 0;
	/** 1 while a received pop-up waits to be shown. */
	public static int popupPending = 0;

	/** Called by each push-aware activity as it is created; a cleared factory is set back to the default. */
	public static void init(Activity activity) {
		if (dialogFactory == null) {
			dialogFactory = new PushDialogFactory();
		}
		Log.d("PushConfig", "init " + activity.getClass().getSimpleName());
	}
}
