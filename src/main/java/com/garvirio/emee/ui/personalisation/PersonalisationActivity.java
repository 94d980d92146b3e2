/*
 * Hosts the personalisation flow and is the navigator its fragments call. initView reads the
 * target step and the fromLogin flag from the intent extras, adds the first fragment for that
 * step, then hands itself to NavigationHelper. The open methods show each later screen through
 * FragmentNavigationUtils with the given arguments, and openMainActivity leaves the flow. Back
 * handling depends on the fragment in main_frame, and onDestroy removes the stored metadata
 * entries from a private preference file.
 */
package com.garvirio.emee.ui.personalisation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.authentification.TermsConditionsFragment;
import com.garvirio.emee.ui.main.MainActivity;
import com.garvirio.emee.ui.misc.BaseActivity;
import com.garvirio.emee.util.utilities.AnalyticsTracker;
import com.garvirio.emee.util.utilities.FragmentNavigationUtils;
import com.garvirio.emee.util.utilities.FragmentTransactionHelper;
import com.garvirio.emee.util.utilities.NavigationHelper;
import com.garvirio.personalizationmodule.integration.navigation.NavigationPort;
import com.garvirio.personalizationmodule.ui.CompleteProfileFragment;
import com.garvirio.personalizationmodule.ui.OptinFragment;
import com.garvirio.personalizationmodule.ui.PersonalizationContentFragment;
import com.garvirio.personalizationmodule.ui.PersonalizationFragment;
import com.garvirio.personalizationmodule.utility.ClearFromRecentService;
import com.melvirex.activity.PushFragmentActivity;

import de.elsevier.pflegeapp.R;

import app.content.types.NavigationSource;
import app.content.types.NavigationTarget;

public class PersonalisationActivity extends BaseActivity implements NavigationPort, PersonalisationNavigator {

     /**
      * getBoolean returns false when the extra is missing, so a caller has to pass true explicitly
      * to mark the login path.
      */
     private  Boolean fromLogin;


    @Override
    public void initView(Bundle savedInstanceState, ViewDataBinding mViewDataBinding) {

        Bundle intentData = getIntent().getExtras();
        if (intentData != null){

           step= (NavigationTarget) intentData.getSerializable("Argument intent personalisation");
            fromLogin=  intentData.getBoolean("Argument intent personalisation from login");
        }


        // If no extras were given, step stays null and neither branch adds a fragment.
        if (step==NavigationTarget.TO_TERMS_CONDITIONS) {

            FragmentTransactionHelper.getInstance().addFragment(getSupportFragmentManager(), R.id.main_frame, TermsConditionsFragment.newInstance(NavigationSource.FROM_TERMS_CONDITION, R.id.frame_welcome));

        }
        else if (step==NavigationTarget.TO_COMPLETE_PROFILE_INFO) {

            // The onboarding-opened flag is reset before the OptinFragment is shown for the
            // profile step.
            SharedPreferenceRepository.getInstance(getApplicationContext()).setOpenedOnBoarding(false);
            FragmentTransactionHelper.getInstance().addFragment(getSupportFragmentManager(), R.id.main_frame, new OptinFragment());

        }

       // This runs for every step, including when no start fragment was added.
       NavigationHelper.INSTANCE.openPersonalization(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalisation;
    }


    @Override
    public void openCongratulation(Bundle args) {
        // The fragment gets this activity as its navigator. If the system rebuilds the fragment,
        // onAttach takes the navigator from this activity again.
        FragmentNavigationUtils.showFragment(getSupportFragmentManager() , new CongratulationFragment(this), true, args);
    }

    @Override
    public void openPersonalizationContent(Bundle args) {
        FragmentNavigationUtils.showFragment(getSupportFragmentManager() , new PersonalizationContentFragment(), true, args);
    }

    @Override
    public void openPersonalization(Bundle args) {
        FragmentNavigationUtils.showFragment(getSupportFragmentManager() , new PersonalizationFragment(), true, args);
    }

    @Override
    public void openCompleteProfile(Bundle args) {
        FragmentNavigationUtils.showFragment(getSupportFragmentManager() , new CompleteProfileFragment(), true, args);

    }

    @Override
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("is from splash",false);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing here takes the personalisation screens out of the back stack, so Back from the
        // main screen cannot return to them.
        finish();
    }



    @Override
    public void onBackPressed() {

        Fragment fragment= getSupportFragmentManager().findFragmentById(R.id.main_frame);
        // Back does nothing on the congratulation screen; only its Next button leaves it.
        if(fragment instanceof CongratulationFragment)
            return;

        if(fragment instanceof CompleteProfileFragment)
            AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(this), getResources().getString(R.string.txt_events_category_register), getResources().getString(R.string.txt_events_action_register_abandoned) ,"register_abandoned_value");

        // finish() does not stop this method, so super.onBackPressed still runs afterwards.
        if (fragment instanceof OptinFragment && fromLogin)
            finish();


        super.onBackPressed();



    }

    @Override
    public void restartMainActivity() {

        // Uses PushFragmentActivity.currentActivity as the context. NEW_TASK together with
        // CLEAR_TASK removes the existing task, so MainActivity starts as the only activity in a
        // fresh task.
        Intent intent = new Intent(PushFragmentActivity.currentActivity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ClearFromRecentService is started on every create, including when the activity is
        // recreated.
        startService(new Intent(getBaseContext(), ClearFromRecentService.class));

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Four metadata keys are removed from the "personalization Preference" file. apply()
        // writes the change in the background instead of blocking onDestroy.
        SharedPreferences prefs = getSharedPreferences("personalization Preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("metadata shared preference");
        editor.remove("auth metadata shared preference");
        editor.remove("analytics metadata shared preference");
        editor.remove("pendo metadata shared preference");
        editor.apply();


    }

    /**
     * Read from the intent extras in initView. Only TO_TERMS_CONDITIONS and
     * TO_COMPLETE_PROFILE_INFO add a start fragment.
     */
    NavigationTarget step;
}
