/*
 * Builds the first-run screen with two entry points. Each one replaces this screen with the terms
 * screen in the shared welcome container and puts the change on the back stack, so Back returns
 * here. The two paths differ only in the navigation source passed to the terms screen, and only
 * sign-in logs an analytics event. Creating the view also marks that the app has been opened and
 * stores the current version label.
 */
package com.garvirio.emee.ui.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.resource.ResourceStrings;
import com.garvirio.emee.ui.authentification.TermsConditionsFragment;
import com.garvirio.emee.ui.misc.BaseFragment;
import com.garvirio.emee.util.utilities.AnalyticsTracker;
import com.garvirio.emee.util.utilities.AppVersionProvider;
import com.garvirio.emee.util.utilities.FragmentTransactionHelper;

import app.content.types.NavigationSource;

import de.elsevier.pflegeapp.R;

/**
 * @brief This View show two actions {SignIn, Skip}
 */
public class WelcomeFragment extends BaseFragment {


    /**
     * open the terms screen for sign-in and log the event
     */
    private void onSignInClicked(View view) {
        FragmentTransactionHelper.getInstance().replaceFragmentWithBackStack(getActivity().getSupportFragmentManager(), R.id.frame_welcome,
                TermsConditionsFragment.newInstance(NavigationSource.FROM_SIGNIN_AND_REGISTER, R.id.frame_welcome));
        // This is logged after the transaction is committed, but commit runs asynchronously, so
        // the event does not wait for the terms screen to appear.
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(getActivity()),
                getResources().getString(R.string.txt_events_category_welcome),
                getResources().getString(R.string.txt_events_action_access_sign_in), "signin_value");
    }

    /**
     * open the terms screen for use without an account
     */
    private void onSkipClicked(View view) {
        FragmentTransactionHelper.getInstance().replaceFragmentWithBackStack(getActivity().getSupportFragmentManager(), R.id.frame_welcome, TermsConditionsFragment.newInstance(NavigationSource.FROM_SKIP_REGISTER, R.id.frame_welcome));
    }


    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);

        view.findViewById(R.id.layout_signin_welcome).setOnClickListener(clickedview -> {
            onSignInClicked(clickedview);
        });
        view.findViewById(R.id.txt_use_without_account).setOnClickListener(clickedview -> {
            onSkipClicked(clickedview);
        });
        // This runs on every view creation, not on a click. Just showing this screen marks the
        // first launch as done. The stored version is the text_v_dot string formatted with the
        // current app version.
        SharedPreferenceRepository.getInstance(getActivity()).setFirstTimeOpened(false);
        SharedPreferenceRepository.getInstance(getActivity()).setOldVersion(ResourceStrings.getInstance(getResources()).getString(R.string.text_v_dot, AppVersionProvider.getInstance().getAppVersion(getActivity())));

        return view;
    }
}
