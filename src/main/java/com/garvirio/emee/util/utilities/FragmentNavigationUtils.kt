/*
 * Replaces whatever fragment fills main_frame with the given one, attaching its arguments first
 * and, if asked, recording the swap on the back stack.
 */
@file:JvmName("FragmentNavigationUtils")

package com.garvirio.emee.util.utilities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import de.elsevier.pflegeapp.R

fun showFragment(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    isToBackStack: Boolean,
    args: Bundle?
) {
    fragment.arguments = args
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.replace(R.id.main_frame, fragment)
    if (isToBackStack) {
        // The entry is named by the fragment's current tag, which the replace call above does not
        // set.
        fragmentTransaction.addToBackStack(fragment.tag)
    }
    fragmentTransaction.commit()
}
