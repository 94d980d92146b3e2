/*
 * Builds the push-notification pop-ups and sends their links to the right screen. createPushDialog
 * shows a plain message. createActionDialog adds an open button that hands the link to openUrl or
 * openVideo, and openVideo falls back to openUrl when the YouTube app is absent. Both dialogs keep
 * the same static flags in step: showing sets PushConfig.popupShown to 1 and popupPending to 0 and
 * clears both dismissed flags, and each closing button sets the dismissed flags and resets
 * popupShown to 0. saveToken and savePayload only store strings through the shared-preferences
 * manager.
 */
package com.velrozo.statics;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garvirio.corelib.controller.MPLusServices;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.push.PushConfig;
import com.melvirex.activity.PushFragmentActivity;
import com.melvirex.activity.PushPopupState;
import com.melvirex.activity.VideoPlayerActivity;
import com.melvirex.activity.WebActivity;
import com.melvirex.activity.YoutubeVideoActivity;

import app.res.text.Ids;
import app.res.text.Layouts;
import app.res.text.StyleIds;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushActionHelper {
	/**
	 * Created on the first getInstance() call; all callers share this one instance and its last
	 * saved pushToken.
	 */
	private static PushActionHelper instance = null;
	private String pushToken;

	public static PushActionHelper getInstance() {
		if (instance == null) {
			instance = new PushActionHelper();
		}
		return instance;
	}

	/**
	 * Returns the 11-character video id from a YouTube-style link. It returns an empty string when
	 * the input is null, blank, does not start with "http", does not match, or yields an id of
	 * another length; openVideo treats that empty string as "not YouTube".
	 */
	public String extractYoutubeId(String url) {
		if (url != null && url.trim().length() > 0 && url.startsWith("http")) {

			String expression = "^.*((youtu.be" + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
			CharSequence input = url;
			Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(input);
			if (matcher.matches()) {
				String videoId = matcher.group(7);
				if (videoId != null && videoId.length() == 11)
					return videoId;
			}
		}
		return "";
	}

	/**
	 * Counts a package as installed only if it has a launch intent, so an installed package
	 * without a launcher entry reports false.
	 */
	protected boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		Intent appStartIntent = pm.getLaunchIntentForPackage(packagename);
		if (null != appStartIntent) {
			return true;
		}
		return false;
	}

	/**
	 * Save push token
	 */
	public void saveToken(String token, Context context) {
		// Stores the token both in this instance and under the preferences key mToken_push; a
		// later call overwrites both.
		pushToken = token;
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context, "mToken_push", pushToken);
		System.out.println("mToken    : saved");
	}

	/**
	 * Save push payload
	 */
	public void savePayload(String payload, Context context) {
		// Overwrites any payload saved earlier under payload_push; nothing here parses it.
		CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(context, "payload_push", payload);
	}

	/**
	 * Create a dialog pop-up
	 * 
	 * @return the dialog, or null if it could not be created
	 */
	public Dialog createPushDialog(final Activity activity, String subject, String message, String title) {
		try {
			// Any failure while building, including a view id missing from the layout, lands in
			// the catch and returns null.
			final Dialog dialog = new Dialog(activity, StyleIds.textStyleId);
			dialog.setContentView(Layouts.pushDialog);

			// Back presses and outside touches do not close the dialog, so closing goes through
			// the dismiss control, which resets the shared flags.
			dialog.setCancelable(false);
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.setCanceledOnTouchOutside(false);

			TextView titleTextView = (TextView) dialog.findViewById(Ids.pushDialogTitle);
			TextView contentTextView = (TextView) dialog.findViewById(Ids.pushDialogContent);
			// The dismiss control is a TextView here; a click on it closes the dialog.
			TextView mainLayout = (TextView) dialog.findViewById(Ids.pushDialogDismiss);

			contentTextView.setMovementMethod(new ScrollingMovementMethod());
			// The title fills the header and the message fills the body, which scrolls inside its
			// own view when it is longer than the box.
			titleTextView.setText(title);
			contentTextView.setText(message);

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});

			mainLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
						// Marks the pop-up as closed in all three shared flags before the
						// foreground manager is consulted.
						PushPopupState.popupDismissed = true;
						PushFragmentActivity.dialogDismissed = true;
						PushConfig.popupShown = 0;

					// The foreground manager is told about the closed pop-up only for the
					// AP_Not_With_Blocking_CFU priority; with a null priority the check
					// short-circuits and nothing is sent.
					if (ForegroundManager.get().getPushPriority() != null && ForegroundManager.get().getPushPriority()
							.equals(MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU)) {
						// popupShown was just set to 0, so this always passes true.
						ForegroundManager.get().pushPopUpShown(PushConfig.popupShown != 0 ? false : true);
						ForegroundManager.get().manageMPlusServices(activity);
					}
					dialog.dismiss();
				}
			});
			// Called from the UI thread, the runnable runs at once; from another thread it is
			// queued, so the returned dialog may not yet be visible. The isShowing check stops a
			// second show of the same dialog.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!dialog.isShowing()) {
						dialog.show();
						// The flags change only after show() returns.
						PushConfig.popupPending = 0;
						PushConfig.popupShown = 1;
						PushPopupState.popupDismissed = false;
						PushFragmentActivity.dialogDismissed = false;
					}
				}
			});
			return dialog;
		} catch (Exception e) {

			e.printStackTrace();
			// A failed build records the pop-up as not shown; popupPending is left as it was.
			PushConfig.popupShown = 0;
			return null;
		}
	}

	/**
	 * Create a dialog pop-up
	 * 
	 * @return the dialog, or null if it could not be created
	 */
	public Dialog createActionDialog(final Activity activity, final String url, final String title, String subject,
			final boolean isUrl, String message) {
		try {
			final Dialog dialog = new Dialog(activity, StyleIds.textStyleId);
			dialog.setContentView(Layouts.actionDialog);

			dialog.setCancelable(false);
			dialog.getWindow().setGravity(Gravity.CENTER);

			// Copies the window's current attributes and widens both sides to match the parent, so
			// the action pop-up fills the window, unlike the message pop-up.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(dialog.getWindow().getAttributes());
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			dialog.getWindow().setAttributes(lp);
			dialog.setCanceledOnTouchOutside(false);

			TextView titleTextView = (TextView) dialog.findViewById(Ids.actionDialogTitle);
			TextView contentTextView = (TextView) dialog.findViewById(Ids.actionDialogContent);
			Button openButton = (Button) dialog.findViewById(Ids.actionDialogOpen);
			Button cancelButton = (Button) dialog.findViewById(Ids.actionDialogCancel);

			contentTextView.setMovementMethod(new ScrollingMovementMethod());
			// The arguments land crosswise: subject goes to the header, title to the body, and
			// message becomes the open button's label, while url only feeds the open action.
			titleTextView.setText(subject);
			contentTextView.setText(title);
			openButton.setText(message);

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Cancel resets the same flags as the message pop-up's dismiss control and
					// opens nothing.
					PushFragmentActivity.dialogDismissed = true;
						PushPopupState.popupDismissed = true;
						PushConfig.popupShown = 0;

					if (ForegroundManager.get().getPushPriority() != null && ForegroundManager.get().getPushPriority()
							.equals(MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU)) {
						ForegroundManager.get().pushPopUpShown(PushConfig.popupShown != 0 ? false : true);
						ForegroundManager.get().manageMPlusServices(activity);
					}
					dialog.dismiss();

				}
			});

			openButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Open first closes the pop-up and resets the flags. It then sends url to
					// openUrl when isUrl is true and to openVideo otherwise, with title passed on
					// as the message extra.
					PushFragmentActivity.dialogDismissed = true;
						PushPopupState.popupDismissed = true;
						PushConfig.popupShown = 0;

					if (ForegroundManager.get().getPushPriority() != null && ForegroundManager.get().getPushPriority()
							.equals(MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU)) {
						ForegroundManager.get().pushPopUpShown(PushConfig.popupShown != 0 ? false : true);
						ForegroundManager.get().manageMPlusServices(activity);
					}
					dialog.dismiss();

					if (isUrl) {
						PushActionHelper.getInstance().openUrl(activity, url, title);
					} else {
						PushActionHelper.getInstance().openVideo(activity, url, title);
					}

				}
			});
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!dialog.isShowing()) {
						PushPopupState.popupDismissed = false;
						PushFragmentActivity.dialogDismissed = false;
						// The same flag changes as the message pop-up, applied just before show().
						PushConfig.popupShown = 1;
						PushConfig.popupPending = 0;
						dialog.show();
					}
				}
			});
			return dialog;
		} catch (Exception e) {

			e.printStackTrace();
			PushConfig.popupShown = 0;
			return null;
		}
	}

	/**
	 * Open a URL link
	 */
	public void openUrl(Context context, String url, String msgContext) {
		// There are three routes: Play Store links, Google Maps links, and everything else, which
		// opens in WebActivity. A null url throws on contains, the outer catch prints it, and
		// nothing opens.
		try {
			if (url.contains("https://play.google.com/store/apps/details?id=") ||
					url.contains("maps.google.com/maps")) {
				if (url.contains("https://play.google.com/store/apps/details?id=")) {
					try {
						context.getPackageManager().getPackageInfo("com.android.vending", 0);
						url = "market://details?id=" + url.replace("https://play.google.com/store/apps/details?id=", "");
					} catch (Exception e) {
					}
					try {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						// NEW_TASK lets this start from a context that is not an activity.
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						context.startActivity(i);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else if (url.contains("maps.google.com/maps")) {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
					// Targets the Maps app's activity by explicit class. When that class cannot be
					// resolved, startActivity throws ActivityNotFoundException and the link falls
					// back to WebActivity.
					intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
					try {
						context.startActivity(intent);
					} catch (ActivityNotFoundException ex) {
						try {
							Intent webIntent = new Intent(context, WebActivity.class);
							Log.i("url link = ", url);
							webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							// The link travels in the av extra, together with popover false, the
							// caller's message and the status-bar flag from ActivityHolder.
							webIntent.putExtra("av", url);
							webIntent.putExtra("popover", false);
							webIntent.putExtra("message", msgContext);
							webIntent.putExtra("existStatusBar", ActivityHolder.getInstance().isExistStatusBar());
							context.startActivity(webIntent);
						} catch (ActivityNotFoundException innerEx) {
							Toast.makeText(context, "Please install a maps application", Toast.LENGTH_LONG).show();
						}
					}
				}
			} else {
				// Any other link, including a YouTube link passed on by openVideo, opens in
				// WebActivity with the same extras as the maps fallback.
				Intent intent = new Intent(context, WebActivity.class);
				Log.i("url link = ", url);
				// If a WebActivity is already in the task, the activities above it are cleared and
				// that instance receives this intent instead of a second copy starting.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("av", url);
				intent.putExtra("popover", false);
				intent.putExtra("message", msgContext);
				intent.putExtra("existStatusBar", ActivityHolder.getInstance().isExistStatusBar());
				context.startActivity(intent);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Open a Video
	 */
	public void openVideo(Context context, String url, String msgContent) {
		try {

			// An empty id means the link is not a recognised YouTube link, so it goes to the
			// generic player below.
			String videoId = extractYoutubeId(url);

			if (!videoId.equals("")) {

				// With a YouTube id, YoutubeVideoActivity is used only when the YouTube app has a
				// launch intent. Otherwise the original link goes through openUrl, which sends any
				// link that is neither a Play Store nor a Maps link to WebActivity.
				if (isPackageInstalled("com.google.android.youtube", context)) {
					Intent intent = new Intent(context, YoutubeVideoActivity.class);
					// Only the extracted id is passed, under id_video, not the full link.
					intent.putExtra("id_video", videoId);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("popover", false);
					intent.putExtra("message", msgContent);
					intent.putExtra("existStatusBar", ActivityHolder.getInstance().isExistStatusBar());
					context.startActivity(intent);
				} else {
					openUrl(context, url, msgContent);
				}
			} else {
				Intent intent = new Intent(context, VideoPlayerActivity.class);
				// The raw url is handed over unchanged as video_path, whatever its scheme.
				intent.putExtra("video_path", url);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("popover", false);
				intent.putExtra("message", msgContent);
				intent.putExtra("existStatusBar", ActivityHolder.getInstance().isExistStatusBar());
				context.startActivity(intent);
			}

		} catch (Exception e) {
			// Failures such as a missing target activity are printed and swallowed; the caller
			// gets no signal.
			e.printStackTrace();
		}
	}
}
