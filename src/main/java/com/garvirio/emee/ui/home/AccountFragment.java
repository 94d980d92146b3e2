/*
 * Shows the signed-in user's display name and email, and offers account deletion and a way back.
 * onCreateView builds the view. onViewCreated then subscribes to the activity-scoped
 * WelcomeViewModel, and each user emission rewrites the two text views. The delete row hands the
 * account deletion URL to WebLinkOpener, and the toolbar button navigates up in the settings_frag
 * nav host.
 */
package com.garvirio.emee.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.ui.welcome.WelcomeViewModel;
import com.garvirio.emee.util.utilities.UiHelper;
import com.garvirio.emee.util.utilities.WebLinkOpener;
import com.garvirio.emee.util.utilities.WebUrls;

import de.elsevier.pflegeapp.R;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import app.content.mapping.ContentMapper;

public class AccountFragment extends Fragment {
    private TextView emailText, userTitle;
    private ConstraintLayout layoutDelete;
    private WelcomeViewModel userViewModel;

    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // UiHelper is asked to hide the soft keyboard for the newly inflated view.
        UiHelper.getInstance().hideKeyboard(this.getActivity(), view);
        layoutDelete = view.findViewById(R.id.layout_delete);
        ImageView settingBtn = view.findViewById(R.id.toolbar_btn);
        emailText = view.findViewById(R.id.text_email);
        userTitle = view.findViewById(R.id.title_user);
        view.findViewById(R.id.register_layout);
        layoutDelete.setOnClickListener(this::onDeleteClicked);
        settingBtn.setOnClickListener(this::onSettingsClicked);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No factory is passed, so an instance already created in the same activity's scope is
        // reused, and this screen shares that user stream.
        userViewModel = ViewModelProviders.of(getActivity()).get(WelcomeViewModel.class);
        // Observing with the view lifecycle owner ties updates to the view, so the text views
        // found in onCreateView exist whenever updateUserInfo runs.
        userViewModel.getUserInfo().observe(getViewLifecycleOwner(), userInformation -> {
            updateUserInfo(userInformation);
        });
    }

    private void onDeleteClicked(View view) {
        WebLinkOpener.getInstance().openUrl(getContext(), WebUrls.getInstance().getAccountDeletionUrl());
    }

    private void onSettingsClicked(View view) {
        NavController navController = Navigation.findNavController(getActivity(), R.id.settings_frag);
        // The toolbar button leaves this screen by navigating up in settings_frag rather than
        // opening a new destination.
        navController.navigateUp();
    }

    private void updateUserInfo(UserInformation user){
        // The display name is computed by ContentMapper from the whole user object, not read from
        // a single field.
        userTitle.setText(ContentMapper.getInstance().getDisplayName(user));
        emailText.setText(user.getEmail());
    }
}
