package com.garvirio.emee.ui.main

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A convenience class to hold reference to [ConstraintLayout] view at top level.
 */

object ConstraintLayoutHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit  var constraintLayout: ConstraintLayout
}
