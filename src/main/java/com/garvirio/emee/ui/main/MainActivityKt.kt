package com.garvirio.emee.ui.main

import android.content.Context
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.garvirio.emee.ui.misc.buildIntentFilter
import com.garvirio.emee.ui.misc.dispatchIntent
import kotlinx.coroutines.launch

/**
 * Registers the receiver and starts the loop that handles queued intents. Pair it with
 * unregisterIntentReceiver.
 */
fun MainActivity.handleIntents() {
    // Not exported, so only broadcasts from this app reach the receiver. The flags overload exists
    // from API 26; below it, as ContextCompat does, the receiver is registered without them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        registerReceiver(helper, buildIntentFilter(), Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(helper, buildIntentFilter())
    }
    lifecycleScope.launch {
        // Handles intents one at a time, in the order they were sent. Throws if welcomeViewModel
        // is still null.
        for (intent in welcomeViewModel!!.getIntents()) {
            dispatchIntent(intent)
        }
    }
}

/**
 * Must get the same receiver instance that was registered, or unregisterReceiver throws.
 */
fun MainActivity.unregisterIntentReceiver() = unregisterReceiver(helper)
