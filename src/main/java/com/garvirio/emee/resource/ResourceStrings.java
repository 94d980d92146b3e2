/*
 * Lazily created singleton that formats a string resource with one argument, using the Resources
 * object from the first getInstance call; later Resources arguments are ignored.
 */
package com.garvirio.emee.resource;

import android.content.res.Resources;

public class ResourceStrings {


    private Resources resources;

    public ResourceStrings(Resources resources) {
        this.resources = resources;
    }

    private static ResourceStrings instance;

    public static ResourceStrings getInstance(Resources resources) {
        if (instance == null)
            instance = new ResourceStrings(resources);
        return instance;
    }

    public String getString(int resId, String formatArg) {
        return resources.getString(resId, formatArg);
    }
}
