/*
 * Settings screen that shows the app version, opens legal, support and social links, and switches
 * between a signed-in header (name, email, logout, account entry) and a register prompt.
 * onCreateView wires the click handlers; onViewCreated creates the WelcomeViewModel and observes
 * its user info to choose which group is visible. Logout asks for confirmation, then hands this
 * fragment to the view model as its Callback. On success it resets the analytics visitor, runs
 * session cleanup on an io thread and restarts at the welcome screen in a fresh task; on failure
 * it shows a connection-error dialog on the UI thread.
 */
package com.garvirio.emee.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.resource.ResourceStrings;
import com.garvirio.emee.factory.WelcomePresenterFactory;
import com.garvirio.emee.setup.PendoAnalytics;
import com.garvirio.emee.ui.authentification.LoginSignUpActivity;
import com.garvirio.emee.ui.misc.BaseFragment;
import com.garvirio.emee.ui.welcome.WelcomeActivity;
import com.garvirio.emee.ui.welcome.WelcomeViewModel;
import com.garvirio.emee.ui.welcome.WelcomeViewModelFactory;
import com.garvirio.emee.util.utilities.AlertDialogHelper;
import com.garvirio.emee.util.utilities.AnalyticsTracker;
import com.garvirio.emee.util.utilities.AppVersionProvider;
import com.garvirio.emee.util.utilities.UiHelper;
import com.garvirio.emee.util.utilities.WebLinkOpener;
import com.garvirio.emee.util.utilities.WebUrls;

import de.elsevier.pflegeapp.R;

import com.auth0.android.callback.Callback;

