/*
 * Shared layout set through HomeNavBarController. Reading it before assignment throws.
 */
package com.garvirio.ckassesmentcomponent

import androidx.constraintlayout.widget.ConstraintLayout

lateinit var homeNavBar:ConstraintLayout
private val navBarHolder by lazy { HomeNavBarController() }
