/*
 * Shows an opt-in checkbox screen whose state comes from a view model shared across the activity,
 * and whose tap records the choice and moves on to profile completion. The given name read from
 * the arguments is kept in the package-level givenName, then passed on again when navigating.
 * After the view is created, the auth status pair decides whether to change notification settings,
 * show the complete-profile dialog or do nothing. The dialog reports back through
 * onActivityResult, which starts login with this fragment as the callback; success restarts the
 * main activity and failure logs out.
 */
package com.garvirio.personalizationmodule.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.garvirio.personalizationmodule.DrawableIds
import com.garvirio.personalizationmodule.IdentifierIds
import com.garvirio.personalizationmodule.LayoutIds
import com.garvirio.personalizationmodule.ResourceIds
import com.garvirio.personalizationmodule.data.model.UserProfile2
import com.garvirio.personalizationmodule.databinding.FragmentOptinBinding
import com.garvirio.personalizationmodule.integration.PersonalizationPortRegistry
import com.garvirio.personalizationmodule.integration.navigation.NavigationPortRegistry
import com.garvirio.personalizationmodule.ui.viewmodel.PersonalizationViewModel
import com.garvirio.personalizationmodule.utility.BaseFragment
import com.garvirio.personalizationmodule.utility.PersonalizationViewModelProvider
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback

class OptinFragment : BaseFragment(), Callback<Void,AuthenticationException>{

    /**
     * Scoped to the activity, so fragments of the same activity get the same instance and profile
     * state.
     */
    private lateinit var mPersonalizationViewModel: PersonalizationViewModel
    private lateinit var fragmentOptinBinding: FragmentOptinBinding
    /**
     * Null means no profile was found, so the checkbox keeps the layout's default state.
     */
    private var optinStatus: UserProfile2? = null


    /**
     * Lazy, so show and dismiss act on one dialog instance, created on first use in onViewCreated.
     */
    private val completeProfileDialog: CompleteProfileDialogFragment by lazy {
        CompleteProfileDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only when arguments exist; a missing key stores an empty string, which the click
        // handler later forwards unchanged.
        arguments?.let {
            val givenName = requireArguments().getString("Argument given name")
            com.garvirio.personalizationmodule.ui.givenName = givenName ?: ""
        }

        val factory = PersonalizationViewModelProvider.createViewModelFactory(requireContext())
        mPersonalizationViewModel = ViewModelProviders.of(requireActivity(), factory)
            .get(PersonalizationViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentOptinBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentOptin, container, false)
        optinStatus = mPersonalizationViewModel.getUserProfile()

        // When the fragment has no context the typeface is set to null, leaving the default font.
        fragmentOptinBinding.optinCheckBox.typeface = context?.let{ResourcesCompat.getFont(it, IdentifierIds.optinCheckboxFont)}

        if(optinStatus != null) {
            fragmentOptinBinding.optinCheckBox.isChecked = mPersonalizationViewModel.getUserProfile().isOptedIn
        }

        // The container starts enabled and clickable; only the click handler turns clickability
        // off again.
        updateOptinViews(true)
        fragmentOptinBinding.optinContainer.setOnClickListener{ view -> onOptinClicked(fragmentOptinBinding, this, view)}

        // A null metadata map is replaced by an empty one, so the analytics event is still sent.
        val analyticsData = mPersonalizationViewModel.getAnalyticsMetadata(requireContext()) ?: mutableMapOf()
        mPersonalizationViewModel.sendAnalyticsEvent(requireContext(), analyticsData)

        return fragmentOptinBinding.root ?: View(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        completeProfileDialog.setTargetFragment(this, 1)
        // The first value reports that an auth session has started, the second that it has ended.
        val authCreds = mPersonalizationViewModel.getAuthStatus(requireContext())
        val isAuthSessionStarted: Boolean = authCreds.first
        val hasAuthSessionEnded: Boolean = authCreds.second
        Log.e("TAG","" + isAuthSessionStarted + hasAuthSessionEnded);
        val isUserAuthenticated = mPersonalizationViewModel.isAuthenticated(requireContext())

        // Three outcomes: (started=true) turns notifications off; (started=false, ended=false,
        // authenticated) shows the dialog; any other case returns early. Only the first two
        // outcomes go on to enable promotions.
        if (isAuthSessionStarted) {
            mPersonalizationViewModel.setNotificationsEnabled(requireContext(), false)
        } else if (!hasAuthSessionEnded && isUserAuthenticated) {
            activity
                ?.supportFragmentManager
                ?.let {
                    completeProfileDialog.show(it, "dialog")
                }
        } else {
            return
        }

        mPersonalizationViewModel.setPromotionsEnabled(requireContext(), true)

    }



    /**
     * Example: a checked box logs "optin selected", sets tracking to false and marketing opt-in to
     * true; an unchecked box does the reverse.
     */
    private fun onOptinClicked (
        binding: FragmentOptinBinding,
        fragment: OptinFragment,
        view: View) {

        if(binding.optinCheckBox.isChecked) {
            PersonalizationPortRegistry.getPort().logEvent("optin selected","signin_optout_selected")
        }else{
            PersonalizationPortRegistry.getPort().logEvent("optout selected","signin_optout_selected")
        }

        fragment.mPersonalizationViewModel.setTrackingEnabled(requireContext(),!binding.optinCheckBox.isChecked)
        fragment.mPersonalizationViewModel.setMarketingOptIn(requireContext(),binding.optinCheckBox.isChecked)

        val args = Bundle()
        args.putString("Argument given name", givenName)
        NavigationPortRegistry.getPort().openCompleteProfile(args)

        // Turning off clickability makes the tap act once, so repeated taps don't open the profile
        // screen again.
        binding.optinContainer.isClickable = false
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateOptinViews(viewEnabled: Boolean) {
        fragmentOptinBinding.optinText?.isEnabled = viewEnabled
        fragmentOptinBinding.optinContainer?.isEnabled = viewEnabled
        fragmentOptinBinding.optinContainer?.isClickable = viewEnabled

        // The enabled state uses the drawable background, while the disabled state uses a flat
        // colour.
        if (viewEnabled) {
            fragmentOptinBinding.optinContainer?.background = context?.let { ContextCompat.getDrawable(it, DrawableIds.optinBackground)}
        } else {
            fragmentOptinBinding.optinContainer?.setBackgroundColor(resources.getColor(ResourceIds.optinDisabledColor))
        }
    }

    /**
     * The dialog's result arrives here because of the target set with request code 1. The dialog
     * is dismissed whatever the result is, and login starts only on RESULT_OK while the fragment
     * is attached.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        completeProfileDialog.dismiss()
        if (activity == null) return
        if (resultCode == Activity.RESULT_OK) {
            activity?.let{mPersonalizationViewModel.login(it, this)}
        }
    }

    /**
     * Called by the login started above; the auth session is reset before the main activity
     * restarts.
     */
    override fun onSuccess(t: Void?) {
        mPersonalizationViewModel.resetAuthSession()
        NavigationPortRegistry.getPort().restartMainActivity()
    }

    /**
     * A failed authentication clears the login state through logout.
     */
    override fun onFailure(error: AuthenticationException) {
        mPersonalizationViewModel.logout()
    }


}
