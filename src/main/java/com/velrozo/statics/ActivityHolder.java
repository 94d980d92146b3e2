/*
 * Holds one process-wide Activity reference and a status-bar flag in a lazily created instance.
 * PushActionHelper reads the flag from here and passes it on as the existStatusBar extra whenever
 * it launches a screen.
 */
package com.velrozo.statics;

import android.app.Activity;

public class ActivityHolder {

	private Activity activity;
	private static ActivityHolder instance;
	private boolean existStatusBar = false;

	private ActivityHolder() {

	}

	/**
	 * Creates the instance on first call; later calls return that same object and its stored
	 * values.
	 */
	public static ActivityHolder getInstance() {
		if (instance == null) {
			instance = new ActivityHolder();
		}
		return instance;
	}

	public Activity getActivity() {
		return activity;
	}

	public boolean isExistStatusBar() {
		return existStatusBar;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setExistStatusBar(boolean existStatusBar) {
		this.existStatusBar = existStatusBar;
	}

	public void resetStatusBar(boolean val) {
	}
}
