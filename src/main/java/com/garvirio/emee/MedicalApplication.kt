/*
 * Hands each feature module its repositories, stores and ports from their configure blocks at
 * process start, then starts core services, push notifications and analytics, and finally observes
 * the process lifecycle. The tracking bridge installed here answers false to every isEnabled
 * check. The push popup flag from PushConfig is sent to ForegroundManager once in onCreate and
 * again on each process resume, so ForegroundManager keeps up with PushConfig.popupShown.
 */
package com.garvirio.emee

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.garvirio.corelib.controller.CLMainCoreLManager
import com.garvirio.corelib.forgroundManager.ForegroundManager
import com.garvirio.database.ContentRepository
import com.garvirio.emee.search.presenter.AssessmentRepositoryImpl
import com.garvirio.emee.search.presenter.ChapterStore
import com.garvirio.emee.search.presenter.ContentRepositoryImpl
import com.garvirio.emee.search.presenter.FavoriteRepositoryImpl
import com.garvirio.emee.search.presenter.GlossaryRepositoryImpl
import com.garvirio.emee.search.presenter.PersonalizationRepositoryImpl
import com.garvirio.emee.search.presenter.SearchPresenter
import com.garvirio.emee.setup.PendoAnalytics
import com.garvirio.emee.setup.PlusModelFactory
import com.garvirio.emee.ui.misc.SplashActivity
import com.garvirio.push.PushConfig
import com.garvirio.push.PushManager
import com.garvirio.user_database.UserRepository
import app.ports.Dependencies
import app.preferences.PreferencePorts
import app.preferences.PreferencesStore
import app.bridge.BridgePorts
import app.article.render.GlossaryPorts
import app.res.layout.SettingsPorts
import app.tracking.bridge.AdobeBridge
import app.tracking.bridge.AdobeMobileKotlin
import de.elsevier.pflegeapp.R

/**
 * Also a LifecycleObserver, so the annotated onAppResume below is called by the process-wide
 * lifecycle once this instance is registered at the end of onCreate.
 */
class MedicalApplication: Application(), LifecycleObserver {
    override fun onCreate() {
        super.onCreate()
        // ContentRepository goes to defaultDispatcher, while PreferencesStore and UserRepository,
        // the latter with its database file name, go to dispatcher.
        Dependencies.configure {
            defaultDispatcher.dispatch(ContentRepository(applicationContext))
            dispatcher.dispatch(PreferencesStore(applicationContext))
            dispatcher.dispatch(UserRepository(applicationContext, "medicalEngAppUserDB.db"))
        }
        SettingsPorts.configure {
            installer.setContext(applicationContext)
            installer.setNavigationPort(SearchPresenter())

        }
        BridgePorts.configure {
            installer.setContext(applicationContext)
        }
        // A second BridgePorts.configure call; it only adds the favourite port, since the context
        // was set by the block just above.
        BridgePorts.configure {
            installer.setFavoritePort(FavoriteRepositoryImpl())
        }
        app.checklist.configure {
            factory.install(ContentRepositoryImpl())
        }
        app.integration.configure {
            // The qualified this is needed because inside this lambda a bare this would be the
            // block's receiver, not the application.
            installer.install(ChapterStore(this@MedicalApplication))
        }
        com.garvirio.ckassesmentcomponent.configure {
            assessment.attachPort(AssessmentRepositoryImpl(applicationContext))
        }
        PreferencePorts.configure {
            // Builds a new PreferencesStore, a separate instance from the one dispatched inside
            // Dependencies.configure.
            installer.setPreferencePort(PreferencesStore(applicationContext))
        }
        GlossaryPorts.configure {
            installer.setContext(applicationContext)
            installer.setGlossaryPort(GlossaryRepositoryImpl())
        }
        com.garvirio.personalizationmodule.integration.integrate {
            installer.install(PersonalizationRepositoryImpl(applicationContext))
        }
        AdobeMobileKotlin.setBridge(object : AdobeBridge() {
            // Answers false for every priority and tag.
            override fun isEnabled(priority: Int, tag: String?): Boolean {
                return false
            }
        })
        CLMainCoreLManager.getInstance()
            .initMPlusServices(PlusModelFactory.buildModel(this))
        PushManager.getInstance().configureNotifications(
            R.mipmap.ic_launcher,
            SplashActivity::class.java,
            getString(R.string.mplus_notif_channel_id)
        )
        // True only when PushConfig.popupShown is 0. Any other value passes false.
        ForegroundManager.get().pushPopUpShown(PushConfig.popupShown == 0)
        PendoAnalytics.initPendo(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }

    /**
     * Runs on each process resume and reads PushConfig.popupShown again, so ForegroundManager gets
     * its current value and not only the one seen in onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        ForegroundManager.get().pushPopUpShown(PushConfig.popupShown == 0)
    }

}
