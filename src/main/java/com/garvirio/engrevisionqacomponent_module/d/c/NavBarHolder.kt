/*
 * Holds one lazily created NavigatorImpl and the home nav bar, which must be set before it is
 * read.
 */
package com.garvirio.engrevisionqacomponent_module.d.c

import androidx.constraintlayout.widget.ConstraintLayout

object NavBarHolder {
    @JvmStatic val navigator: Navigator by lazy { NavigatorImpl() }
    lateinit var homeNavBar: ConstraintLayout
}
