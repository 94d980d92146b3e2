/*
 * Forwards every received broadcast to the MainActivity it was built with, through
 * onIntentReceived, ignoring the Context argument.
 */
package com.garvirio.emee.ui.misc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garvirio.emee.ui.main.MainActivity

class IntentBroadcastReceiver(private val mainActivity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        mainActivity.onIntentReceived(mainActivity, intent)
    }
}
