/*
 * Routes the app's internal broadcast actions inside MainActivity: buildIntentFilter lists the
 * four action strings, and dispatchIntent maps each one to a handler. Authentication opens
 * LoginSignUpActivity. Both add-favorite actions open the favorite bottom dialog with the intent's
 * extras as arguments. Wheel scrolls become analytics events.
 */
package com.garvirio.emee.ui.misc

import android.content.Intent
import android.content.IntentFilter
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.emee.ui.authentification.LoginSignUpActivity
import com.garvirio.emee.ui.main.MainActivity
import com.garvirio.emee.util.utilities.AnalyticsTracker
import de.elsevier.pflegeapp.R

fun MainActivity.navigateToFavorite(intent: Intent) =
    Navigation.findNavController(this, R.id.main_frag)
        .navigate(R.id.favoriteBottomDialogFragment, intent.extras)

fun MainActivity.navigateToNestedFavorite(intent: Intent) =
    Navigation.findNavController(this, R.id.main_frag)
        .navigate(R.id.favoriteBottomDialogFragment, intent.extras)

fun buildIntentFilter() = IntentFilter().apply {
    addAction("com.garvirio.core.ACTION_AUTHENTICATE")
    addAction("com.garvirio.checkList.ACTION_ADD_FAVORITE")
    addAction("com.garvirio.nestedList.ACTION_ADD_FAVORITE")
    addAction("com.wheel.WHEEL_SCROLL")
}

/**
 * An action outside the four listed matches no branch and is ignored, and a null action is ignored
 * too.
 */
fun MainActivity.dispatchIntent(intent: Intent) {
    when (intent.action) {
        "com.garvirio.core.ACTION_AUTHENTICATE" -> startActivity(
            Intent(applicationContext, LoginSignUpActivity::class.java)
        )
        "com.garvirio.checkList.ACTION_ADD_FAVORITE" -> navigateToFavorite(intent)
        "com.garvirio.nestedList.ACTION_ADD_FAVORITE" -> navigateToNestedFavorite(intent)
        "com.wheel.WHEEL_SCROLL" -> trackWheelScroll(intent)
    }
}

fun MainActivity.trackWheelScroll(intent: Intent) {
    // Either extra is null when the sender omits it; both are passed to logEvent unchanged.
    val category = intent.getStringExtra("browse_checklist")
    val label = intent.getStringExtra("character")
    AnalyticsTracker.getInstance().logEvent(
        FirebaseAnalytics.getInstance(this),
        resources.getString(R.string.txt_events_wheel_category_checklist),
        category,
        label
    )
}
