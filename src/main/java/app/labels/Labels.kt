package app.labels

import android.annotation.SuppressLint
import android.content.Context

/**
 * Label-toegang via resourcenamen.
 */
object Labels {

    /**
     * Haalt een string op uit strings.xml op basis van de resource-naam.
     */
    @SuppressLint("DiscouragedApi")
    fun getLabel(mContext: Context, resourceName: String?): String {
        // A resId of 0 means no such name; getString then throws NotFoundException.
        val resId = mContext.resources.getIdentifier(resourceName, "string", mContext.packageName)
        return mContext.getString(resId)
    }
}
