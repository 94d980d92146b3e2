package app.tracking.bridge

/**
 * Decides which tracking messages go through, by priority and tag. Every message goes through
 * unless a subclass says otherwise.
 */
open class AdobeBridge {
    open fun isEnabled(priority: Int, tag: String?): Boolean = true
}
