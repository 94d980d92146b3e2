/*
 * Connects the personalization module to app services: onboarding and metadata flags in
 * SharedPreferenceRepository, analytics through AnalyticsTracker and the Pendo helpers, EventBus
 * notifications, and a lazily created user-session store. Construction stores the context in the
 * shared holder, which getStepsList, logEvent and logout read afterwards, so those calls need an
 * instance to exist first. Calls that take requireContext use the given context instead.
 */
package com.garvirio.emee.search.presenter

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.emee.PersonalizationAnalytics
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository
import com.garvirio.emee.mapper.personalization.UserMapper
import com.garvirio.emee.setup.PendoAnalytics
import com.garvirio.emee.util.utilities.AnalyticsTracker
import com.garvirio.emee.util.utilities.AppConfig
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.personalizationmodule.data.model.UserProfile2
import com.garvirio.personalizationmodule.integration.AnalyticsLogger
import com.garvirio.personalizationmodule.utility.PersonalizationDataLoader
import app.content.source.UserProfileStore
import app.content.source.UserSessionRepositoryImpl
import de.elsevier.pflegeapp.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

internal class PersonalizationRepositoryImpl(context: Context) : AnalyticsLogger {
    override fun pushPendoMetadata(requireContext: Context, preferences: Map<String, String?>?) {
        SharedPreferenceRepository.getInstance(requireContext).setPendoMetadata(preferences)
    }

    override fun getOnBoardingState(requireContext: Context): Pair<Boolean, Boolean> {
        val repository = SharedPreferenceRepository.getInstance(requireContext)
        val firstLaunch =
            repository.isFirstTimeOnBoarding()
        val isOpenAVAILABLE =
            repository.isOpenedOnBoarding()
        // The first element is the first-time flag and the second is the opened flag; callers must
        // read them in that order.
        return firstLaunch to isOpenAVAILABLE
    }

    override fun setAuth0Metadata(requireContext: Context, map: Map<String, Any>?) {
        SharedPreferenceRepository.getInstance(requireContext).setAuthMetadata(map as Map<String, String>?)
    }

    override fun syncPendoMetadata(requireContext: Context, map: Map<String, String?>?) {
        SharedPreferenceRepository.getInstance(requireContext).setAnalyticsMetadata(map)
    }

    override fun logFailure() {
        // Posts a plain String on the default EventBus, so it reaches subscribers of String
        // events; logout posts an empty String the same way.
        EventBus.getDefault().post("is failing")
    }

    override fun getStepsList(): MutableList<PersonalizationStep> {
        return PersonalizationDataLoader.getInstance()
            .loadPersonalizationSteps(applicationContextHolder.unwrapContext())
    }

    override fun setOpenedOnBoarding(requireContext: Context, isOpend: Boolean) {
        SharedPreferenceRepository.getInstance(requireContext).setOpenedOnBoarding(isOpend)
    }

    override fun setSkippedOptin(requireContext: Context, isSkipped: Boolean) {
        SharedPreferenceRepository.getInstance(requireContext).setSkippedOptin(isSkipped)
    }

    override fun logout() {
        EventBus.getDefault().post("")
        PendoAnalytics.resetVisitor()
        // Runs on the io scheduler, so the email sync can finish after the register flag and the
        // session start below. It calls getConnectedUser, which throws if the mapper yields null.
        Completable.fromAction { syncUserEmail(this) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe()
        SharedPreferenceRepository.getInstance(applicationContextHolder.unwrapContext()).setSkippedRegister(true)
        // This is the same lazily created store that syncUserEmail writes the email to.
        getAnalytics().startSession()
    }

    override fun setFirstTimeOnBoarding(requireContext: Context, isFirsttime: Boolean) {
        SharedPreferenceRepository.getInstance(requireContext).setFirstTimeOnBoarding(isFirsttime)
    }

    override fun logPersonalization(requireContext: Context, metadataMapAnalytics: Map<String, String?>) {
        PersonalizationAnalytics.logPersonalization(requireContext, metadataMapAnalytics)
    }

    override fun logEvent(action: String, label: String) {
        // The category is fixed to Personalization; only the action and the label come from the
        // caller.
        com.garvirio.emee.util.utilities.AnalyticsTracker.getInstance().logEvent(
            FirebaseAnalytics.getInstance(applicationContextHolder.unwrapContext()),
            "Personalization",
            action,
            label
        )
    }

    override fun getConnectedUser(): UserProfile2 {
        // Reads the user from the session store and throws NullPointerException if UserMapper
        // returns null.
        return UserMapper.toUserModel(getAnalytics().getUser())!!
    }

    override fun isTagRedirection(requireContext: Context): Boolean {
        return SharedPreferenceRepository.getInstance(requireContext).isTagRedirection()
    }

    override fun getAuth0ClientId(): String {
        return AppConfig.getInstance().auth0ClientId
    }

    override fun getAuth0Domain(context: Context): String {
        return context.resources.getString(R.string.com_auth0_domain)
    }

    /**
     * Created on the first getAnalytics call and reused for the lifetime of this repository;
     * lazy's default synchronized mode creates it only once even under concurrent first calls.
     */
    private val analyticsLazy: Lazy<UserProfileStore> = lazy {
        UserSessionRepositoryImpl()
    }

    private fun syncUserEmail(repository: PersonalizationRepositoryImpl) {
        // Takes the repository explicitly; logout passes this, so it reads and writes the same
        // store.
        repository.getAnalytics().setEmail(repository.getConnectedUser().email)
    }

    fun getAnalytics(): UserProfileStore {
        return analyticsLazy.value
    }

    init {
        // Later instances overwrite the context set by earlier ones, including the one set by
        // AssessmentRepositoryImpl.
        applicationContextHolder.value = context
    }
}
