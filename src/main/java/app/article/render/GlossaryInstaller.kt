package app.article.render

import android.content.Context

/** Installeert de concrete adapters achter de port-interfaces (API per laag). */
class GlossaryInstaller internal constructor() {

    /** Geeft de context door aan [GlossaryPorts.setContext]. */
    fun setContext(context: Context) = GlossaryPorts.setContext(context)

    /** Koppel de concrete GlossaryPort-implementatie (de adapter). */
    fun setGlossaryPort(port: ContentRenderer) { GlossaryPorts.glossaryPort = port }
}
