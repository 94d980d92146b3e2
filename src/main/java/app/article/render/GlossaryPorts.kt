package app.article.render

import android.content.Context

/**
 * Houdt de adapters van de glossary-laag vast; de compositieroot installeert
 * ze via [GlossaryInstaller].
 */
object GlossaryPorts {

    /** Concrete GlossaryPort-adapter (zie GlossaryInstaller.setGlossaryPort). */
    lateinit var glossaryPort: ContentRenderer

    /**
     * De compositieroot van deze laag: geeft een nieuwe holder aan [integrate],
     * die daarmee de adapters installeert.
     */
    fun configure(integrate: GlossaryHolder.() -> Unit) = integrate(GlossaryHolder())

    /** Aangeroepen vanuit `GlossaryInstaller.setContext`; de context wordt niet bewaard. */
    fun setContext(context: Context) {}
}
