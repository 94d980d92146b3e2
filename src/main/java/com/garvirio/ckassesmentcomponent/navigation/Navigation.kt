package com.garvirio.ckassesmentcomponent.navigation

// Hands a fresh holder to the host so it can bind its navigation port.
fun integrate(integrate: NavigatorHolder.() -> Unit) {
    NavigatorHolder().also(integrate)
}

/**
 * Reading this before any port is bound throws UninitializedPropertyAccessException.
 */
lateinit var navigationPort: FragmentCallbacks
