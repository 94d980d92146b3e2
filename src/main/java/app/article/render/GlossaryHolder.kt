package app.article.render

/** Houdt de installer vast voor deze laag. */
class GlossaryHolder {
    /**
     * Created on the first getInstaller call and reused for every later call.
     */
    private val lazyInstaller by lazy { GlossaryInstaller() }
    val installer: GlossaryInstaller get() = lazyInstaller
}
