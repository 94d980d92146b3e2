package com.garvirio.emee.ui.welcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.l0
import androidx.lifecycle.z
import app.content.source.SessionRepositoryHolder
import com.auth0.android.provider.m0
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.garvirio.core.entities.UserInformation
import com.garvirio.emee.auth.AuthManager
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository
import com.garvirio.emee.util.utilities.AppConfig
import com.garvirio.emee.util.utilities.UserInformationMapper
import de.elsevier.pflegeapp.R
import g.b.a.c.b
import g.b.a.c.e.d
import g.b.a.d.a
import java.util.HashMap
import l.a.i3.f_2
import l.a.i3.h_2

class WelcomeViewModel @JvmOverloads constructor(
    private val auth0SampleRepository: AuthManager,
    private val intents: f_2<Intent> = h_2.b(Int.MAX_VALUE)
) : l0() {


    private val userInformation: z<UserInformation> = z()
    private val statusCode: z<Int> = z()


    override fun e() {
        intents.a(null)
        super.e()
    }

    fun login(activity: Activity, callBack: a<Credentials, b>?) {
        val parameters = HashMap<String, String>()
        parameters["ui_locales"] = "de"
        // The standard OIDC "login" prompt asks for credentials again even when a session exists;
        // the login page is requested in German.
        parameters["prompt"] = "login"

        m0.c(auth0SampleRepository.auth0)
            .e(activity.resources.getString(R.string.com_auth0_scheme))
            .b(activity.resources.getString(R.string.com_auth0_audience_url))
            .f(AppConfig.getInstance().auth0Scope)
            .c(AppConfig.getInstance().auth0DatabaseName)
            .d(parameters)
            .a(activity, callBack!!)
    }

    fun logout(activity: Activity, callback: a<Void, b>?) {
        // Without a callback, logout does nothing.
        callback?.let {
            m0.d(auth0SampleRepository.auth0).b(activity.resources.getString(R.string.com_auth0_scheme))
                .a(activity, callback)
        }
    }

    fun clearSession(mContext: Context) {
        val theCallback: a<Void, b> = object : a<Void, b> {
            override fun onSuccess(payload: Void?) {
                // Both outcomes copy the stored user's email, so this requires a stored user;
                // without one it throws.
                SessionRepositoryHolder.sessionRepository.let {
                    it.setEmail(it.user!!.email)
                }
            }

            override fun s(error: b) {
                Log.e("onFailure", error.toString())
                SessionRepositoryHolder.sessionRepository.let {
                    it.setEmail(it.user!!.email)
                }
            }
        }

        m0.d(auth0SampleRepository.auth0).b(mContext.resources.getString(R.string.com_auth0_scheme))
            .a(mContext, theCallback)
    }

    fun submitOptIn(
            userId: String,
            mContext: Context,
            date: String,
            marketingOptIn: Boolean
    ) {
        val account = AuthManager.getInstance(mContext).auth0
        auth0SampleRepository.credentialsManager.i(object : a<Credentials, d> {
            override fun onSuccess(payload: Credentials) {
                val usersClient = g.b.a.e.b(account, payload.accessToken)
                val parameters = HashMap<String, Any>()
                parameters["marketing_opt_in"] = marketingOptIn
                parameters["opt-in_ask_me_later_date"] = date
                usersClient.b(userId, parameters).d(object : a<UserProfile, g.b.a.e.a> {
                    override fun s(error: g.b.a.e.a) {
                        Log.e("onFailure", error.b())
                    }

                    override fun onSuccess(payload: UserProfile) {
                        // On success the returned profile replaces the session user and the
                        // session is restarted, so observers see the opt-in values the server
                        // echoed back.
                        updateUser(UserInformationMapper.getInstance().toUserInformation(payload))
                    }

                })
            }

            // Only a failure to obtain credentials clears the session; a failed profile update is
            // just logged.
            override fun s(error: d) {
                Log.e("onFailure", error.toString())
                clearSession(mContext)
            }

        })
    }

    fun updateUser(updatedUser: UserInformation) {
        SessionRepositoryHolder.sessionRepository.apply {
            // The user is saved before the session is ended and restarted, so the new session
            // starts with the updated user.
            saveUser(updatedUser)
            country = updatedUser.id
            endSession()
            startSession()
        }
        userInformation.l(updatedUser)
    }

    fun saveUser(updatedUser: UserInformation) {
        SessionRepositoryHolder.sessionRepository.apply {
            updateUser(updatedUser)
            country = updatedUser.id
            startSession()
        }
        userInformation.l(updatedUser)
    }


    fun optInCurrentUser(date: String, marketingOptIn: Boolean, mContext: Context) {
        SessionRepositoryHolder.sessionRepository.apply {
            // Requires a stored user; the opt-in is submitted for that user's id.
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

    fun fetchProfileWithCredentials(context: Context, callback: a<UserProfile, g.b.a.b>) {

        this.auth0SampleRepository.credentialsManager.i(object : a<Credentials, d> {
            override fun onSuccess(payload: Credentials) {
                // The credentials are stored before the client is built, so the saved copy matches
                // the token used for this request.
                auth0SampleRepository.saveCredentials(payload)
                val webAuthApiClient =
                    auth0SampleRepository.createWebAuthProvider(payload.accessToken)
                val user = SessionRepositoryHolder.sessionRepository.user
                // Falls back to an empty id when no user is stored or the stored user has no id;
                // the request is still sent.
                var sub = ""
                user?.let {
                    it.id?.let {
                        sub = it
                    }
                }

                val sharedPreferencesMap: Map<String, Any>? =
                    getSharedPreferenceObjects(context)
                webAuthApiClient.b(
                    sub,
                    sharedPreferencesMap ?: emptyMap()
                )
                    .d(callback as a<UserProfile, g.b.a.e.a>)
            }

            override fun s(error: d) {
                // A credentials failure is handed straight to the caller; no profile request is
                // made.
                callback.s(error)
            }

        })


    }

    /*
     * Fetch the user information
     ***/
    fun fetchUserProfile(userId: String?) {

       // userId must be non-null here despite the nullable parameter; a null value throws before
       // any request is made.
       auth0SampleRepository.authApiClient.g(userId!!)
                .d(object : a<UserProfile, b> {
                    override fun onSuccess(profil: UserProfile) {
                        g.b.a.e.b(
                                auth0SampleRepository.auth0,
                                userId!!
                        ).a(profil.id!!)
                                .d(object : a<UserProfile, g.b.a.e.a> {
                                    override fun onSuccess(payload: UserProfile) {
                                        // Goes through saveUser, which starts a session without
                                        // ending the current one first.
                                        saveUser(UserInformationMapper.getInstance().toUserInformation(payload))
                                    }

                                    override fun s(error: g.b.a.e.a) {
                                        Log.e("getProfil", error.b())
                                    }
                                })
                    }

                    override fun s(error: b) {
                        Log.e("getProfil", error.b())
                    }
                })
    }

}
