/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: builds the device description the device-information call sends.
 */
package com.garvirio.corelib.controller;

import android.content.Context;
import android.os.Build;

import com.garvirio.corelib.model.CLModelDeviceInfo;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class CLModelFactoryManager {
	public static CLModelDeviceInfo createDeviceInfo(Context context) {
		Map<String, String> values = new LinkedHashMap<>();
		values.put("model", Build.MODEL);
		values.put("os_version", Build.VERSION.RELEASE);
		values.put("app_package", context.getPackageName());
		values.put("language", Locale.getDefault().getLanguage());
		return new CLModelDeviceInfo(values);
	}
}
