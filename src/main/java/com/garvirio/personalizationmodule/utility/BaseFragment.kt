package com.garvirio.personalizationmodule.utility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The module's screens: onViewCreated(view) runs once the view exists; onViewClicked is their
 * click hook.
 */
open class BaseFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {
    }

    open fun onViewClicked(view: View) {
    }
}
