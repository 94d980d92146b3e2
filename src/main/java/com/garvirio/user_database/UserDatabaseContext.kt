/*
 * Shares the Context and database name that UserRepository sets and the lazy database build reads.
 */
package com.garvirio.user_database

import android.content.Context
import androidx.lifecycle.MutableLiveData

internal val contextLiveData = MutableLiveData<Context>()

internal var userDatabaseName: String = ""

internal val MutableLiveData<Context>.context: Context
    get() = value!!
