package app.integration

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
         // Replaces any port installed earlier, so the last install call wins.
         app.integration.port = port
    }
}
