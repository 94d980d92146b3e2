package com.garvirio.emee.util.utilities

import app.modules.articles.integration.navigation.ArticlesNavigationPort
import app.integration.compat.Integration
import app.bridge.ActionHandler
import app.bridge.BridgePorts
import app.article.render.callback.NavigationPorts
import app.article.render.callback.ResultListener
import com.garvirio.ckassesmentcomponent.navigation.FragmentCallbacks
import com.garvirio.ckassesmentcomponent.navigation.Navigation
import com.garvirio.personalizationmodule.integration.navigation.NavigationPort
import com.garvirio.personalizationmodule.integration.navigation.NavigationPortRegistry

/**
 * Each method passes one port to a feature module's registry. openAssessment registers through
 * navigator, the others through installer. Nothing here checks for an earlier registration, so a
 * repeated call registers again.
 */
object NavigationHelper {
    fun openArticles(navPort: ArticlesNavigationPort) {
        Integration.ArticlesNavigation { installer.register(navPort) }
    }

    fun openPersonalization(navigationPort: NavigationPort) {
        NavigationPortRegistry.PersonalizationNavigation { installer.register(navigationPort) }
    }

    fun openAssessment(navigationPort: FragmentCallbacks) {
        Navigation.AssessmentNavigation { navigator.register(navigationPort) }
    }

    fun openFavorites(navPort: ActionHandler) {
        BridgePorts.FavoriteModule { installer.register(navPort) }
    }

    fun openGlossary(glossaryPort: ResultListener) {
        NavigationPorts.GlossaryNavigation { installer.register(glossaryPort) }
    }
}
