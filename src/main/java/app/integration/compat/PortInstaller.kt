package app.integration.compat

import app.modules.integration.compat.listeners.ArticleListener as Port

/**
 * A class responsible for installing a [Port] as the module's [port].
 */
class PortInstaller {

    /**
     * Stores the given [port] as the module's [port].
     *
     * @param port The [Port] to be installed.
     */
    fun install(port: Port) {
        // Sets the compat package's port, which is separate from app.integration.port.
        app.integration.compat.port = port
    }
}
