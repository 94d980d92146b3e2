/*
 * Each method passes a port supplied by the caller into a configuration lambda of one feature
 * module, so that the module can call back into the host. Each method only installs or binds its
 * port and returns nothing.
 */
package com.garvirio.emee.util.utilities

import app.modules.integration.compat.listeners.ArticleListener as ArticlesNavigationPort
import app.bridge.ActionHandler
import app.bridge.BridgePorts
import app.article.render.callback.NavigationPorts
import app.article.render.callback.ResultListener
import com.garvirio.ckassesmentcomponent.navigation.FragmentCallbacks
import com.garvirio.personalizationmodule.integration.navigation.NavigationPort

object NavigationHelper {
    /**
     * The parameter type is ArticleListener under its imported alias.
     */
    fun openArticles(navPort: ArticlesNavigationPort) {
        app.integration.compat.configure { installer.install(navPort) }
    }

    fun openPersonalization(navigationPort: NavigationPort) {
        com.garvirio.personalizationmodule.integration.navigation.integrate { installer.install(navigationPort) }
    }

    /**
     * This port is bound through the module's navigator rather than an installer, unlike the other
     * four.
     */
    fun openAssessment(navigationPort: FragmentCallbacks) {
        com.garvirio.ckassesmentcomponent.navigation.integrate { navigator.bindPort(navigationPort) }
    }

    fun openFavorites(navPort: ActionHandler) {
        BridgePorts.configure { installer.setNavigationPort(navPort) }
    }

    fun openGlossary(glossaryPort: ResultListener) {
        NavigationPorts.configure { installer.setNavigationPort(glossaryPort) }
    }
}
