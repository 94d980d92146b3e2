/*
 * Drives sign-in and sign-out through the Auth0 hosted web page, and uses stored credentials to
 * update or fetch the signed-in user's Auth0 profile. Fetched or updated profiles are mapped to
 * UserInformation, written into the shared session repository held by SessionRepositoryHolder, and
 * posted to a LiveData. Auth0 results arrive through callbacks, so every follow-up step runs
 * inside the previous call's success or failure branch. The opt-in path needs a user already
 * present in the session, and the intent channel is closed when the ViewModel is cleared.
 */
package com.garvirio.emee.ui.welcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.content.source.SessionRepositoryHolder
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.Auth0Exception
import com.auth0.android.management.ManagementException
import com.auth0.android.management.UsersAPIClient
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.garvirio.core.entities.UserInformation
import com.garvirio.emee.auth.AuthManager
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository
import com.garvirio.emee.util.utilities.AppConfig
import com.garvirio.emee.util.utilities.UserInformationMapper
import de.elsevier.pflegeapp.R
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import java.util.HashMap
import kotlinx.coroutines.channels.Channel

class WelcomeViewModel @JvmOverloads constructor(
    private val auth0SampleRepository: AuthManager,
    private val intents: Channel<Intent> = Channel(Int.MAX_VALUE)
) : ViewModel() {


    /**
     * Written with postValue by updateUser and saveUser, which allows calls from Auth0 callback
     * threads.
     */
    private val userInformation: MutableLiveData<UserInformation> = MutableLiveData()
    private val statusCode: MutableLiveData<Int> = MutableLiveData()


    override fun onCleared() {
        // Closing with a null cause makes later sends throw ClosedSendChannelException, while
        // receivers still get items already buffered.
        intents.close(null)
        super.onCleared()
    }

    /**
     * callBack!! throws NullPointerException for a null callback when start is reached, so no
     * login page opens.
     */
    fun login(activity: Activity, callBack: Callback<in Credentials, AuthenticationException>?) {
        val parameters = HashMap<String, String>()
        parameters["ui_locales"] = "de"
        // "prompt=login" asks the server to show the login form even when a browser session
        // already exists.
        parameters["prompt"] = "login"

        WebAuthProvider.login(auth0SampleRepository.auth0)
            .withScheme(activity.resources.getString(R.string.com_auth0_scheme))
            .withAudience(activity.resources.getString(R.string.com_auth0_audience_url))
            .withScope(AppConfig.getInstance().auth0Scope)
            .withConnection(AppConfig.getInstance().auth0DatabaseName)
            .withParameters(parameters)
            .start(activity, callBack!!)
    }

    fun logout(activity: Activity, callback: Callback<Void, AuthenticationException>?) {
        // A null callback skips the logout entirely.
        callback?.let {
            WebAuthProvider.logout(auth0SampleRepository.auth0).withScheme(activity.resources.getString(R.string.com_auth0_scheme))
                .start(activity, callback)
        }
    }

    /**
     * Logs out of the web session, and both outcomes store the current user's email back into the
     * session; user!! throws if the session holds no user.
     */
    fun clearSession(mContext: Context) {
        val theCallback: Callback<Void, AuthenticationException> = object : Callback<Void, AuthenticationException> {
            override fun onSuccess(payload: Void?) {
                SessionRepositoryHolder.sessionRepository.let {
                    it.setEmail(it.user!!.email)
                }
            }

            override fun onFailure(error: AuthenticationException) {
                Log.e("onFailure", error.toString())
                SessionRepositoryHolder.sessionRepository.let {
                    it.setEmail(it.user!!.email)
                }
            }
        }

        WebAuthProvider.logout(auth0SampleRepository.auth0).withScheme(mContext.resources.getString(R.string.com_auth0_scheme))
            .start(mContext, theCallback)
    }

    fun submitOptIn(
            userId: String,
            mContext: Context,
            date: String,
            marketingOptIn: Boolean
    ) {
        // The Auth0 account comes from the AuthManager singleton, while the credentials come from
        // the constructor's AuthManager.
        val account = AuthManager.getInstance(mContext).auth0
        // If stored credentials cannot be obtained, the failure branch logs out via clearSession.
        auth0SampleRepository.credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(payload: Credentials) {
                val usersClient = UsersAPIClient(account, payload.accessToken)
                val parameters = HashMap<String, Any>()
                parameters["marketing_opt_in"] = marketingOptIn
                parameters["opt-in_ask_me_later_date"] = date
                // Sends the opt-in flag and the caller's date string together as one metadata
                // update for userId.
                usersClient.updateMetadata(userId, parameters).start(object : Callback<UserProfile, ManagementException> {
                    override fun onFailure(error: ManagementException) {
                        Log.e("onFailure", error.description)
                    }

                    override fun onSuccess(payload: UserProfile) {
                        // The returned profile goes through updateUser, so the session is
                        // restarted with the new data.
                        updateUser(UserInformationMapper.getInstance().toUserInformation(payload))
                    }

                })
            }

            override fun onFailure(error: CredentialsManagerException) {
                Log.e("onFailure", error.toString())
                clearSession(mContext)
            }

        })
    }

    /**
     * Saves the user, sets country to the user's id, then ends and restarts the session so the new
     * session starts from the updated user.
     */
    fun updateUser(updatedUser: UserInformation) {
        SessionRepositoryHolder.sessionRepository.apply {
            saveUser(updatedUser)
            country = updatedUser.id
            endSession()
            startSession()
        }
        userInformation.postValue(updatedUser)
    }

    /**
     * Same as updateUser but without endSession, so an already running session is not ended first.
     */
    fun saveUser(updatedUser: UserInformation) {
        SessionRepositoryHolder.sessionRepository.apply {
            saveUser(updatedUser)
            country = updatedUser.id
            startSession()
        }
        userInformation.postValue(updatedUser)
    }


    fun optInCurrentUser(date: String, marketingOptIn: Boolean, mContext: Context) {
        SessionRepositoryHolder.sessionRepository.apply {
            // user!! throws NullPointerException if no user is in the session, before any network
            // call.
            submitOptIn(this.user!!.id, mContext, date, marketingOptIn)
        }

    }

    fun getUserInfo(): LiveData<UserInformation> {
        return SessionRepositoryHolder.sessionRepository.observeUser()
    }

    fun getSharedPreferenceObjects(context: Context): Map<String, Any>? =
            SharedPreferenceRepository.getInstance(context).authMetadata

    fun getIntents() = intents

    fun getPreferenceStrings(context: Context) =
            SharedPreferenceRepository.getInstance(context).analyticsMetadata

    fun getPreferenceMap(context: Context) =
            SharedPreferenceRepository.getInstance(context).pendoMetadata

    fun getStatusCode() = statusCode

    /**
     * Renews the stored credentials, then writes the cached auth metadata from shared preferences
     * into the current user's Auth0 metadata.
     */
    fun fetchProfileWithCredentials(context: Context, callback: Callback<UserProfile, Auth0Exception>) {

        this.auth0SampleRepository.credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(payload: Credentials) {
                // Writes the credentials just returned back to the AuthManager before the update
                // call.
                auth0SampleRepository.saveCredentials(payload)
                val webAuthApiClient =
                    auth0SampleRepository.createWebAuthProvider(payload.accessToken)
                val user = SessionRepositoryHolder.sessionRepository.user
                // Stays empty when the session has no user or the user has no id, and the update
                // is then sent with that empty id.
                var sub = ""
                user?.let {
                    it.id?.let {
                        sub = it
                    }
                }

                val sharedPreferencesMap: Map<String, Any>? =
                    getSharedPreferenceObjects(context)
                webAuthApiClient.updateMetadata(
                    sub,
                    sharedPreferencesMap ?: emptyMap()
                )
                    .start(callback as Callback<UserProfile, ManagementException>)
            }

            override fun onFailure(error: CredentialsManagerException) {
                // CredentialsManagerException is also an Auth0Exception, so credential failures
                // reach the same callback.
                callback.onFailure(error)
            }

        })


    }

    /*
     * Fetch the user information
     ***/
    fun fetchUserProfile(userId: String?) {

       // userId!! throws for null before any request, and the same value is passed to both
       // userInfo and the UsersAPIClient constructor.
       auth0SampleRepository.authApiClient.userInfo(userId!!)
                .start(object : Callback<UserProfile, AuthenticationException> {
                    override fun onSuccess(profil: UserProfile) {
                        // The id from the first profile (profil.id!!, which throws if absent)
                        // selects the full profile, which is then saved with saveUser; both
                        // failure branches only log.
                        UsersAPIClient(
                                auth0SampleRepository.auth0,
                                userId!!
                        ).getProfile(profil.id!!)
                                .start(object : Callback<UserProfile, ManagementException> {
                                    override fun onSuccess(payload: UserProfile) {
                                        saveUser(UserInformationMapper.getInstance().toUserInformation(payload))
                                    }

                                    override fun onFailure(error: ManagementException) {
                                        Log.e("getProfil", error.description)
                                    }
                                })
                    }

                    override fun onFailure(error: AuthenticationException) {
                        Log.e("getProfil", error.description)
                    }
                })
    }

}
