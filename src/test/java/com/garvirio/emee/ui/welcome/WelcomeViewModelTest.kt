/*
 * Tests WelcomeViewModel, built by WelcomePresenterFactory, against a plain Robolectric activity.
 * LocalAccount is reset before each test and the cancel switch after it. login wraps the view
 * model's login in a callback that saves the credentials and fetches the profile, as the screen
 * does, and returns any failure. The tests then watch getUserInfo, the session repository and the
 * logout callback. idleUntil polls because the user LiveData is filled from another thread.
 */
package com.garvirio.emee.ui.welcome

import android.app.Activity
import android.os.Looper
import app.content.source.SessionRepositoryHolder
import com.auth0.android.LocalAccount
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.garvirio.core.entities.UserInformation
import com.garvirio.emee.auth.AuthManager
import com.garvirio.emee.factory.WelcomePresenterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in and logout through the view model and the sign-in stand-in, as LoginSignUpActivity and SettingsFragment drive them. */
@RunWith(RobolectricTestRunner::class)
class WelcomeViewModelTest {
    private lateinit var activity: Activity
    private lateinit var viewModel: WelcomeViewModel

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LocalAccount.reset()
        // The view model comes from the factory's create, so it carries the dependencies the
        // factory wires in.
        viewModel = WelcomePresenterFactory.createPresenter(activity).create(WelcomeViewModel::class.java)
    }

    @After
    fun tearDown() {
        WebAuthProvider.cancelLogin = false
    }

    /** Logs in as LoginSignUpActivity does: on success the credentials are saved and the profile fetched. */
    private fun login(): AuthenticationException? {
        // Captured by the callback; it stays null unless onFailure runs.
        var failure: AuthenticationException? = null
        viewModel.login(activity, object : Callback<Credentials, AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                AuthManager.getInstance(activity).saveCredentials(result)
                viewModel.fetchUserProfile(result.accessToken)
            }

            override fun onFailure(error: AuthenticationException) {
                failure = error
            }
        })
        // Idles so that any callback delivered through the main looper has run before failure is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return failure
    }

    /** The user LiveData is computed off the main thread: wait until the expected value arrives. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds of 50 ms, about five seconds. It returns quietly on timeout, and the
        // caller's next assertion then reports the miss.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun loginSavesTheAccountAsSessionUserWithItsEmailState() {
        var seen: UserInformation? = null
        // observeForever needs no lifecycle owner; seen always holds the latest user posted.
        viewModel.getUserInfo().observeForever { seen = it }

        assertNull(login())
        // The session user is checked right after login returns, before any polling, so it is
        // saved by the time the looper is idle.
        assertEquals(LocalAccount.userId(), SessionRepositoryHolder.sessionRepository.user!!.id)
        idleUntil { seen != null }
        assertEquals(LocalAccount.settings().getProperty("email"), seen!!.email)
        assertTrue(seen!!.emailVerified!!)

        LocalAccount.settings().setProperty("email_verified", "false")
        login()
        // seen is already non-null after the first login, so the wait must target the flipped flag
        // rather than any value.
        idleUntil { seen?.emailVerified == false }
        assertFalse(seen!!.emailVerified!!)
    }

    @Test
    fun cancelledLoginReportsCancelAndSavesNoOne() {
        WebAuthProvider.cancelLogin = true
        // A cancelled login reaches onFailure as an AuthenticationException whose isCanceled is
        // true.
        assertTrue(login()!!.isCanceled)
        assertNull(SessionRepositoryHolder.sessionRepository.user)
    }

    @Test
    fun logoutEndsTheSignInAndClearSessionSignsTheUserOut() {
        login()
        var loggedOut = false
        viewModel.logout(activity, object : Callback<Void, AuthenticationException> {
            override fun onSuccess(result: Void?) {
                loggedOut = true
            }

            override fun onFailure(error: AuthenticationException) {}
        })
        // clearSession is called right after logout, before any idle, and both results are checked
        // once the looper has run.
        viewModel.clearSession(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loggedOut)
        assertNull(SessionRepositoryHolder.sessionRepository.user)
    }
}
