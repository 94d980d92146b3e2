package app.util.log

import android.util.Log

/**
 * Writes a message to the Android log under the given tag; a null message is written as "null".
 */
object Logger {
    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun info(tag: String, message: String?) {
        Log.i(tag, message.toString())
    }
}
