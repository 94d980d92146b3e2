package app.tracking.bridge

/**
 * Holds the bridge the app installs at start.
 */
object AdobeMobileKotlin {
    private var current: AdobeBridge? = null

    fun setBridge(bridge: AdobeBridge) {
        current = bridge
    }
}
