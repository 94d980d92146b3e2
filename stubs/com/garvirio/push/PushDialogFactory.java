/*
 * Stand-in for the maker's push SDK (com.garvirio.push), which no registry serves. The SDK's
 * dialog factory: an app may subclass it to build its own push dialogs. This default builds
 * none and handles no link, so the callers fall back to the app's own PushActionHelper.
 */
package com.garvirio.push;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

public class PushDialogFactory {

	public Dialog createDialog(Activity activity, String subject, String message, String title) {
		return null;
	}

	public Dialog createVideoDialog(Activity activity, String url, String message, String title, boolean isUrl, String actionButton) {
		return null;
	}

	public Dialog createListDialog(Activity activity, String actionButton, String message, String title, List<String> extraKeys) {
		return null;
	}

	/** @return true when the factory opened the URL itself */
	public boolean handleUrl(Activity activity, String url, String message) {
		return false;
	}

	/** @return true when the factory opened the video itself */
	public boolean handleVideo(Activity activity, String url, String message) {
		return false;
	}

	/** The extra keys whose values a list push appends to its message; none by default. */
	public List<String> getExtraKeys() {
		return null;
	}
}
