/*
 * Launch screen that waits one second after initView, then deletes a local database named
 * medicalEngApp.db and routes on the session user. No user leads to WelcomeActivity, and a user
 * whose email is explicitly unverified leads to MainActivity with a splash flag. An unanswered
 * data-capture question plus an invalid role or missing full name leads to
 * PersonalisationActivity; any other user goes straight to MainActivity. Each route fades in and
 * finishes the splash.
 */
package com.garvirio.emee.ui.misc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.main.MainActivity;
import com.garvirio.emee.ui.personalisation.PersonalisationActivity;
import com.garvirio.emee.ui.welcome.WelcomeActivity;

import de.elsevier.pflegeapp.R;

import app.content.source.SessionRepositoryHolder;
import app.content.types.NavigationTarget;
import app.user.UserInfoValidator;

public class SplashActivity extends BaseActivity {

    /**
     * Assigned in initView before navigateTask is posted, so it is set whenever navigate runs.
     */
    private SplashActivity activity;

    Runnable navigateTask = new Runnable() {
        @Override
        public void run() {
            navigate();
        }
    };

    private void navigate() {

        // Runs on every launch before routing; deleteDatabase simply returns false if the file
        // does not exist.
        deleteDatabase("medicalEngApp.db");


        final Intent intent;
        UserInformation userInformation = SessionRepositoryHolder.getSessionRepository().getUser();
        // Both no-user cases, whether registration was skipped or not (see the final else), open
        // WelcomeActivity with FLAG_FORCE_NOT_FULLSCREEN set.
        if (userInformation == null && !SharedPreferenceRepository.getInstance(getApplicationContext()).isSkippedRegister()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            intent = new Intent(activity, WelcomeActivity.class);
        } else if (userInformation != null) {
            // getEmailVerified can be null; only an explicit false matches here, while null falls
            // through to the profile checks.
            if (userInformation.getEmailVerified() != null && !userInformation.getEmailVerified()) {
                intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("is from splash", true);
            } else if (!userInformation.isDataCaptureAnswered() && (!UserInfoValidator.hasValidRole(userInformation)
                    || !UserInfoValidator.hasFullName(userInformation))) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Argument intent personalisation", NavigationTarget.TO_COMPLETE_PROFILE_INFO);
                SharedPreferenceRepository.getInstance(getApplicationContext()).setTagRedirection(true);
                intent = new Intent(activity, PersonalisationActivity.class).putExtras(bundle);
            } else {
                // Like the other branches, the splash is finished here.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                activity.finish();
                return;
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            intent = new Intent(activity, WelcomeActivity.class);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    @Override
    public void initView(Bundle savedInstanceState, ViewDataBinding binding) {
        activity = SplashActivity.this;

        // The handler runs on the main thread, and navigation fires 1000 ms after the view is set
        // up.
        Handler handler = new Handler();
        handler.postDelayed(navigateTask, 1000);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slpash;
    }
}
