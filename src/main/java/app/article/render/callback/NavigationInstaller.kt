package app.article.render.callback

/** Installeert de concrete adapters achter de port-interfaces (API per laag). */
class NavigationInstaller internal constructor() {

    /** Koppel de concrete ResultListener-implementatie (de adapter). */
    fun setNavigationPort(port: ResultListener) { NavigationPorts.navigationPort = port }
}
