/*
 * Hosts the welcome flow in a single container: setup adds the welcome screen to
 * R.id.frame_welcome, and the screens it opens replace it there. When the terms screen is showing,
 * a Back press is logged as an analytics event and then handled as usual.
 */
package com.garvirio.emee.ui.welcome;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.emee.ui.authentification.TermsConditionsFragment;
import com.garvirio.emee.ui.misc.BaseActivity;
import com.garvirio.emee.util.utilities.AnalyticsTracker;
import com.garvirio.emee.util.utilities.FragmentTransactionHelper;

import de.elsevier.pflegeapp.R;

/**
 * @brief This View show two actions {SignIn, Skip}
 */
public class WelcomeActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState, ViewDataBinding viewDataBinding) {
        FragmentTransactionHelper.getInstance().addFragment(getSupportFragmentManager(), R.id.frame_welcome, WelcomeFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onBackPressed() {
        // The container is checked before super handles Back, so the event records leaving the
        // terms screen without accepting it.
        if ((getSupportFragmentManager().findFragmentById(R.id.frame_welcome) instanceof TermsConditionsFragment)) {
            AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(this), getResources().getString(R.string.txt_events_category_terms),
                    getResources().getString(R.string.txt_events_action_exit_without_accept_disclaimer), "");
        }
        super.onBackPressed();
    }


}
