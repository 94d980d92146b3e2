package app.bridge

import android.content.Context

/**
 * Houdt de adapters en de gedeelde context van de bridge-laag vast; de
 * compositieroot installeert ze via [BridgeInstaller].
 */
object BridgePorts {

    /** Concrete DataSource-adapter (zie BridgeInstaller.setFavoritePort). */
    @get:JvmName("favoritePort")
    lateinit var favoritePort: DataSource

    /** Concrete ActionHandler-adapter (zie BridgeInstaller.setNavigationPort). */
    @get:JvmName("navigationPort")
    lateinit var navigationPort: ActionHandler

    /** De gedeelde context (zie BridgeInstaller.setContext). */
    @get:JvmName("appContext")
    lateinit var appContext: Context

    /**
     * De compositieroot van deze laag: geeft een nieuwe holder aan [integrate],
     * die daarmee de adapters installeert.
     */
    fun configure(integrate: BridgeHolder.() -> Unit) = integrate(BridgeHolder())

    /** The same ports, for the callers that ask for them by getter. */
    fun getFavoritePort(): DataSource = favoritePort
    fun getNavigationPort(): ActionHandler = navigationPort
    fun getAppContext(): Context = appContext
}
