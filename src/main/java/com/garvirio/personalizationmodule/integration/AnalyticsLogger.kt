package com.garvirio.personalizationmodule.integration

import android.content.Context
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.personalizationmodule.data.model.UserProfile2

/**
 * What the module asks of the app: the steps, the signed-in user, the app's onboarding flags,
 * the sign-in client settings, analytics, and the metadata handed over when the flow ends.
 */
interface AnalyticsLogger {
    fun logEvent(action: String, name: String)
    fun getStepsList(): MutableList<PersonalizationStep>
    fun getConnectedUser(): UserProfile2
    fun isTagRedirection(requireContext: Context): Boolean
    fun logout()
    fun getOnBoardingState(requireContext: Context): Pair<Boolean, Boolean>
    fun logPersonalization(requireContext: Context, metadataMapAnalytics: Map<String, String?>)
    fun setFirstTimeOnBoarding(requireContext: Context, isFirsttime: Boolean)
    fun setOpenedOnBoarding(requireContext: Context, isOpend: Boolean)
    fun setSkippedOptin(requireContext: Context, isSkipped: Boolean)
    fun syncPendoMetadata(requireContext: Context, map: Map<String, String?>?)
    fun pushPendoMetadata(requireContext: Context, preferences: Map<String, String?>?)
    fun setAuth0Metadata(requireContext: Context, map: Map<String, Any>?)
    fun getAuth0ClientId(): String
    fun getAuth0Domain(context: Context): String
    fun logFailure()
}
