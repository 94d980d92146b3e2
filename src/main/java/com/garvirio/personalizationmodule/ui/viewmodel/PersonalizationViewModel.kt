/*
 * Connects the personalization screens to two collaborators: PersonalizationRepository, which
 * holds several metadata maps read and written with a Context, and the port returned by
 * PersonalizationPortRegistry, which handles the user, session and onboarding calls. Each updater
 * here follows the same read-merge-write pattern. It fetches the stored map, overlays the new
 * entries with putAll so incoming keys win, and writes the whole map back. The getters pass
 * repository results straight through. The port is looked up again on each call rather than
 * cached.
 */
package com.garvirio.personalizationmodule.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.garvirio.personalizationmodule.R
import com.garvirio.personalizationmodule.data.AnalyticsManager
import com.garvirio.personalizationmodule.data.PersonalizationRepository
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.personalizationmodule.data.model.UserProfile2
import com.garvirio.personalizationmodule.integration.PersonalizationPortRegistry

class PersonalizationViewModel(
    private val personalizationRepository: PersonalizationRepository,
    private val auth0SampleRepository: AnalyticsManager
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean?>(false)

    /**
     * Sets the names on the user object returned by the port, then merges given_name and
     * family_name into the stored Auth0 metadata, starting from an empty map if none is stored.
     * Example: stored {marketing_opt_in=true} with names X and Y becomes {marketing_opt_in=true,
     * given_name=X, family_name=Y}.
     */
    fun updateUserName(context: Context, givenName: String, familyName: String) {
        val userMetadataMap: MutableMap<String, Any> = HashMap()
        val auth0MetadataMap: MutableMap<String, Any> = HashMap()
        val updatedMetadata: MutableMap<String, Any> =
            personalizationRepository.getAuth0MetaData(context) ?: mutableMapOf()
        val userProfile = PersonalizationPortRegistry.getPort().getConnectedUser()

        userProfile.apply {
            this.givenName = givenName
            this.familyName = familyName
        }

        auth0MetadataMap["given_name"] = givenName
        auth0MetadataMap["family_name"] = familyName

        auth0MetadataMap.putAll(userMetadataMap)
        updatedMetadata.putAll(auth0MetadataMap)

        // Save the updated metadata
        personalizationRepository.setUserMetaData(context, personalizationRepository.getUserMetaData(context) ?: userMetadataMap)
        // The Auth0 map written here keeps every earlier entry, and only the two name keys are
        // replaced.
        personalizationRepository.setAuth0MetaData(context, updatedMetadata)
    }


    /**
     * Stores marketing_opt_in as a Boolean in the Auth0 metadata. An existing value for that key
     * is overwritten and all other keys are kept.
     */
    fun setMarketingOptIn(context: Context, marketingOptIn: Boolean) {
        val userMetadataMap: MutableMap<String, Any> = HashMap()
        userMetadataMap["marketing_opt_in"] = marketingOptIn

        val auth0Metadata = personalizationRepository.getAuth0MetaData(context) ?: mutableMapOf()

        Log.e("auth0meta",auth0Metadata.toString())
        Log.e("auth0meta1",userMetadataMap.toString())

        auth0Metadata.putAll(userMetadataMap)
        Log.e("auth0meta2",auth0Metadata.toString())

        personalizationRepository.setAuth0MetaData(context, auth0Metadata)
    }


    /**
     * Merges both maps into their stored counterparts. Unlike the other updaters, it has no
     * empty-map fallback: when nothing is stored, the safe calls skip the merge and null is
     * written back.
     */
    fun updateUserMetadata(
        context: Context,
        userMetadataMap: Map<String, Any?>,
        metadataMapAuth0: Map<String, Any>?
    ) {
        val existingMetadata = personalizationRepository.getUserMetaData(context)
        val existingAuth0Metadata = personalizationRepository.getAuth0MetaData(context)
        existingMetadata?.putAll(userMetadataMap as Map<String, Any>)
        Log.e("auth0meta","$existingAuth0Metadata")
        // A null metadataMapAuth0 leaves the Auth0 map as it was read, but it is still written
        // back below.
        if (metadataMapAuth0 != null) {
            existingAuth0Metadata?.putAll(metadataMapAuth0)
        }
        personalizationRepository.setUserMetaData(context, existingMetadata)
        personalizationRepository.setAuth0MetaData(context, existingAuth0Metadata)
    }

    /**
     * Does the same read-merge-write for the Pendo map. Null values in metadataMapPendo are stored
     * as null entries rather than removing keys.
     */
    fun updateUserTags(context: Context, metadataMapPendo: Map<String, String?>) {
        val updatedPendoMetadata: MutableMap<String, String?> =
            personalizationRepository.getPendoMetaData(context) ?: HashMap()
        updatedPendoMetadata.putAll(metadataMapPendo)
        personalizationRepository.setPendoMetaData(context, updatedPendoMetadata)
    }

    fun isAuthenticated(context: Context): Boolean {
        return PersonalizationPortRegistry.getPort().isTagRedirection(context)
    }

    fun logout() {
        PersonalizationPortRegistry.getPort().logout()
    }

    fun getUserProfile(): UserProfile2 {

        return PersonalizationPortRegistry.getPort().getConnectedUser()
    }

    // Getters for repository data
    fun getAuth0Metadata(context: Context): Map<String, Any>? {
        return personalizationRepository.getAuth0MetaData(context)
    }

    fun getAnalyticsMetadata(context: Context): Map<String, String?>? {
        return personalizationRepository.getAnalyticsMetaData(context)
    }

    fun getPendoMetadata(context: Context): Map<String, String?>? {
        return personalizationRepository.getPendoMetaData(context)
    }

    fun getPersonalizationSteps(context: Context): LiveData<List<PersonalizationStep>> {
        // Hands back the repository's LiveData unchanged, so observers subscribe directly to the
        // repository's source.
        return personalizationRepository.getSteps(context)
    }

    fun getUserMetadataMap(context: Context): Map<String, Any>? {
        return personalizationRepository.getUserMetaData(context)
    }

    fun getAuthStatus(context: Context): Pair<Boolean, Boolean> {
        return PersonalizationPortRegistry.getPort().getOnBoardingState(context)
    }

    fun login(activity: Activity, callback: Callback<Void, AuthenticationException>?) {
        // Only acts when a callback is supplied; with a null callback nothing is started. The
        // scheme is read from the com_auth0_scheme string resource of the given activity.
        callback?.let {
            val builder = WebAuthProvider.logout(auth0SampleRepository.getConfig())
            builder.withScheme(activity.resources.getString(R.string.com_auth0_scheme))
            builder.start(activity, it)
        }
    }

    fun sendAnalyticsEvent(requireContext: Context, metadataMapAnalytics: Map<String, String?>) {
        PersonalizationPortRegistry.getPort().logPersonalization(requireContext, metadataMapAnalytics)
    }

    fun setNotificationsEnabled(context: Context, makePush: Boolean) {
        PersonalizationPortRegistry.getPort().setFirstTimeOnBoarding(context, makePush)
    }

    fun setPromotionsEnabled(context: Context, makeEmail: Boolean) {
        PersonalizationPortRegistry.getPort().setOpenedOnBoarding(context, makeEmail)
    }

    fun setTrackingEnabled(context: Context, makePhone: Boolean) {
        PersonalizationPortRegistry.getPort().setSkippedOptin(context, makePhone)
    }

    fun syncPendoMetadata(context: Context) {
        // toMap gives the port a copy of the analytics map rather than the repository's own
        // instance. When no analytics map is stored, the port receives null.
        PersonalizationPortRegistry.getPort().syncPendoMetadata(context, getAnalyticsMetadata(context)?.toMap())
    }

    fun setAuth0Metadata(context: Context) {
        // Forwards whatever the repository holds, including null when no Auth0 metadata is stored.
        PersonalizationPortRegistry.getPort().setAuth0Metadata(context, personalizationRepository.getAuth0MetaData(context))
        Log.e("setAuth0Metadata", "onCreateView: "+ personalizationRepository.getAuth0MetaData(context) )
    }

    fun setLoading(loading:Boolean?){
        // Assigning value goes through LiveData.setValue, which must run on the main thread.
        loadingState.value = loading
    }

    fun pushPendoMetadata(context: Context) {
        // Unlike syncPendoMetadata, this passes the repository's map without copying it.
        PersonalizationPortRegistry.getPort().pushPendoMetadata(context, getPendoMetadata(context))
    }

    fun resetAuthSession() {
        PersonalizationPortRegistry.getPort().logFailure()
    }

    /**
     * Merges into the stored analytics map, or into a new map if none exists. Example: stored
     * {a=1} merged with {a=2, b=null} gives {a=2, b=null}.
     */
    fun updateUserProperties(context: Context, metadataMapAnalytics: Map<String, String?>) {

        val updatedAnalyticsMetadata: MutableMap<String, String?> =
            personalizationRepository.getAnalyticsMetaData(context) ?: HashMap()

        updatedAnalyticsMetadata.putAll(metadataMapAnalytics)
        personalizationRepository.setAnalyticsMetaData(context, updatedAnalyticsMetadata)
    }


}
