/*
 * Looks up a string resource by id, substituting its single, nullable format argument.
 */
package app.article.style

import android.content.res.Resources

/** Geformatteerde string-lookup over `android.content.res.Resources`. */
object ResourceStrings {
    fun getString(resources: Resources, id: Int, formatArg: String?): String =
        resources.getString(id, formatArg)
}
