/*
 * Creates its AdaptersFactory lazily on first access and then reuses it for that provider
 * instance.
 */
package app.checklist

class AdaptersFactoryProvider {
    val factory by lazy{
        AdaptersFactory()
    }
}
