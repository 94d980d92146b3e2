/*
 * Stand-in for an activity of the maker's push SDK (com.melvirex.activity), which no registry
 * serves: whether the last push pop-up was dismissed.
 */
package com.melvirex.activity;

public class PushPopupState {
	public static volatile boolean popupDismissed;
}
