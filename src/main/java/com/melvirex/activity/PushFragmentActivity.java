/*
 * Turns push-notification extras into on-screen actions: a Bundle taken from the launch intent, a
 * later intent or saved state is read, the opened notification is registered, and the "at" extra
 * then selects a plain message dialog, a custom callback, a link or video action, or a list
 * dialog. Each action first asks PushConfig.dialogFactory and falls back to PushActionHelper only
 * when the factory returns null or false and PushConfig.dialogLevel is not 0. An "av" value that
 * is not an http or https URL is first resolved asynchronously through CLGetURL, sometimes behind
 * a progress dialog, with an error dialog for failures. The dialogs live in instance fields and in
 * the static dialogDismissed flag, which onPause, onResume and onSaveInstanceState hide, show
 * again and record so that onCreate can rebuild them.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.controller.CustomPushCallBack;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.persistance.CFUPersistence;
import com.garvirio.corelib.ws.CLGetURL;
import com.garvirio.push.PushConfig;
import com.garvirio.push.PushDialogFactory;
import com.velrozo.statics.ActivityHolder;
import com.velrozo.statics.PushActionHelper;

import app.res.text.AppTextIds;

import java.util.ArrayList;

public class PushFragmentActivity extends AppCompatActivity {

	/**
	 * Static flag shared by every instance, set by the listeners from attachDialogListeners and
	 * read in onPause to decide whether pushDialog is dropped or kept for onResume.
	 */
	public static boolean dialogDismissed;
	/**
	 * Set in onCreate and onNewIntent; every dialog and lookup callback uses it as its window
	 * context, so the instance that ran one of those methods last owns all later dialogs.
	 */
	public static Activity currentActivity;
	public static Context appContext;
	/**
	 * Spinner shown while a CLGetURL lookup runs; whether it is non-null at save time becomes the
	 * getUrlProgress flag that onCreate reads back.
	 */
	ProgressDialog progressDialog;

	/**
	 * Non-null while the generic error alert exists; onSaveInstanceState stores this as
	 * dialogError so onCreate can show the error again.
	 */
	AlertDialog errorDialog = null;
	/**
	 * Bundle the dispatch reads, taken from the launching intent, from the newest intent in
	 * onNewIntent, or from saved state holding message and title.
	 */
	Bundle pushExtras = null;
	/**
	 * Raw "av" value of the latest link or video push, compared against the http and https
	 * prefixes.
	 */
	String currentUrl = "";

	/**
	 * Dialog built for the current push; onResume shows it again when it is hidden, and only while
	 * it is non-null does onSaveInstanceState keep the extras.
	 */
	Dialog pushDialog = null;

	/**
	 * Builds a non-cancelable alert on currentActivity whose single button dismisses it and clears
	 * errorDialog; the activity argument only supplies the button text. Any progress dialog is
	 * removed first, so the spinner and the error never appear together.
	 */
	void showErrorDialog(Activity activity, String message) {
		errorDialog = new AlertDialog.Builder(currentActivity).create();
		errorDialog.setTitle(null);
		errorDialog.setCancelable(false);
		errorDialog.setMessage(message);

		errorDialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(AppTextIds.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if (errorDialog != null) {
					errorDialog.dismiss();
				}
				errorDialog = null;

			}
		});
		if (progressDialog != null) {
			progressDialog.dismiss();

		}
		progressDialog = null;
		errorDialog.dismiss();
		if (!errorDialog.isShowing()) {
			// A failure to show is printed and not rethrown, so callers such as dialogHandler and
			// the lookup callbacks do not crash.
			try {
				errorDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Mirrors the visibility of the given dialog in the static dialogDismissed flag and does
	 * nothing for null. A Dialog keeps a single dismiss listener and a single show listener, so
	 * these replace any the factory may have set.
	 */
	private void attachDialogListeners(Dialog dialog) {
		if (dialog == null) {
			return;
		}
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				dialogDismissed = true;
			}
		});
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				dialogDismissed = false;
			}
		});
	}

	/**
	 * Created without an explicit Looper, so it runs on the thread that builds the activity.
	 * Lookup callbacks post here to show the error on that thread, and the message's content is
	 * never read. Each message clears both dialog fields and then shows the generic errorMessage
	 * text.
	 */
	Handler dialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (errorDialog != null) {

				errorDialog.dismiss();
			}
			if (progressDialog != null) {

				progressDialog.dismiss();
			}
			PushFragmentActivity.this.progressDialog = null;
			PushFragmentActivity.this.errorDialog = null;

			showErrorDialog(currentActivity, currentActivity.getString(AppTextIds.errorMessage));

		}
	};

	/**
	 * Records this instance as the current activity, initialises PushConfig, chooses a source for
	 * pushExtras and dispatches the push once; a dialog created synchronously gets its listeners
	 * at the end of the method.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		appContext = getApplicationContext();
		PushConfig.init(this);
		ActivityHolder.getInstance().setActivity(this);

		// Saved state that carries both message and title is written by onSaveInstanceState only
		// while a push dialog existed, so it is reused as the extras to build that dialog again,
		// and it takes precedence over the dialogError and getUrlProgress flags.
		if (savedInstanceState != null && savedInstanceState.getString("message") != null && savedInstanceState.getString("title") != null) {
			pushExtras = savedInstanceState;
		} else {
			if (savedInstanceState != null) {
				// The error dialog was open at save time, so it is shown again through the handler
				// rather than by rerunning the failed lookup.
				if (savedInstanceState.getBoolean("dialogError")) {
					dialogHandler.sendEmptyMessage(0);
				} else {
					// A lookup spinner was open at save time; only a cancelable spinner is
					// recreated here, and no lookup is started from this branch.
					if (savedInstanceState.getBoolean("getUrlProgress")) {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						progressDialog = null;
						progressDialog = ProgressDialog.show(currentActivity, null, getString(AppTextIds.loading), true);
						progressDialog.setCancelable(true);
					}
				}
			} else {
				// A fresh start with no saved state reads the extras of the launching intent.
				pushExtras = getIntent().getExtras();
			}
		}

		// Registration happens before the getLastCFUVersionIsBloquante check below, so it takes
		// place even when no action is dispatched.
		if (pushExtras != null && pushExtras.containsKey("push")) {
			CLMainCoreLManager.clRegisterOpenedNotification((CLModelNotificationInfo) pushExtras.getSerializable("push"), currentActivity);
		}

		// Dispatch needs a non-null message and getLastCFUVersionIsBloquante returning false;
		// without a message nothing is shown, even when "at" is set.
		if (pushExtras != null && pushExtras.getString("message") != null && !CFUPersistence.getInstance().getLastCFUVersionIsBloquante(currentActivity)) {
			boolean autoPush;
			// A missing autoPush extra counts as false, so such a push always passes the checks of
			// the form isHideQuestionOnAutoPush || !autoPush.
			if (pushExtras.containsKey("autoPush")) {
				autoPush = pushExtras.getBoolean("autoPush");
			} else {
				autoPush = false;
			}
			// With no "at" value a plain message dialog is built, and on this path it is built
			// whatever autoPush holds.
			if (pushExtras.getString("at") == null) {

				pushDialog = PushConfig.dialogFactory.createDialog(currentActivity, getString(AppTextIds.dialogTitle), pushExtras.getString("message"), pushExtras.getString("title"));
				// The helper is a fallback used only when the factory returned null; with
				// dialogLevel 0 pushDialog stays null and nothing is shown.
				if (pushDialog == null && PushConfig.dialogLevel != 0)
					pushDialog = PushActionHelper.getInstance().createPushDialog(PushFragmentActivity.currentActivity, getString(AppTextIds.dialogTitle), pushExtras.getString("message"), pushExtras.getString("title"));

			} else {
				// For "c" only the registered CustomPushCallBack receives the raw payload extra;
				// with none registered the push is ignored, and the status bar reset below is
				// skipped.
				if (pushExtras.getString("at").equals("c")) {
					CustomPushCallBack pushCallBack = ForegroundManager.get().getCustomPushCallBack();
					if (null != pushCallBack) {
						pushCallBack.onCustomPushCallBack(pushExtras.getString("payload"));
					}
				} else {
					if (pushExtras.getString("at").equals("l")) {
						// A "tv" of "p" means a prompting dialog built by createVideoDialog with
						// true; any other "tv" hands the URL straight to handleUrl.
						if (pushExtras.getString("tv").equals("p")) {

							// An av that is not an absolute http or https URL is treated as a key
							// and resolved by CLGetURL. The callback reads the extras captured
							// when the lookup starts.
							currentUrl = pushExtras.getString("av");
							// http
							if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
								// The dialog is skipped only for an auto push while
								// isHideQuestionOnAutoPush is false; for example autoPush true
								// with the flag false gives false || false, and no dialog is
								// built.
								if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
									pushDialog = PushConfig.dialogFactory.createVideoDialog(currentActivity, currentUrl, pushExtras.getString("message"), pushExtras.getString("title"), true, pushExtras.getString("ab"));
									if (pushDialog == null && PushConfig.dialogLevel != 0)
										pushDialog = PushActionHelper.getInstance().createActionDialog(PushFragmentActivity.currentActivity, currentUrl, pushExtras.getString("message"), pushExtras.getString("title"), true, pushExtras.getString("ab"));
								}
								// not a URL: resolve it first
							} else {

								final Bundle extras = pushExtras;
								// No spinner is shown for this lookup; a response that does not
								// start with http or https, and any onFailed call, end without any
								// visible result.
								CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), currentUrl, new CLIResponseHttp() {

									@Override
									public void onSuccess(String response) {
										try {

											if (response.startsWith("http://") || response.startsWith("https://")) {

												if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
													pushDialog = PushConfig.dialogFactory.createVideoDialog(currentActivity, response, extras.getString("message"), extras.getString("title"), true, extras.getString("ab"));
													if (pushDialog == null && PushConfig.dialogLevel != 0)
														pushDialog = PushActionHelper.getInstance().createActionDialog(PushFragmentActivity.currentActivity, response, extras.getString("message"), extras.getString("title"), true, extras.getString("ab"));
													// The listener call at the end of onCreate ran
													// before this response arrived, so a dialog created
													// here needs its listeners attached now.
													attachDialogListeners(pushDialog);
												}
											}

										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailed(String errorcode, String message) {

									}
								});

							}

						} else {
							// handleUrl returns true when the factory dealt with the link itself;
							// on false, openUrl is the fallback, again only when dialogLevel is
							// not 0.
							currentUrl = pushExtras.getString("av");
							// http
							if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
								if (!PushConfig.dialogFactory.handleUrl(currentActivity, currentUrl, pushExtras.getString("message"))) {
									if (PushConfig.dialogLevel != 0)
										PushActionHelper.getInstance().openUrl(currentActivity, currentUrl, pushExtras.getString("message"));
								}

								// not a URL: resolve it first
							} else {

								final Bundle extras = pushExtras;
								CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), currentUrl, new CLIResponseHttp() {

									@Override
									public void onSuccess(String response) {
										try {
											if (response.startsWith("http://") || response.startsWith("https://")) {

												if (!PushConfig.dialogFactory.handleUrl(currentActivity, response, extras.getString("message"))) {
													if (PushConfig.dialogLevel != 0)
														PushActionHelper.getInstance().openUrl(currentActivity, response, extras.getString("message"));
												}
											}

										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailed(String errorcode, String message) {

									}
								});

							}
						}

					} else if (pushExtras.getString("at").equals("v")) {
						// The "v" branch mirrors "l" but passes false to createVideoDialog and
						// uses handleVideo and openVideo in place of handleUrl and openUrl.
						currentUrl = pushExtras.getString("av");

						if (pushExtras.getString("tv").equals("p")) {
							currentUrl = pushExtras.getString("av");
							// http
							if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
								if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
									pushDialog = PushConfig.dialogFactory.createVideoDialog(currentActivity, currentUrl, pushExtras.getString("message"), pushExtras.getString("title"), false, pushExtras.getString("ab"));
									if (pushDialog == null && PushConfig.dialogLevel != 0)
										pushDialog = PushActionHelper.getInstance().createActionDialog(PushFragmentActivity.currentActivity, currentUrl, pushExtras.getString("message"), pushExtras.getString("title"), false, pushExtras.getString("ab"));
								}
								// not a URL: resolve it first
							} else {

								final Bundle extras = pushExtras;
								CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), currentUrl, new CLIResponseHttp() {

									@Override
									public void onSuccess(String response) {
										try {
											if (response.startsWith("http://") || response.startsWith("https://")) {

												if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
													pushDialog = PushConfig.dialogFactory.createVideoDialog(currentActivity, response, extras.getString("message"), extras.getString("title"), false, extras.getString("ab"));
													if (pushDialog == null && PushConfig.dialogLevel != 0)
														pushDialog = PushActionHelper.getInstance().createActionDialog(PushFragmentActivity.currentActivity, response, extras.getString("message"), extras.getString("title"), false, extras.getString("ab"));
													attachDialogListeners(pushDialog);
												}
											}

										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailed(String errorcode, String message) {

									}
								});

							}
						} else {
							currentUrl = pushExtras.getString("av");
							// http
							if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
								if (!PushConfig.dialogFactory.handleVideo(currentActivity, currentUrl, pushExtras.getString("message"))) {
									if (PushConfig.dialogLevel != 0)
										PushActionHelper.getInstance().openVideo(currentActivity, currentUrl, pushExtras.getString("message"));
								}

								// not a URL: resolve it first
							} else {
								// Of the lookups in onCreate, only this one shows a spinner and
								// reports failure. An existing spinner is reused and made
								// non-cancelable, so the user cannot close it before the response
								// arrives.
								if (progressDialog == null) {
									progressDialog = ProgressDialog.show(currentActivity, null, getString(AppTextIds.loading), true);
								}
								progressDialog.setCancelable(false);
								final Bundle extras = pushExtras;
								CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), currentUrl, new CLIResponseHttp() {

									@Override
									public void onSuccess(String response) {
										try {
											// The spinner is cleared before either outcome, so the
											// error dialog, or the factory's own UI, never appears
											// on top of it.
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
											progressDialog = null;
											if (response.startsWith("http://") || response.startsWith("https://")) {

												if (!PushConfig.dialogFactory.handleVideo(currentActivity, response, extras.getString("message"))) {
													if (PushConfig.dialogLevel != 0)
														PushActionHelper.getInstance().openVideo(currentActivity, response, extras.getString("message"));
												}
											} else {
												// A response that is not an http or https URL is
												// treated like a failed lookup and shows the generic
												// error.
												dialogHandler.sendEmptyMessage(0);
											}

										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailed(String errorcode, String message) {
										if (progressDialog != null) {
											progressDialog.dismiss();
										}
										progressDialog = null;
										dialogHandler.sendEmptyMessage(0);

									}
								});

							}
						}

					} else {

						// Every other "at" value builds a list dialog; "av" must be present,
						// although its value is not included in the text.
						if (pushExtras.getString("message") != null && pushExtras.getString("av") != null) {

							// The text is the message followed by the value of each extra key, one
							// per line; for example, message "Hi" with keys a=1 and b=2 gives "Hi
							// \n1 \n2 \n".
							StringBuilder message = new StringBuilder(pushExtras.getString("message") + " \n");

							if (PushConfig.dialogFactory.getExtraKeys() != null) {
								for (String key : PushConfig.dialogFactory.getExtraKeys()) {
									// A key missing from the extras yields a null String, which
									// StringBuilder appends as the text "null".
									message.append(pushExtras.getString(key));
									message.append(" \n");
								}
							}
							if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
								// The factory always receives a non-null key list, an empty one
								// when it defines no extra keys.
								pushDialog = PushConfig.dialogFactory.createListDialog(currentActivity, pushExtras.getString("ab"), message.toString(), pushExtras.getString("title"), PushConfig.dialogFactory.getExtraKeys() != null ? PushConfig.dialogFactory.getExtraKeys() : new ArrayList<String>());
								if (pushDialog == null && PushConfig.dialogLevel != 0)
									pushDialog = PushActionHelper.getInstance().createPushDialog(PushFragmentActivity.currentActivity, pushExtras.getString("ab"), message.toString(), pushExtras.getString("title"));
							}

						}
					}
					// Reached for "l", "v" and the list case, even when no dialog was built, but
					// not for "c" or for a push without "at".
					ActivityHolder.getInstance().resetStatusBar(true);
				}

			}
		}

		// A dialog created synchronously gets these listeners here; the async prompts attach them
		// themselves.
		attachDialogListeners(pushDialog);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Runs the same dispatch as onCreate for an instance that is already running, without any
	 * saved-state restore. It differs in three ways: it returns before notification registration
	 * when getLastCFUVersionIsBloquante is true, the plain dialog honours autoPush, and every
	 * lookup shows a non-cancelable spinner and reports failure.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// The new intent's extras replace the previous ones entirely; if it carries none,
		// pushExtras becomes null and nothing is dispatched.
		pushExtras = intent.getExtras();
		currentActivity = this;
		if (CFUPersistence.getInstance().getLastCFUVersionIsBloquante(currentActivity)) {
			return;
		}
		if (pushExtras != null && pushExtras.containsKey("push")) {
			CLMainCoreLManager.clRegisterOpenedNotification((CLModelNotificationInfo) pushExtras.getSerializable("push"), currentActivity);
		}

		if (pushExtras != null && pushExtras.getString("message") != null && !CFUPersistence.getInstance().getLastCFUVersionIsBloquante(currentActivity)) {
			boolean autoPush;
			if (pushExtras.containsKey("autoPush")) {
				autoPush = pushExtras.getBoolean("autoPush");
			} else {
				autoPush = false;
			}
			if (pushExtras.getString("at") == null) {
				if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
					pushDialog = PushConfig.dialogFactory.createDialog(currentActivity, getString(AppTextIds.dialogTitle), pushExtras.getString("message"), pushExtras.getString("title"));
					if (pushDialog == null && PushConfig.dialogLevel != 0)
						pushDialog = PushActionHelper.getInstance().createPushDialog(PushFragmentActivity.currentActivity, getString(AppTextIds.dialogTitle), pushExtras.getString("message"), pushExtras.getString("title"));
				}
			} else {
				if (pushExtras.getString("at").equals("c")) {
					CustomPushCallBack pushCallBack = ForegroundManager.get().getCustomPushCallBack();
					if (null != pushCallBack) {
						pushCallBack.onCustomPushCallBack(pushExtras.getString("payload"));
					}
				} else {
					if (pushExtras.getString("at").equals("l")) {
						if (pushExtras.getString("tv").equals("p")) {
							currentUrl = pushExtras.getString("av");
							// http
							if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
								if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
									pushDialog = PushConfig.dialogFactory.createVideoDialog(currentActivity, currentUrl, pushExtras.getString("message"), pushExtras.getString("title"), true, pushExtras.getString("ab"));
									if (pushDialog == null && PushConfig.dialogLevel != 0)
										pushDialog = PushActionHelper.getInstance().createActionDialog(PushFragmentActivity.currentActivity, currentUrl, pushExtras.getString("message"), pushExtras.getString("title"), true, pushExtras.getString("ab"));
								}
								// not a URL: resolve it first
							} else {
								// Unlike the matching branch in onCreate, a spinner covers this
								// lookup, and a failure or non-URL response leads to the error
								// dialog.
								if (progressDialog == null) {
									progressDialog = ProgressDialog.show(currentActivity, null, getString(AppTextIds.loading), true);
								}
								progressDialog.setCancelable(false);
								final Bundle extras = pushExtras;
								CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), currentUrl, new CLIResponseHttp() {

									@Override
									public void onSuccess(String response) {
										try {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
											progressDialog = null;

											if (response.startsWith("http://") || response.startsWith("https://")) {

												if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
													pushDialog = PushConfig.dialogFactory.createVideoDialog(currentActivity, response, extras.getString("message"), extras.getString("title"), true, extras.getString("ab"));
													if (pushDialog == null && PushConfig.dialogLevel != 0)
														pushDialog = PushActionHelper.getInstance().createActionDialog(PushFragmentActivity.currentActivity, response, extras.getString("message"), extras.getString("title"), true, extras.getString("ab"));
													// The listener call at the end of onNewIntent ran
													// before this callback, so the new dialog gets its
													// listeners here.
													attachDialogListeners(pushDialog);
												}
											} else {
												dialogHandler.sendEmptyMessage(0);
											}

										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailed(String errorcode, String message) {
										if (progressDialog != null) {
											progressDialog.dismiss();
										}
										progressDialog = null;
										dialogHandler.sendEmptyMessage(0);

									}
								});

							}

						} else {
							currentUrl = pushExtras.getString("av");
							// http
							if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
								if (!PushConfig.dialogFactory.handleUrl(currentActivity, currentUrl, pushExtras.getString("message"))) {
									if (PushConfig.dialogLevel != 0)
										PushActionHelper.getInstance().openUrl(currentActivity, currentUrl, pushExtras.getString("message"));
								}
								// not a URL: resolve it first
							} else {
								// An existing spinner is reused rather than stacked, and it is
								// made non-cancelable in either case.
								if (progressDialog == null)
									progressDialog = ProgressDialog.show(currentActivity, null, getString(AppTextIds.loading), true);
								progressDialog.setCancelable(false);
								final Bundle extras = pushExtras;
								CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), currentUrl, new CLIResponseHttp() {

									@Override
									public void onSuccess(String response) {

										try {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
											progressDialog = null;
											if (response.startsWith("http://") || response.startsWith("https://")) {

												if (!PushConfig.dialogFactory.handleUrl(currentActivity, response, extras.getString("message"))) {
													if (PushConfig.dialogLevel != 0)
														PushActionHelper.getInstance().openUrl(currentActivity, response, extras.getString("message"));
												}
											} else {
												dialogHandler.sendEmptyMessage(0);
											}

										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailed(String errorcode, String message) {
										if (progressDialog != null) {
											progressDialog.dismiss();
										}
										progressDialog = null;
										dialogHandler.sendEmptyMessage(0);

									}
								});
							}
						}

					} else if (pushExtras.getString("at").equals("v")) {
						currentUrl = pushExtras.getString("av");

						if (pushExtras.getString("tv").equals("p")) {
							currentUrl = pushExtras.getString("av");
							// http
							if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
								if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
									pushDialog = PushConfig.dialogFactory.createVideoDialog(currentActivity, currentUrl, pushExtras.getString("message"), pushExtras.getString("title"), false, pushExtras.getString("ab"));
									if (pushDialog == null && PushConfig.dialogLevel != 0)
										pushDialog = PushActionHelper.getInstance().createActionDialog(PushFragmentActivity.currentActivity, currentUrl, pushExtras.getString("message"), pushExtras.getString("title"), false, pushExtras.getString("ab"));
								}
								// not a URL: resolve it first
							} else {

								if (progressDialog == null) {
									progressDialog = ProgressDialog.show(currentActivity, null, getString(AppTextIds.loading), true);
								}
								progressDialog.setCancelable(false);
								final Bundle extras = pushExtras;
								CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), currentUrl, new CLIResponseHttp() {

									@Override
									public void onSuccess(String response) {
										try {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
											progressDialog = null;

											if (response.startsWith("http://") || response.startsWith("https://")) {

												if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
													pushDialog = PushConfig.dialogFactory.createVideoDialog(currentActivity, response, extras.getString("message"), extras.getString("title"), false, extras.getString("ab"));
													if (pushDialog == null && PushConfig.dialogLevel != 0)
														pushDialog = PushActionHelper.getInstance().createActionDialog(PushFragmentActivity.currentActivity, response, extras.getString("message"), extras.getString("title"), false, extras.getString("ab"));
													attachDialogListeners(pushDialog);
												}
											} else {
												dialogHandler.sendEmptyMessage(0);
											}

										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailed(String errorcode, String message) {
										if (progressDialog != null) {
											progressDialog.dismiss();
										}
										progressDialog = null;
										dialogHandler.sendEmptyMessage(0);

									}
								});

							}
						} else {
							currentUrl = pushExtras.getString("av");
							// http
							if (currentUrl.startsWith("http://") || currentUrl.startsWith("https://")) {
								if (!PushConfig.dialogFactory.handleVideo(currentActivity, currentUrl, pushExtras.getString("message"))) {
									if (PushConfig.dialogLevel != 0)
										PushActionHelper.getInstance().openVideo(currentActivity, currentUrl, pushExtras.getString("message"));
								}

								// not a URL: resolve it first
							} else {
								if (progressDialog == null)
									progressDialog = ProgressDialog.show(currentActivity, null, getString(AppTextIds.loading), true);
								progressDialog.setCancelable(false);
								final Bundle extras = pushExtras;
								CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), currentUrl, new CLIResponseHttp() {

									@Override
									public void onSuccess(String response) {
										try {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
											progressDialog = null;
											if (response.startsWith("http://") || response.startsWith("https://")) {

												if (!PushConfig.dialogFactory.handleVideo(currentActivity, response, extras.getString("message")))
													if (PushConfig.dialogLevel != 0)
														PushActionHelper.getInstance().openVideo(currentActivity, response, extras.getString("message"));
											} else {
												dialogHandler.sendEmptyMessage(0);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void onFailed(String errorcode, String message) {
										if (progressDialog != null) {
											progressDialog.dismiss();
										}
										progressDialog = null;

										dialogHandler.sendEmptyMessage(0);
									}
								});

							}
						}

					} else {

						if (pushExtras.getString("message") != null && pushExtras.getString("av") != null) {

							// Builds the same text as onCreate, with the message and each extra
							// key's value followed by " \n", and a missing key again appears as
							// "null".
							String message = pushExtras.getString("message") + " \n";
							if (PushConfig.dialogFactory.getExtraKeys() != null) {
								for (String key : PushConfig.dialogFactory.getExtraKeys()) {
									message += pushExtras.getString(key) + " \n";
								}
							}
							if (PushConfig.isHideQuestionOnAutoPush || !autoPush) {
								pushDialog = PushConfig.dialogFactory.createListDialog(currentActivity, pushExtras.getString("ab"), message, pushExtras.getString("title"), PushConfig.dialogFactory.getExtraKeys() != null ? PushConfig.dialogFactory.getExtraKeys() : new ArrayList<String>());
								if (pushDialog == null && PushConfig.dialogLevel != 0)
									pushDialog = PushActionHelper.getInstance().createPushDialog(PushFragmentActivity.currentActivity, pushExtras.getString("ab"), message, pushExtras.getString("title"));
							}
						}
					}
					ActivityHolder.getInstance().resetStatusBar(true);
				}
			}

		}
		// Covers dialogs created synchronously above; a dialog kept from an earlier push also gets
		// its listeners set again.
		attachDialogListeners(pushDialog);

		// The base class is called only after the dispatch has finished.
		super.onNewIntent(intent);
	}

	/**
	 * Hides the dialogs while the activity is paused, keeping only what onResume or
	 * onSaveInstanceState still needs.
	 */
	@Override
	protected void onPause() {
		// A visible push dialog takes priority: the error and progress dialogs are dismissed and
		// their fields cleared, so a following onSaveInstanceState records neither of them, and
		// the push dialog is hidden.
		if (pushDialog != null && pushDialog.isShowing()) {
			if (errorDialog != null) {
				errorDialog.dismiss();
			}
			if (progressDialog != null) {

				progressDialog.dismiss();
			}

			progressDialog = null;
			errorDialog = null;
			if (pushDialog != null && pushDialog.isShowing()) {
				pushDialog.dismiss();
			}

		}
		// In every other case the dialogs are dismissed but their fields stay non-null, so
		// onSaveInstanceState still writes getUrlProgress or dialogError for onCreate to rebuild.
		if (progressDialog != null) {

			progressDialog.dismiss();
		}
		if (errorDialog != null) {
			errorDialog.dismiss();
		}
		// pushDialog is dropped only when the flag reports that it was dismissed; otherwise the
		// reference stays for onResume to show again.
		if (dialogDismissed) {
			pushDialog = null;

		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Shows again a push dialog that onPause hid, or one built while the activity was not yet
		// resumed.
		if (pushDialog != null) {
			if (!pushDialog.isShowing()) {
				pushDialog.show();
			}
		}
		super.onResume();

		ActivityHolder.getInstance().setExistStatusBar(true);
		// The device is registered again on every resume, not only on the first launch.
		CLMainCoreLManager.getInstance().clRegisterDevice(getApplicationContext());

	}

	/**
	 * Saves only what onCreate knows how to restore: the push extras when a push dialog exists,
	 * and the two dialog flags.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Clears any entries already present before the base class adds its own state.
		outState.clear();
		// This matches the check in onCreate, which needs message and title non-null before it
		// reuses the saved Bundle as extras.
		if (pushExtras != null && pushExtras.containsKey("message") && pushExtras.getString("message") != null && pushExtras.containsKey("title") && pushExtras.getString("title") != null && pushDialog != null) {
			outState.putAll(pushExtras);
		}
		if (progressDialog != null) {
			outState.putBoolean("getUrlProgress", true);
		} else {
			outState.putBoolean("getUrlProgress", false);
		}
		// The error dialog wins over the spinner; when both fields are set, the result is
		// dialogError true and getUrlProgress false.
		if (errorDialog != null) {
			outState.putBoolean("dialogError", true);
			outState.putBoolean("getUrlProgress", false);
		} else {
			outState.putBoolean("dialogError", false);
		}

		// The fields are cleared after being recorded, so a later pause or save does not act on
		// dialogs that this instance will not show again.
		errorDialog = null;
		progressDialog = null;
		super.onSaveInstanceState(outState);
	}

}
