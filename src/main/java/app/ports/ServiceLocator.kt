package app.ports

/**
 * Create lazy [PortDispatcher] for dispatch dependencies
 */
class ServiceLocator {
    val defaultDispatcher: PortDispatcher by lazy(::PortDispatcher)
    /**
     * Both properties resolve to the same lazily created instance.
     */
    val dispatcher: PortDispatcher by lazy { defaultDispatcher }
}
