/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: additional parameters waiting to be sent, kept under "cache_param_" keys in the
 * library's preferences file.
 */
package com.garvirio.corelib.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CLCacheModelManager {
	private static final String PREFIX = "cache_param_";

	public static List<CLModelParamAdditionel> getAdditionnelParam(Context context) {
		List<CLModelParamAdditionel> params = new ArrayList<>();
		for (Map.Entry<String, ?> entry : CLDataSharedPreferencesManager.prefs(context).getAll().entrySet()) {
			if (entry.getKey().startsWith(PREFIX)) {
				params.add(new CLModelParamAdditionel(entry.getKey().substring(PREFIX.length()), String.valueOf(entry.getValue())));
			}
		}
		return params;
	}

	public static void deleteAdditionnelParam(Context context) {
		SharedPreferences.Editor editor = CLDataSharedPreferencesManager.prefs(context).edit();
		for (CLModelParamAdditionel param : getAdditionnelParam(context)) {
			editor.remove(PREFIX + param.getKey_param());
		}
		editor.apply();
	}
}
