/*
 * Resolves a drawable's resource ID from its name in the app's package; getIdentifier returns 0
 * when nothing matches.
 */
package com.garvirio.engrevisionqacomponent_module.util

import android.content.Context

class ResourceHelper {
    companion object{
        fun getDrawableId(context: Context, name: String): Int {
            val packageName = context.packageName;
            return context.resources.getIdentifier(name, "drawable", packageName)
        }
    }
}
