/*
 * A started Service that removes one saved preference when the user swipes the app's task away
 * from recents, then stops itself.
 */
package com.garvirio.personalizationmodule.utility

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import android.util.Log

class ClearFromRecentService : Service() {

    /**
     * Returns null, so clients cannot bind to it; it runs only as a started service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        Log.e("ClearFromRecentService", "END")
        val sharedPref: SharedPreferences =
            getSharedPreferences(
                "personalization Preference",
                Context.MODE_PRIVATE
            )
        val editor: SharedPreferences.Editor = sharedPref.edit()
        // Only this key is removed, and the other entries in the same preferences file stay. apply
        // writes asynchronously.
        editor.remove("metadata shared preference")
        editor.apply()
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ClearFromRecentService", "Service Destroyed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("ClearFromRecentService", "Service Started")
        // START_NOT_STICKY means that if the system kills the service, it is not recreated until
        // something starts it again.
        return START_NOT_STICKY
    }

}
