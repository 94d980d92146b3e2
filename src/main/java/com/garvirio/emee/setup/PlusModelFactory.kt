/*
 * Builds the GarvirioPlusModel in one chained builder call. The call initialises the builder with
 * the secret key and base URL from AppConfig, configures it with the fixed string "3.4" and the
 * application, and sets four service priorities in order. It also excludes SplashActivity and
 * registers the plus-services, messages and push listeners before calling build.
 */
package com.garvirio.emee.setup

import android.app.Application
import app.core.messages.MessagesListener
import app.core.plus.PlusServicesListener
import com.garvirio.corelib.controller.MPLusServices
import com.garvirio.corelib.model.GarvirioPlusModel
import com.garvirio.emee.ui.misc.SplashActivity
import com.garvirio.emee.util.utilities.AppConfig
import com.garvirio.push.PushListener

object PlusModelFactory {

    /**
     * The object caches nothing, so each call runs the whole builder chain again with fresh
     * listener instances.
     */
    fun buildModel(application: Application): GarvirioPlusModel {

        return GarvirioPlusModel.GarvirioPlusBuilder()
                .init(
                        AppConfig.getInstance().secretKey,
                        AppConfig.getInstance().baseUrl
                )
                .configure("3.4", application)
                .setServicesPriority(
                        MPLusServices.ServicePriority.Absolute_Priority,
                        MPLusServices.ServicePriority.After_CFU,
                        MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU,
                        MPLusServices.ServicePriority.After_WM
                )
                .excludeActivities(SplashActivity::class.java.name)
                .addListeners(
                        PlusServicesListener(),
                        MessagesListener(),
                        PushListener()
                )
                .build()
    }
}
