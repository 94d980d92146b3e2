/*
 * Final screen of the personalisation flow, which loads the user's profile and then leaves the
 * flow. Pressing Next asks the WelcomeViewModel for the profile with stored credentials. On
 * success the profile becomes a UserInformation that is saved in the session repository,
 * personalisation analytics are sent, and the user goes to the main screen or the activity closes,
 * depending on email verification. On a credentials error it falls back to the stored user, or
 * clears the session and returns to the welcome screen; on a management error it shows a dialog.
 */
package com.garvirio.emee.ui.personalisation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.auth0.android.result.UserProfile;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.PersonalizationAnalytics;
import com.garvirio.emee.factory.WelcomePresenterFactory;
import com.garvirio.emee.setup.PendoAnalytics;
import com.garvirio.emee.ui.misc.BaseFragment;
import com.garvirio.emee.ui.welcome.WelcomeActivity;
import com.garvirio.emee.ui.welcome.WelcomeViewModel;
import com.garvirio.emee.util.utilities.AlertDialogHelper;
import com.garvirio.emee.util.utilities.UserInformationMapper;

import de.elsevier.pflegeapp.R;

import app.content.source.SessionRepositoryHolder;
import app.user.UserInfoValidator;

import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.storage.CredentialsManagerException;
import com.auth0.android.callback.Callback;

public class CongratulationFragment extends BaseFragment {
    private View rootView ;
    private ConstraintLayout nextButtonLayout;
    /**
     * Comes from the constructor, or from the host activity in onAttach; continueIfVerified needs
     * it to be set.
     */
    private PersonalisationNavigator navigator;

    public CongratulationFragment() {
    }

    public CongratulationFragment(PersonalisationNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // One that the system rebuilds has no navigator; its activity is one.
        if (navigator == null)
            navigator = (PersonalisationNavigator) context;
    }

    /**
     * Only an explicit false closes the activity. A null flag counts as verified, so
     * getEmailVerified() returning null still opens the main screen.
     */
    private void continueIfVerified(UserInformation userInformation) {
        Boolean verified = userInformation.getEmailVerified();
        if (verified == null || verified) {
            navigator.openMainActivity();
        } else {
            // email not verified yet
            getActivity().finish();
        }
    }


    private void fetchUserProfile(WelcomeViewModel welcomeViewModel, View viewClick) {
        welcomeViewModel.fetchProfileWithCredentials(requireContext(),new Callback<UserProfile, Auth0Exception>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                UserInformation userInformation = UserInformationMapper.getInstance().toUserInformation(userProfile);
                // The mapped user is stored before continueIfVerified runs, so the failure path
                // can later read it back through getUser().
                SessionRepositoryHolder.getSessionRepository().saveUser(userInformation);
                SessionRepositoryHolder.getSessionRepository().setCountry(userInformation.getId());
                SessionRepositoryHolder.getSessionRepository().startSession();
                SessionRepositoryHolder.getSessionRepository().endSession();
                // requireContext throws IllegalStateException if the fragment is detached, so both
                // analytics calls rely on the callback arriving while the fragment is still
                // attached.
                PersonalizationAnalytics.logPersonalization(requireContext(), welcomeViewModel.getPreferenceStrings(requireContext()));
                PendoAnalytics.INSTANCE. updateVisitorMetadata(welcomeViewModel.getPreferenceMap(requireContext()));
                continueIfVerified(userInformation);


            }

             @Override
             public void onFailure(Auth0Exception error) {
                // For a credentials error, the stored user is reused if it has a full name. Otherwise the
                // session is cleared and the welcome screen is started in place of this flow.
                if (error instanceof CredentialsManagerException) {
                    UserInformation user = SessionRepositoryHolder.getSessionRepository().getUser();
                    // This fallback does no saveUser, because the user already came from the
                    // repository. Otherwise it takes the same analytics and verification steps as
                    // onSuccess.
                    if (UserInfoValidator.hasFullName(user)) {
                        SessionRepositoryHolder.getSessionRepository().endSession();
                        PersonalizationAnalytics.logPersonalization(requireContext(), welcomeViewModel.getPreferenceStrings(requireContext()));
                        PendoAnalytics.INSTANCE. updateVisitorMetadata(welcomeViewModel.getPreferenceMap(requireContext()));
                        continueIfVerified(user);

                        return;
                    }
                    // The session is cleared before the welcome activity starts, and this activity
                    // is finished so that Back cannot return to the flow.
                    SessionRepositoryHolder.getSessionRepository().clearSession();
                    Intent intent = new Intent(getActivity(), WelcomeActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    getActivity().finish();
                } else if (error instanceof com.auth0.android.management.ManagementException) {
                    // The dialog is posted with runOnUiThread so it shows on the main thread,
                    // whichever thread delivers the callback. Error types that match neither
                    // branch do nothing, and the button can be pressed again.
                    getActivity().runOnUiThread(() ->AlertDialogHelper.getInstance().showAlertDialog(getActivity(), "", getResources().getString(R.string.text_due_to_connection_delay_try_later), getResources().getString(R.string.text_ok), null));
                }
            }
        });
    }

    /**
     * Sets enabled, clickable and the background together: the selector drawable when enabled, a
     * flat disabled colour otherwise. The code shown only ever passes true.
     */
    private void setNextEnabled(boolean isEnabled) {
        nextButtonLayout.setEnabled(isEnabled);
        nextButtonLayout.setClickable(isEnabled);
        if (isEnabled)
            nextButtonLayout.setBackground(getResources().getDrawable(R.drawable.selector_general_botton));
        else
            nextButtonLayout.setBackgroundColor(getResources().getColor(R.color.color_disabled_btn));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setting ViewModel for this fragment
        WelcomeViewModel welcomeViewModel = ViewModelProviders.of(this, WelcomePresenterFactory.createPresenter(requireContext())).get(WelcomeViewModel.class);
        // The view is inflated once per fragment instance and reused when the fragment returns
        // from the back stack. The click listener keeps the first welcomeViewModel, which is the
        // same instance ViewModelProviders gives this fragment while it lives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_congratulation, container, false);
            nextButtonLayout = rootView.findViewById(R.id.layout_next_personalisation);
            setNextEnabled(true);
            nextButtonLayout.setOnClickListener((viewClick) -> {
                fetchUserProfile(welcomeViewModel, viewClick);
            });
        }
        return rootView;
    }

}
