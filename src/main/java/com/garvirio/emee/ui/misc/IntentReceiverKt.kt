/*
 * Sends a received intent to welcomeViewModel's getIntents() within lifecycleScope; if the view
 * model is null, the intent is dropped.
 */
package com.garvirio.emee.ui.misc

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.garvirio.emee.ui.main.MainActivity
import kotlinx.coroutines.launch

fun MainActivity.onIntentReceived(mainActivity: MainActivity, intent: Intent) {
    lifecycleScope.launch {
        mainActivity.welcomeViewModel
            ?.getIntents()?.send(intent)
    }
}
