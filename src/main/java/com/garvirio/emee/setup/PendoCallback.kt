/*
 * Receives the Pendo SDK's initialization phase callbacks and logs each one at info level under
 * the "insertParams" tag, without acting on them.
 */
package com.garvirio.emee.setup

import app.util.log.Logger
import sdk.pendo.io.PendoPhasesCallbackInterface

internal class PendoCallback : PendoPhasesCallbackInterface {
    override fun onInitStarted() {
        Logger.info("insertParams", "onInitStarted")
    }

    override fun onInitComplete() {
        Logger.info("insertParams", "onInitComplete")
    }

    override fun onInitFailed() {
        Logger.info("insertParams", "onInitFailed")
    }
}
