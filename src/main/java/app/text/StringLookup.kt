package app.text

import android.annotation.SuppressLint
import android.content.Context

/**
 * Haalt strings uit strings.xml via hun resource-naam.
 */
class StringLookup {
    companion object {
        /**
         * Converteert een resource-naam naar een resource-id.
         */
        @SuppressLint("DiscouragedApi")
        fun getResourceId(mContext: Context, resourceName: String?): Int {
            // getIdentifier returns 0 when no string resource has this name.
            return mContext.resources.getIdentifier(resourceName, "string", mContext.packageName)
        }

        /**
         * Haalt een string op uit strings.xml op basis van de resource-naam.
         */
        fun getString(mContext: Context, resourceName: String?): String {
            // An unknown name yields id 0, so getString then throws Resources.NotFoundException.
            return mContext.getString(getResourceId(mContext, resourceName))
        }
    }
}
