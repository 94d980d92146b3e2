/*
 * Holds one Context shared by the repositories: their constructors set it and later calls read it.
 */
package com.garvirio.emee.search.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData

// Application context shared by the repository implementations.
private val applicationContext = MutableLiveData<Context>()

val applicationContextHolder: MutableLiveData<Context> get() = applicationContext

/**
 * Throws NullPointerException if no constructor has set a value yet.
 */
fun MutableLiveData<Context>.unwrapContext(): Context = value!!
