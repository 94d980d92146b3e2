/*
 * Replaces the fragment in the given container with a SignInULFragment built for
 * ListPlaceholder.NO_CONTENT_UL, using the activity's support fragment manager.
 */
package com.garvirio.emee.ui.authentification

import androidx.fragment.app.FragmentActivity
import app.content.types.ListPlaceholder
import com.garvirio.emee.util.utilities.FragmentTransactionHelper

    fun showNoContent(activity: FragmentActivity, containerId: Int) {
        FragmentTransactionHelper.getInstance().replaceFragment(
            activity.supportFragmentManager,
            containerId,
            SignInULFragment.newInstance(ListPlaceholder.NO_CONTENT_UL)
        )
    }