import app.content.source.SessionRepositoryHolder;
import app.content.mapping.ContentMapper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingsFragment extends BaseFragment implements Callback {


    /**
     * Label argument for every settings-link analytics event; nothing in this class reassigns it.
     */
    private String analyticsLabel = "";
    private WelcomeViewModelFactory viewModelFactory;
    private WelcomeViewModel viewModel;
    private TextView emailText;
    private TextView titleText;
    private ImageView logoutIcon;
    private View registerLayout;
    private ConstraintLayout deleteLayout;
    /**
     * Set in onAttach only when the context is an Activity; the handlers use it for analytics,
     * dialogs, intents and navigation, so it must be set before any click.
     */
    private FragmentActivity hostActivity;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // The cast assumes the activity is a FragmentActivity and throws ClassCastException
            // otherwise.
            this.hostActivity = (FragmentActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // hostActivity is already set here because onAttach runs before onCreateView.
        UiHelper.getInstance().hideKeyboard(hostActivity, view);

        TextView version = view.findViewById(R.id.text_version);
        ConstraintLayout creditsLayout = view.findViewById(R.id.layout_credits);
        ConstraintLayout privacyPolicyLayout = view.findViewById(R.id.layout_privacy_policy);
        ConstraintLayout conditionsLayout = view.findViewById(R.id.layout_terms_conditions);
        ConstraintLayout otherLegalLayout = view.findViewById(R.id.layout_other_legal);
        ConstraintLayout aboutLayout = view.findViewById(R.id.layout_about_elsevier);
        ConstraintLayout supportlayout = view.findViewById(R.id.layout_support);
        ImageView facebookIcon = view.findViewById(R.id.facebookIcon);
        ImageView instagramIcon = view.findViewById(R.id.instagramIcon);
        ImageView twitterIcon = view.findViewById(R.id.twitterIcon);
        // These views are stored in fields because updateUserInfo and the visibility setters
        // change them after creation; the other views are only needed inside this method.
        deleteLayout = view.findViewById(R.id.layout_delete);
        logoutIcon = view.findViewById(R.id.icon_logout);
        emailText = view.findViewById(R.id.text_email);
        titleText = view.findViewById(R.id.title_user);
        registerLayout = view.findViewById(R.id.register_layout);
        ConstraintLayout registerButton = view.findViewById(R.id.register_button);
        // Fills the text_v_dot format string with the installed version name.
        version.setText(ResourceStrings.getInstance(getResources()).getString(R.string.text_v_dot,
                AppVersionProvider.getInstance().getVersionName(getContext())));

        creditsLayout.setOnClickListener(v -> onCreditsClick(v));
        privacyPolicyLayout.setOnClickListener(v -> onPrivacyPolicyClick(v));
        aboutLayout.setOnClickListener(v -> onAboutClick(v));
        otherLegalLayout.setOnClickListener(v -> onImprintClick(v));
        conditionsLayout.setOnClickListener(v -> onTermsClick(v));
        supportlayout.setOnClickListener(v -> onSupportClick(v));
        logoutIcon.setOnClickListener(v -> onLogoutClick(v));
        registerButton.setOnClickListener(v -> onRegisterClick(v));
        facebookIcon.setOnClickListener(v -> onFacebookClick(v));
        deleteLayout.setOnClickListener(v -> onAccountClick(v));
        instagramIcon.setOnClickListener(v -> onInstagramClick(v));
        twitterIcon.setOnClickListener(v -> onTwitterClick(v));

        return view;
    }

    /**
     * <p>
     * Triggered when click on facebook icon.
     */
    private void onFacebookClick(View view) {
        // The event is logged before the browser launch, so it is recorded even if startActivity
        // throws because no app can handle the link.
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_menu_selection),
                getResources().getString(R.string.txt_events_action_social_media),
                getResources().getString(R.string.txt_events_label_facebook));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrls.getInstance()
                .getFacebookUrl()));
        startActivity(browserIntent);
    }

    private void onInstagramClick(View v) {
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_menu_selection),
                getResources().getString(R.string.txt_events_action_social_media),
                getResources().getString(R.string.txt_events_label_instagram));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrls.getInstance()
                .getInstagramUrl()));
        startActivity(browserIntent);
    }

    private void onTwitterClick(View v) {
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_menu_selection),
                getResources().getString(R.string.txt_events_action_social_media),
                getResources().getString(R.string.txt_events_label_twitter));
        // The twitter icon opens whatever URL getPlaceholderUrl returns.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrls.getInstance()
                .getPlaceholderUrl()));
        startActivity(browserIntent);
    }

    private void onRegisterClick(View v) {
        // Opens sign-up on top of settings without finishing this screen.
        Intent intent = new Intent(hostActivity, LoginSignUpActivity.class);
        startActivity(intent);

    }

    private void onLogoutClick(View v) {
        // The title is empty and only the yes button gets a handler, onLogoutConfirmed, which
        // receives the dialog to close.
        AlertDialogHelper.getInstance().showConfirmDialog(hostActivity, "",
                getResources().getString(R.string.text_logout_message),
                getResources().getString(R.string.text_yes),
                this::onLogoutConfirmed,
                getResources().getString(R.string.text_no));

    }

    private void onLogoutConfirmed(AlertDialog dialog) {
        dialog.dismiss();
        // Passing this fragment as the Callback makes the view model report back through onSuccess
        // or onFailure.
        viewModel.logout(hostActivity, this);
    }

    /**
     * Public so code outside the fragment can toggle it; like setLoggedInVisibility it needs
     * onCreateView to have run, or the field is still null.
     */
    public void setRegisterVisibility(int visibility) {
        registerLayout.setVisibility(visibility);
    }

    /**
     * Shows or hides the four signed-in views together so they never get out of step.
     */
    public void setLoggedInVisibility(int visibility) {
        logoutIcon.setVisibility(visibility);
        emailText.setVisibility(visibility);
        titleText.setVisibility(visibility);
        deleteLayout.setVisibility(visibility);
    }

    /**
     * <p>
     * Triggered when click on support link
     */
    private void onSupportClick(View v) {
        // Links opened here log under the settings category, unlike the social icons, which log
        // under menu selection with a per-network label.
        WebLinkOpener.getInstance().openUrl(getContext(),
                WebUrls.getInstance().getFaqUrl());
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_settings),
                getResources().getString(R.string.txt_events_action_access_support),
                analyticsLabel);
    }

    private void onTermsClick(View v) {
        WebLinkOpener.getInstance().openUrl(getContext(),
                WebUrls.getInstance().getTermsAndConditionsUrl());
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_settings),
                getResources().getString(R.string.txt_events_action_access_terms_and_conditions),
                analyticsLabel);
    }

    private void onImprintClick(View v) {
        WebLinkOpener.getInstance().openUrl(getContext(),
                WebUrls.getInstance().getImprintUrl());
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_settings),
                getResources().getString(R.string.txt_events_action_impressum),
                analyticsLabel);
    }

    private void onAboutClick(View v) {
        WebLinkOpener.getInstance().openUrl(getContext(),
                WebUrls.getInstance().getWebsiteUrl());
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_settings),
                getResources().getString(R.string.txt_events_action_access_about_elsevier),
                analyticsLabel);
    }


    private void onPrivacyPolicyClick(View v) {
        WebLinkOpener.getInstance().openUrl(getContext(),
                WebUrls.getInstance().getPrivacyPolicyUrl());
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_settings),
                getResources().getString(R.string.txt_events_action_access_privacy_policy),
                analyticsLabel);

    }

    private void onCreditsClick(View v) {
        // Resolves the nav controller from the host activity's settings_frag container, then logs
        // the credits event.
        androidx.navigation.Navigation.findNavController(hostActivity, R.id.settings_frag).navigate(R.id.action_settingsFragment_to_creditFragment);
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(hostActivity),
                getResources().getString(R.string.txt_events_category_settings),
                getResources().getString(R.string.txt_events_action_further_reading_credits),
                analyticsLabel);
    }

    private void onAccountClick(View v) {
        // Unlike the other settings entries, this one logs no analytics event.
        androidx.navigation.Navigation.findNavController(getActivity(), R.id.settings_frag).navigate(R.id.action_settingsFragment_to_accountFragment);
    }

    @Override
    public void onSuccess(Object object) {
        PendoAnalytics.INSTANCE.resetVisitor();
        // subscribe returns at once and logoutUser runs on an io thread, so the welcome screen can
        // launch before the cleanup finishes.
        Completable.fromAction(this::logoutUser)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe();
        Intent intent = new Intent(hostActivity, WelcomeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so Back
        // cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    @Override
    public void onFailure(com.auth0.android.Auth0Exception error) {
        // The exception itself is dropped; a generic connection-delay dialog is posted to the UI
        // thread.
        hostActivity.runOnUiThread(this::showConnectionError);
    }

    private void showConnectionError() {
        // Empty title and an OK button with no handler, so the dialog only informs the user.
        AlertDialogHelper.getInstance().showAlertDialog(hostActivity, "",
                getResources().getString(R.string.text_due_to_connection_delay_try_later),
                getResources().getString(R.string.text_ok), null);
    }

    /**
     * Runs on an io thread: writes the current user's email back into the session repository, then
     * clears the skipped-register flag. A null user throws a NullPointerException inside the
     * Completable and the flag is not reset.
     */
    private void logoutUser() throws Exception {
        UserInformation user = SessionRepositoryHolder.getSessionRepository().getUser();
        SessionRepositoryHolder.getSessionRepository().setEmail(user.getEmail());
        SharedPreferenceRepository.getInstance(getContext()).setSkippedRegister(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built once the view exists; onLogoutConfirmed relies on viewModel being set here.
        viewModelFactory = WelcomePresenterFactory.createPresenter(requireContext());
        viewModel =
                new ViewModelProvider(this, viewModelFactory).get(WelcomeViewModel.class);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // updateUserInfo does not touch the fields of a discarded layout.
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), this::updateUserInfo);
    }

    private void updateUserInfo(UserInformation userInformation) {
        // A null user means signed out: the signed-in group is hidden and the register prompt
        // shown; otherwise the header shows the display name from ContentMapper and the email.
        if (userInformation != null) {
            titleText.setText(ContentMapper.getInstance().getDisplayName(userInformation));
            emailText.setText(userInformation.getEmail());
            setLoggedInVisibility(View.VISIBLE);
            setRegisterVisibility(View.GONE);
        } else {
            setLoggedInVisibility(View.GONE);
            setRegisterVisibility(View.VISIBLE);
        }

    }


}
