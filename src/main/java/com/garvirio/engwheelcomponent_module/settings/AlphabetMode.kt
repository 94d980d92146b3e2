/*
 * Holds the global alphabet-mode flag, which throws if read before it is first assigned.
 */
package com.garvirio.engwheelcomponent_module.settings

import kotlin.properties.Delegates

var isAlphabet: Boolean by Delegates.notNull()

private val settingsHolder = kotlin.lazy {
    AlphabetSettings()
}
