package app.integration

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
    // Each call gets a fresh holder, so its installer exists only if the lambda uses it.
    PortInstallerHolder().integrate()
}
