package app.article.render.callback

/** Houdt de installer vast voor deze laag. */
class NavigationHolder {
    /**
     * Created on the first getInstaller call and reused for every later call.
     */
    private val lazyInstaller by lazy { NavigationInstaller() }
    val installer: NavigationInstaller get() = lazyInstaller
}
