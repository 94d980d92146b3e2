package app.tracking.bridge

/**
 * Holds the bridge the app installs at start; null until then.
 */
object AdobeMobileKotlin {
    private var current: AdobeBridge? = null

    val bridge: AdobeBridge?
        get() = current

    fun setBridge(bridge: AdobeBridge) {
        current = bridge
    }
}
