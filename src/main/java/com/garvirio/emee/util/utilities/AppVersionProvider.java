/*
 * Looks up this app's own package info and returns its version name or code as text, an empty
 * string when the lookup fails.
 */
package com.garvirio.emee.util.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version from the package manager.
 */
public class AppVersionProvider {

    private static final AppVersionProvider INSTANCE = new AppVersionProvider();

    private AppVersionProvider() {
    }

    public static AppVersionProvider getInstance() {
        return INSTANCE;
    }

    public String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The int code comes back as decimal text, so code 42 yields "42".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public String getAppVersion(Context context) {
        // Returns the version name, not the code.
        return getVersionName(context);
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 requests the basic package info, which carries both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
