/*
 * Shows a sign-in prompt that either sends the user to LoginSignUpActivity or lets them skip
 * registration. The screen type from the fragment arguments decides whether the login screen opens
 * at once and whether the prompt layout is visible. Opening the login screen also schedules a back
 * press, so this fragment removes itself shortly after the new activity starts.
 */
package com.garvirio.emee.ui.authentification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garvirio.emee.databinding.SignInBinding;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.misc.BaseFragment;

import de.elsevier.pflegeapp.R;

import app.content.types.ListPlaceholder;

public class SignInULFragment extends BaseFragment {

    private View rootView;
    private ListPlaceholder screenType;

    public static SignInULFragment newInstance(ListPlaceholder screenType) {
        SignInULFragment fragment = new SignInULFragment();
        Bundle args = new Bundle();
        args.putSerializable("Content screen type", screenType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screenType = (ListPlaceholder) getArguments().getSerializable("Content screen type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept, so later onCreateView calls reuse it without rebinding
        // listeners or reopening login; only the visibility below is reapplied each time.
        if(rootView == null) {
            final SignInBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_ul, container, false);
            rootView = mBinding.getRoot();
            if (screenType == ListPlaceholder.NO_CONTENT_UL)
                openLoginScreen(true);

            rootView.findViewById(R.id.layout_btn_signin_ul).setOnClickListener(this::onSignInClicked);
            TextView textFinishLater = rootView.findViewById(R.id.txt_finish_later);
            textFinishLater.setOnClickListener(this::onFinishLaterClicked);
        }
        rootView.findViewById(R.id.parent_sign_in_ul).setVisibility(screenType == ListPlaceholder.VERIFY_EMAIL_UL ? View.VISIBLE : View.GONE);

        return rootView;
    }


    private void onSignInClicked(View view) {
        openLoginScreen(false);
    }

    /**
     * Stores the skipped-registration flag, then finishes the host activity.
     */
    private void onFinishLaterClicked(View view) {
        SharedPreferenceRepository.getInstance(getContext()).setSkippedRegister(true);
        getActivity().finish();
    }

    private void navigateBack() {
        getActivity().onBackPressed();
    }

    /**
     * The back press is posted to run 400 ms later on the calling thread's looper, so it fires
     * after startActivity below; fromWelcomeScreen travels as the from_welcome_screen extra.
     */
    private void openLoginScreen(boolean fromWelcomeScreen) {
        new Handler().postDelayed(this::navigateBack, 400);
        Intent intent = new Intent(getActivity(), LoginSignUpActivity.class)
                .putExtra("from_welcome_screen", fromWelcomeScreen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
