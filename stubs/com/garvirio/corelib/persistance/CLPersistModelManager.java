/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: what the device registration keeps, in the library's preferences file. The device
 * identifier is given by the server, so none is ever stored here.
 */
package com.garvirio.corelib.persistance;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;

import java.util.List;
import java.util.Map;

public class CLPersistModelManager {
	private static final String DEVICE_ID = "mp_device_id";
	/** The push token, as PushActionHelper.saveToken stores it. */
	private static final String PUSH_TOKEN = "mToken_push";

	public static String getMpDeviceIdentifier(Context context) {
		return CLDataSharedPreferencesManager.prefs(context).getString(DEVICE_ID, null);
	}

	public static void deleteMpDeviceIdentifier(Context context) {
		CLDataSharedPreferencesManager.prefs(context).edit().remove(DEVICE_ID).apply();
	}

	/** The key given to the plus-services model (kept in memory only). */
	public static String getAuthorizationKey(Context context) {
		return CLMainCoreLManager.getInstance().getModel() == null ? null : CLMainCoreLManager.getInstance().getModel().getKey();
	}

	public static void saveDeviceInfo(CLModelDeviceInfo info, Context context) {
		SharedPreferences.Editor editor = CLDataSharedPreferencesManager.prefs(context).edit();
		for (Map.Entry<String, String> entry : info.toMap().entrySet()) {
			editor.putString("device_" + entry.getKey(), entry.getValue());
		}
		editor.apply();
	}

	public static void saveAdditionnelParam(List<CLModelParamAdditionel> params, Context context) {
		SharedPreferences.Editor editor = CLDataSharedPreferencesManager.prefs(context).edit();
		for (CLModelParamAdditionel param : params) {
			editor.putString("param_" + param.getKey_param(), param.getValue_param());
		}
		editor.apply();
	}

	public static CLModelPushInfo getPushInfo(Context context) {
		String token = CLDataSharedPreferencesManager.prefs(context).getString(PUSH_TOKEN, null);
		return token == null ? null : new CLModelPushInfo(token);
	}

	public static void deletePushInfo(Context context) {
		CLDataSharedPreferencesManager.prefs(context).edit().remove(PUSH_TOKEN).apply();
	}
}
