package app.bridge

import android.content.Context

/** Installeert de concrete adapters achter de port-interfaces (API per laag). */
class BridgeInstaller internal constructor() {

    /** Laat de laag weten waar context vandaan komt. */
    fun setContext(context: Context) { BridgePorts.appContext = context }

    /** Koppel de concrete DataSource-implementatie (de adapter). */
    fun setFavoritePort(port: DataSource) { BridgePorts.favoritePort = port }

    /** Koppel de concrete ActionHandler-implementatie (de adapter). */
    fun setNavigationPort(port: ActionHandler) { BridgePorts.navigationPort = port }
}
