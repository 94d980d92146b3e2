/*
 * setNavBar assigns the given layout to the shared top-level homeNavBar.
 */
package com.garvirio.ckassesmentcomponent

import androidx.constraintlayout.widget.ConstraintLayout

class HomeNavBarController {

    fun  setNavBar(navBar: ConstraintLayout) {
        homeNavBar= navBar
    }
}
