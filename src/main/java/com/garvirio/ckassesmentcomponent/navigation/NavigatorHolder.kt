/*
 * Holds one Navigator, created lazily the first time navigator is read.
 */
package com.garvirio.ckassesmentcomponent.navigation

class NavigatorHolder{
    val navigator by lazy { Navigator()}
}
