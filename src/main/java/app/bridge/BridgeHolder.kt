package app.bridge

/** Houdt de installer vast voor deze laag. */
class BridgeHolder {
    /**
     * Created on the first getInstaller call and reused for every later call.
     */
    private val lazyInstaller by lazy { BridgeInstaller() }
    val installer: BridgeInstaller get() = lazyInstaller
}
