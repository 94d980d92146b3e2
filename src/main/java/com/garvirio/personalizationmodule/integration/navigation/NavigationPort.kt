package com.garvirio.personalizationmodule.integration.navigation

import android.os.Bundle

/**
 * The screens the module hands on to; the hosting activity shows them.
 */
interface NavigationPort {
    fun openCompleteProfile(args: Bundle)
    fun openPersonalization(args: Bundle)
    fun openPersonalizationContent(args: Bundle)
    fun openCongratulation(args: Bundle)
    fun restartMainActivity()
}
