package app.integration.compat

/**
 * A holder class responsible for managing a [PortInstaller] instance.
 */
class PortInstallerHolder {

    /**
     * Lazily initialized [PortInstaller] instance. The installer is
     * created only when it's accessed for the first time.
     */
    val installer: PortInstaller by lazy { PortInstaller() }
}
