/*
 * Implements UserSessionManager over the Room user DAO. Each call goes straight to the single
 * shared, lazily built database, and reads convert UserInfo rows to UserInformation. Construction
 * must come first, since it stores the Context and database name that the first database access
 * builds from.
 */
package com.garvirio.user_database

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.content.repo.UserSessionManager
import com.garvirio.core.entities.UserInformation
import com.garvirio.user_database.converters.toEntity
import com.garvirio.user_database.converters.toUserInformation

class UserRepository(context: Context, userDatabaseName: String) : UserSessionManager{

    /**
     * These globals are read only when userDatabase is first touched. A later UserRepository with
     * another name or Context changes them, but not the database that is already built.
     */
    init {
        contextLiveData.value = context
        com.garvirio.user_database.userDatabaseName = userDatabaseName
    }

    override fun startSession() {
        userDatabase.getUserDao().setTermsAccepted()
    }

    override fun observeUser(): LiveData<UserInformation?> {
        // A null row is passed through as null instead of being converted.
        return userDatabase.getUserDao().observeUser().map { userInformation ->
            userInformation?.let { toUserInformation(it) }
        }
    }

    override fun getUser(): UserInformation? {
        return userDatabase.getUserDao().getUser()
            ?.let { toUserInformation(it) }
    }
    override fun endSession() {
        userDatabase.getUserDao().setDataCaptureAnswered()
    }

    override fun saveUser(userInformation: UserInformation) {
        userDatabase.getUserDao().insertUser(toEntity(userInformation))
    }

    override fun setFlag(id: String, onboardingComplete: Boolean) {
        userDatabase.getUserDao().setConnectionStatus(id, onboardingComplete)
    }

    override fun updateUser(userInformation: UserInformation) {
        userDatabase.getUserDao().updateUser(toEntity(userInformation))
    }

    override fun setPreference(email: String, preference: Boolean) {
        userDatabase.getUserDao().setConnectionStatusByEmail(email, preference)
    }

    override fun resetSession() {
        userDatabase.getUserDao().clearSession()
    }


}
