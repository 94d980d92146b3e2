package app.article.render.callback

/**
 * Houdt de navigatie-adapter van deze laag vast; de compositieroot installeert
 * hem via [NavigationInstaller].
 */
object NavigationPorts {

    /** Concrete ResultListener-adapter (zie NavigationInstaller.setNavigationPort). */
    lateinit var navigationPort: ResultListener

    /**
     * De compositieroot van deze laag: geeft een nieuwe holder aan [integrate],
     * die daarmee de adapter installeert.
     */
    fun configure(integrate: NavigationHolder.() -> Unit) = integrate(NavigationHolder())
}
