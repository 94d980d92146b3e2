/*
 * Runs a login flow behind a full-screen loader dialog that cannot be cancelled. initView shows
 * the loader, starts login through WelcomeViewModel with this activity as the callback, and
 * observes the view model's user info. In onSuccess the credentials are saved through AuthManager
 * and the view model is asked to fetch the user profile with the access token. Each
 * UserInformation the observer receives either shows the verify-email SignInULFragment after
 * clearing the session, or finishes the activity, first starting MainActivity on a fresh task when
 * the activity was opened from the welcome screen. In onFailure a cancel closes the activity, an
 * unverified email shows the same fragment, and any other error shows a dialog that goes back.
 */
package com.garvirio.emee.ui.authentification

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.content.source.SessionRepositoryHolder
import app.content.types.ListPlaceholder
import com.auth0.android.result.Credentials
import com.garvirio.core.entities.UserInformation
import com.garvirio.emee.auth.AuthManager
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository
import com.garvirio.emee.factory.WelcomePresenterFactory
import com.garvirio.emee.ui.main.MainActivity
import com.garvirio.emee.ui.misc.BaseActivity
import com.garvirio.emee.ui.welcome.WelcomeViewModel
import com.garvirio.emee.util.utilities.AlertDialogHelper
import com.garvirio.emee.util.utilities.FragmentTransactionHelper
import com.melvirex.activity.PushFragmentActivity
import de.elsevier.pflegeapp.R
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback

class LoginSignUpActivity : BaseActivity(), Callback<Any, AuthenticationException> {

    private lateinit var welcomeViewModel: WelcomeViewModel
    /**
     * Set in showLoader, which initView calls first. Every exit path cancels it, so a callback
     * that arrives before initView would throw UninitializedPropertyAccessException.
     */
    private lateinit var loaderDialog: LoaderDialog

    private fun handleUserInformation(
        activity: LoginSignUpActivity,
        fromWelcome: Boolean,
        information: UserInformation?
    ) {
        // A null UserInformation is ignored, and the loader stays visible.
        information?.run {
            if (!emailVerified) {
                loaderDialog.cancel()
                // Don't allow the user to be logged in if email was not verified by the user
                SessionRepositoryHolder.getSessionRepository().clearSession()
                FragmentTransactionHelper.getInstance().replaceFragment(
                    activity.supportFragmentManager,
                    R.id.login_sign_up_frame,
                    SignInULFragment.newInstance(ListPlaceholder.VERIFY_EMAIL_UL)
                )
            } else {
                // Only a launch from the welcome screen starts MainActivity; otherwise the
                // activity just finishes and returns to whatever started it.
                if (fromWelcome) {
                    val address = information.address;
                    val userRole = information.userRoles;
                    val subjectArea = information.subjectAreas;
                    val yearOfStudy = information.yearOfStudy;

                    val intent = Intent(activity, MainActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK clears the existing task, so
                        // MainActivity becomes its root and back does not return to login.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    activity.startActivity(intent)
                }

                // The loader is cancelled before finish so the dialog is not left attached to a
                // finishing window.
                loaderDialog.cancel()
                activity.finish()
            }
        }
    }

    /**
     * The dialog has an empty title and shows the exception message; its OK button dismisses the
     * dialog and goes back.
     */
    private fun showExceptionDialog(activity: LoginSignUpActivity, exception: AuthenticationException) {
        AlertDialogHelper.getInstance()
            .showAlertDialog(
                activity,
                "",
                exception.message,
                activity.resources.getString(R.string.text_ok),
                { // On button click
                    dialog ->
                        dismissAndGoBack(activity, dialog)
                })
    }

    private fun dismissAndGoBack(activity: LoginSignUpActivity, dialog: AlertDialog) {
        dialog.dismiss()
        activity.loaderDialog.cancel()
        // This runs through the override below, so while a SignInULFragment fills the frame the
        // back step is swallowed.
        activity.onBackPressed()
    }

    private fun showLoader() {
        // The translucent theme without a title bar lets the screen behind show through. The
        // loader is made non-cancelable so that neither back nor an outside tap can dismiss it
        // while login runs.
        loaderDialog =
            LoaderDialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        loaderDialog.show()
        loaderDialog.setCancelable(false)
        loaderDialog.setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId(): Int = R.layout.activity_login_sign_up

    override fun initView(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        showLoader()
        // The extra defaults to false when it is absent.
        val fromWelcome = intent.getBooleanExtra("from_welcome_screen", false)

        welcomeViewModel =
            ViewModelProvider(this, WelcomePresenterFactory.createPresenter(applicationContext))
                .get(WelcomeViewModel::class.java)

        // The activity is passed as both arguments; as the Callback it receives the result in
        // onSuccess or onFailure.
        welcomeViewModel.login(this, this@LoginSignUpActivity)
        // Bound to this lifecycle, the observer receives values only while the activity is active
        // and is removed when it is destroyed.
        welcomeViewModel.getUserInfo().observe(this) { userInformation ->
            handleUserInformation(this@LoginSignUpActivity, fromWelcome, userInformation)
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.login_sign_up_frame)
        // This keeps the user on the verify-email screen, since back cannot close it.
        if (fragment != null && fragment is SignInULFragment) {
            // Do not allow sign in fragment to be closed back
            return
        }
        super.onBackPressed()
    }

    override fun onSuccess(result: Any) {
        val manager = AuthManager.getInstance(applicationContext)
        // The cast is unchecked: a result that is not Credentials throws ClassCastException.
        val credentials = result as Credentials
        manager.saveCredentials(credentials)
        welcomeViewModel.fetchUserProfile(credentials.accessToken)

         var shared = SharedPreferenceRepository.getInstance(PushFragmentActivity.appContext)
        // The onboarding flag is set to true after every successful login.
        shared.setFirstTimeOnBoarding(true)
    }

    override fun onFailure(exception: AuthenticationException) {
        // When isCanceled is true, the activity closes without showing any dialog.
        if (exception.isCanceled) {
            loaderDialog.cancel()
            finish()
        } else {
            val errorMessage = exception.description
            // Detection is a substring match on the error description.
            if (errorMessage.contains("[EMAIL_NOT_VERIFIED]")) {
                loaderDialog.cancel()
                // Don't allow the user to be logged in if email was not verified by the user
                SessionRepositoryHolder.getSessionRepository().clearSession()
                FragmentTransactionHelper.getInstance().replaceFragment(
                    supportFragmentManager, R.id.login_sign_up_frame,
                    SignInULFragment.newInstance(ListPlaceholder.VERIFY_EMAIL_UL)
                )
            } else {
                // runOnUiThread makes sure the dialog is shown on the main thread if this callback
                // arrives on another thread.
                runOnUiThread {
                    showExceptionDialog(this@LoginSignUpActivity, exception)
                }
            }
        }
    }
}
