package app.integration.compat

import app.modules.integration.compat.listeners.ArticleListener as Port

/**
 * The installed [Port].
 */
lateinit var port: Port

/**
 * Configures the integration by executing the given [integrate] lambda
 * on a new [PortInstallerHolder].
 *
 * @param integrate A lambda expression that receives a [PortInstallerHolder] instance and performs integration setup.
 */
fun configure(integrate: PortInstallerHolder.() -> Unit) {
    // Reading port before the lambda installs one throws UninitializedPropertyAccessException.
    PortInstallerHolder().integrate()
}
