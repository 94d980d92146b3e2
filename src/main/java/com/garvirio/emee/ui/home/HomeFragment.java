/*
 * Builds the home screen: a list of content categories, a register section for users without an
 * account and a marketing opt-in card. onCreate obtains the activity-scoped WelcomeViewModel, and
 * onCreateView wires the views and observes the user. Every user emission runs setupHome, which
 * decides whether the opt-in card shows and rebuilds the category adapter and the locked-content
 * dialog. Category taps go through sectionClickListener, which logs analytics and routes by home
 * type to a destination in the main_frag nav graph. The adapter's data-change callback,
 * onDataChanged, observes the user again to toggle the register section and show the logo.
 */
package com.garvirio.emee.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.ckassesmentcomponent.HomeNavBarController;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.emee.factory.WelcomePresenterFactory;
import com.garvirio.emee.callback.CategoryClickListener;
import com.garvirio.emee.callback.ValidationListener;
import com.garvirio.emee.mapping.EntityMapper;
import com.garvirio.emee.ui.authentification.LoginSignUpActivity;
import com.garvirio.emee.ui.main.ConstraintLayoutHolder;
import com.garvirio.emee.ui.misc.BaseFragment;
import com.garvirio.emee.ui.welcome.WelcomeViewModel;
import com.garvirio.emee.ui.welcome.WelcomeViewModelFactory;
import com.garvirio.emee.util.utilities.AnalyticsTracker;
import com.garvirio.emee.util.utilities.DateDifferenceChecker;
import com.garvirio.emee.util.utilities.OverviewMapper;
import com.garvirio.emee.util.utilities.UiHelper;
import com.garvirio.engrevisionqacomponent_module.d.b.Language;
import com.garvirio.engrevisionqacomponent_module.d.c.NavBarHolder;
import com.garvirio.presentation_core.LockedContentDialogFragment;

import de.elsevier.pflegeapp.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.content.flags.TitleFlagsKt;
import app.content.home.HomeCategoryQueriesKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HomeFragment extends BaseFragment implements CategoryDataListener {

    /**
     * Recreated on each setupHome run; onRetry and onActivityResult use whichever instance is
     * current.
     */
    private LockedContentDialogFragment lockedDialog = null;
    /**
     * Replaced on each setupHome run; updateRegisterSection and refreshAdapter rebind whichever
     * instance is current.
     */
    private HomeCategoryAdapter homeAdapter;
    private ImageView elsevierLogo;
    private ConstraintLayout registerSection;
    /**
     * optInChecked holds the last radio choice and is true only for the opt-in button; optInShown
     * records whether the opt-in card should be visible.
     */
    private boolean optInChecked,optInShown;
    /**
     * Activity-scoped and created with welcomeFactory in onCreate; onDataChanged asks the same
     * provider and so receives this same instance.
     */
    WelcomeViewModel welcomeViewModel;
    WelcomeViewModelFactory welcomeFactory;

    public HomeFragment() {
        // Required empty public constructor
    }


    /**
     * Handles adapter callbacks: onRetry shows the locked dialog, and onCategoryClick logs
     * analytics and routes by the category's home type.
     */
    CategoryClickListener sectionClickListener = new CategoryClickListener() {

        @Override
        public void onRetry() {
            // Same guard as in the glossary list: the dialog is shown only when it is neither
            // visible nor already added.
            if (!lockedDialog.isVisible() && !lockedDialog.isAdded()) {
                lockedDialog.show(getFragmentManager(), "dialog");
            }
        }

        @Override
        public void onCategoryClick(View v, CompleteHomeCategory category) {
            // The window flag is set for every tapped category before its type is examined, so a
            // type that no case matches gets only this flag.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            NavController navController;
            Bundle args = new Bundle();
            AnalyticsTracker tracker;
            FirebaseAnalytics firebaseAnalytics;
            String eventCategory;
            String action;
            String label;

            switch (category.getHomeCategory().getHomeType()) {
                case LATIN:
                    // The flag goes into args before the case falls through, so it reaches
                    // whichever glossary destination the next branch picks.
                    args.putBoolean("isWheelVisible", false);
                    // LATIN is then opened like a glossary
                case GLOSSARY:
                case DICTIONARY:
                    AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(getActivity()),
                            getResources().getString(R.string.txt_events_category_home),
                            getResources().getString(R.string.txt_events_action_access_conent_card),
                            UiHelper.getInstance().getStringByName(getContext(), category.getHomeCategory().getTitle()));
                    // More than one section opens the list screen with the whole category;
                    // otherwise the list is skipped and the glossary opens directly on the first
                    // section's subtype.
                    if (category.getHomeSectionList().size() > 1) {
                        args.putSerializable("Argument intent home", category);
                        navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                        navController.navigate(R.id.action_homeFragment3_to_glossaryListFragment, args);
                        // This path logs a second event, labelled with the untranslated title,
                        // while the first event used the resolved one.
                        AnalyticsTracker.getInstance().logEvent(
                                FirebaseAnalytics.getInstance(getActivity()),
                                getResources().getString(R.string.txt_events_category_glossary_home_screen),
                                getResources().getString(R.string.txt_events_action_home_card_clicked),
                                category.getHomeCategory().getTitle()
                        );
                    } else {
                        // These keys match GlossaryListFragment.buildArguments, so the glossary
                        // screen reads the same bundle whether it is opened from home or from the
                        // list.
                        final String GLOSSARY_TITLE = "glossary_title";
                        final String CURRENT_CONTENT_TYPE = "Current content type";
                        final String CURRENT_CONTENT_SUB_TYPE = "Current content sub type";
                        final String TITLE_CHAPTER = "title chapter";
                        final String SCROLL_POSITION = "postion to scroll inside chapter, only for search";
                        final String SEARCH_TEXT = "text of searched";
                        args.putInt(CURRENT_CONTENT_TYPE, category.getHomeCategory().getType());
                        args.putString(GLOSSARY_TITLE, UiHelper.getInstance().getStringByName(getContext(), category.getHomeCategory().getTitle()));
                        args.putInt(CURRENT_CONTENT_SUB_TYPE, category.getHomeSectionList().get(0).getSubType());
                        args.putString(TITLE_CHAPTER, null);
                        args.putInt(SCROLL_POSITION, 0);
                        args.putString(SEARCH_TEXT, "");
                        // from_list_fragment is set only on this path; the list screen's bundle
                        // does not include it.
                        args.putBoolean("from_list_fragment",false);
                        navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                        navController.navigate(R.id.action_homeFragment3_to_glossaryFragment2, args);
                    }
                    break;
                case BLOG:
                case SURVIVING:
                case YEAR_OF_NURSE:
                    AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(getActivity()),
                            getResources().getString(R.string.txt_events_category_home),
                            getResources().getString(R.string.txt_events_action_access_conent_card),
                            UiHelper.getInstance().getStringByName(getContext(), category.getHomeCategory().getTitle()));
                    // These types send the category as mapped by EntityMapper, under the same key
                    // that FACH and GLOSSARY use for the raw CompleteHomeCategory.
                    args.putSerializable("Argument intent home", EntityMapper.mapCompleteHomeCategory(category));
                    navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                    navController.navigate(R.id.action_homeFragment3_to_survivingListFragment, args);
                    break;
                case FACH:
                    AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(getActivity()),
                            getResources().getString(R.string.txt_events_category_home),
                            getResources().getString(R.string.txt_events_action_access_conent_card),
                            UiHelper.getInstance().getStringByName(getContext(), category.getHomeCategory().getTitle()));
                    args.putSerializable("Argument intent home", category);
                    navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                    navController.navigate(R.id.action_homeFragment3_to_fachListFragment, args);
                    break;
                case MARKETING:
                    // The label is a fixed description string rather than the category title, and
                    // the navigation passes no arguments.
                    AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(getActivity()),
                            getResources().getString(R.string.txt_events_category_home),
                            getResources().getString(R.string.txt_events_action_access_conent_card),
                            getResources().getString(R.string.txt_description_marketing));
                    navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                    navController.navigate(R.id.action_homeFragment3_to_marketingFragment);
                    break;
                case CHECKLIST:
                    AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(getActivity()),
                            getResources().getString(R.string.txt_events_category_home),
                            getResources().getString(R.string.txt_events_action_access_conent_card),
                            UiHelper.getInstance().getStringByName(getContext(), category.getHomeCategory().getTitle()));
                    // The first section's subtype travels under the content-type key, stored as a
                    // Serializable Integer.
                    args.putSerializable("Current content type", category.getHomeSectionList().get(0).getSubType());
                    navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                    navController.navigate(R.id.action_homeFragment3_to_checklist_Fragment, args);
                    break;
                case REVISION_CARDS:
                    AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(getActivity()),
                            getResources().getString(R.string.txt_events_category_home),
                            getResources().getString(R.string.txt_events_action_access_conent_card),
                            getResources().getString(R.string.txt_description_revision));
                    // The navigator held by NavBarHolder gets the overview items, the shared nav
                    // bar layout, a title and the German language setting before navigation, so
                    // the revision graph starts with it configured.
                    NavBarHolder.getNavigator().init(getActivity(), OverviewMapper.getInstance().buildOverviewItems(), ConstraintLayoutHolder.constraintLayout);
                    NavBarHolder.getNavigator().setTitle(getResources().getString(R.string.title_revision));
                    NavBarHolder.getNavigator().setLanguage(Language.DE);
                    navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                    navController.navigate(R.id.action_homeFragment3_to_revision_nav_graph);
                    break;
                case CK_ASSESSMENT:
                    // A fixed title key is removed here rather than the category's own title.
                    TitleFlagsKt.removeTitle("title_ck_assessment");
                    HomeNavBarController homeNavBarController = new HomeNavBarController();
                    // The nav bar is placed in the shared layout held by ConstraintLayoutHolder,
                    // the same layout that onCreateView makes visible.
                    homeNavBarController.setNavBar(ConstraintLayoutHolder.constraintLayout);
                    navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                    navController.navigate(R.id.action_homeFragment3_to_ckassessmentFragment);
                    // Unlike the other cases, this event is logged after navigating, and the label
                    // uses requireContext.
                    tracker = AnalyticsTracker.getInstance();
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                    eventCategory = getResources().getString(R.string.txt_events_category_home);
                    action = getResources().getString(R.string.txt_events_action_access_conent_card);
                    label = UiHelper.getInstance().getStringByName(requireContext(), category.getHomeCategory().getTitle());

                    tracker.logEvent(
                        firebaseAnalytics,
                        eventCategory,
                        action,
                        label
                    );
                    break;
            }
        }
    };

    /**
     * Keeps enabled and clickable in step; an enabled button gets the selector drawable and a
     * disabled one a flat disabled colour.
     */
    private void setButtonEnabled(Boolean isEnabled, Button button) {
        button.setEnabled(isEnabled);
        button.setClickable(isEnabled);
        if (isEnabled) {
            button.setBackground(getContext().getResources().getDrawable(R.drawable.selector_general_botton));
        } else {
            button.setBackgroundColor(getContext().getResources().getColor(R.color.color_disabled_btn));
        }
    }

    /**
     * The lambda forwards to saveOptIn; the ParseException that saveOptIn declares is the one
     * recordOptInChoice catches around onInputValidated.
     */
    ValidationListener optInListener = (isValid, creationAt) -> {
        saveOptIn(isValid, creationAt);
    };

    private void saveOptIn(Boolean optInGranted, String creationAt) throws ParseException {
        welcomeViewModel.optInCurrentUser(creationAt, optInGranted, getContext());
        // recordOptInChoice hides the card right after this call, so the flag is cleared to match
        // until the next setupHome recomputes it.
        optInShown = false;
    }

    /**
     * Stamps the choice with the current local time, stores it through optInListener, hides the
     * card and logs either an opt-in event or an ask-me-later event depending on optInChecked.
     */
    private void recordOptInChoice(ConstraintLayout registerLayout, View view) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat( "yyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = new Date();
            String creationAt = dateFormat.format(date);
            // optInChecked is false for any choice other than the opt-in button, so such a choice
            // is saved as not granted.
            optInListener.onInputValidated(optInChecked, creationAt);
            // The card is hidden here; whether it returns is decided by a later setupHome run.
            registerLayout.setVisibility(View.GONE);
            AnalyticsTracker tracker;
            FirebaseAnalytics firebaseAnalytics;
            String category;
            if (optInChecked) {
                tracker = AnalyticsTracker.getInstance();
                firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                category = getResources().getString(R.string.txt_events_category_marketing);
                String action = getResources().getString(R.string.txt_events_action_home_optin_selected);
                String label = "home_opt-in_selected";

                tracker.logEvent(
                    firebaseAnalytics,
                    category,
                    action,
                    label
                );
            } else {
                tracker = AnalyticsTracker.getInstance();
                firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                category = getResources().getString(R.string.txt_events_category_marketing);
                String actionAskMeLater = getResources().getString(R.string.txt_events_action_home_ask_me_later_selected);
                String labelAskMeLater = "home_ask_me_later_selected";
                tracker.logEvent(
                    firebaseAnalytics,
                    category,
                    actionAskMeLater,
                    labelAskMeLater
                );
            }
        } catch (ParseException e) {
            // When saving throws, the later steps are skipped, so the card stays visible and no
            // event is logged; the trace is only printed.
            e.printStackTrace();
        }
    }

    private void openLogin(View view) {
        Intent intent = new Intent(getActivity(), LoginSignUpActivity.class);
        // The from_welcome_screen extra is set to true for this entry, and the activity is started
        // in a new task.
        intent.putExtra("from_welcome_screen", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Runs on every user emission. It works out optInShown, resets the opt-in form, replaces the
     * category adapter with one loaded from getHomeCategories, recreates the locked dialog and
     * shows or hides the opt-in card.
     */
    private void setupHome(RadioGroup optInRadioGroup,
                           Button saveButton,
                           @NonNull RecyclerView rowRecycler,
                           @NonNull ConstraintLayout registerButton,
                           @NonNull ConstraintLayout optInLayout,
                           @Nullable UserInformation user) {
        if (user != null) {
            if (user.getOptInAskMeLaterDate() != null) {
                try {
                    String today = DateDifferenceChecker.getInstance().dateFormat.format(new Date());
                    // After an ask-me-later, the card returns only when
                    // isDifferenceOverTwentyNineDays holds for the stored date and today and the
                    // user has not opted in; if parsing fails, the field keeps its previous value.
                    optInShown = DateDifferenceChecker.getInstance().isDifferenceOverTwentyNineDays(user.getOptInAskMeLaterDate(), today) && !user.getMarketingOptIn();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else {
                // With no ask-me-later date, the card shows whenever marketing opt-in is false:
                // opt-in false gives true, and opt-in true gives false.
                optInShown = !user.getMarketingOptIn();
            }
        }else {
            // With no user, the card is never shown.
            optInShown = false;
        }
        // When a choice was checked, clearCheck fires the radio listener, which enables the save
        // button, so the disable on the next line must come after it to keep the button off until
        // a new choice is made.
        optInRadioGroup.clearCheck();
        saveButton.setEnabled(false);
        rowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeAdapter = new HomeCategoryAdapter(getContext(), new ArrayList<>());
        rowRecycler.setAdapter(homeAdapter);
        homeAdapter.setClickListener(sectionClickListener);
        // Listeners are attached before the categories are set, so the adapter has them from its
        // first bind.
        homeAdapter.setDataChangeListener(this);
        registerButton.setOnClickListener(this::openLogin);
        homeAdapter.setCategories(HomeCategoryQueriesKt.getHomeCategories());
        lockedDialog = new LockedContentDialogFragment();
        // Request code 1 and this target let the dialog's result reach onActivityResult.
        lockedDialog.setTargetFragment(this, 1);
        if(optInShown){
            // The shown event is logged on every setupHome run while the card is due, which means
            // on every user emission.
            AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(getContext()),
                getResources().getString(R.string.txt_events_category_marketing),
                getResources().getString(R.string.txt_events_action_home_optin_shown),
                "home_optin_shown");
            optInLayout.setVisibility(View.VISIBLE);
        } else {
            optInLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A non-null user hides the register section, and a null user shows it; the rows are then
     * rebound.
     */
    private void updateRegisterSection(UserInformation userInformation) {
        if (userInformation != null && registerSection != null) {
            registerSection.setVisibility(View.GONE);
        } else {
            registerSection.setVisibility(View.VISIBLE);
        }
        homeAdapter.notifyDataSetChanged();
    }

    public void refreshAdapter(){
        // Rebinds every row without changing the category list.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChanged() {
        // Skipped when the activity is missing or finishing, because the view model lookup below
        // needs it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Same factory and activity scope as onCreate, so the provider returns the existing
            // instance rather than building a new one.
            WelcomeViewModelFactory presenter = WelcomePresenterFactory.createPresenter(getActivity().getApplicationContext());
            WelcomeViewModel welcomeViewModel = ViewModelProviders.of(getActivity(), presenter)
                    .get(WelcomeViewModel.class);
            welcomeViewModel.getUserInfo().observe(getViewLifecycleOwner(), userInformation -> updateRegisterSection(userInformation));
            // The logo is revealed only after the adapter has reported a data change.
            elsevierLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The authenticate broadcast is sent only on RESULT_OK while an activity is attached.
        if (resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent("com.garvirio.core.ACTION_AUTHENTICATE"));
            }
        }
        // The dialog is dismissed for every result code.
        lockedDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is used in onCreate, so the fragment must already be attached; the view
        // model is scoped to the activity and shared with its other fragments.
        welcomeFactory = WelcomePresenterFactory.createPresenter(getActivity().getApplicationContext());
        welcomeViewModel = ViewModelProviders.of(getActivity(), welcomeFactory)
                .get(WelcomeViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        UiHelper.getInstance().hideKeyboard(this.getActivity(), view);
        // The shared layout from ConstraintLayoutHolder is made visible on every view creation,
        // whenever it has been set.
        if (ConstraintLayoutHolder.constraintLayout != null) {

            ConstraintLayoutHolder.constraintLayout.setVisibility(View.VISIBLE);
        }
        RecyclerView rowRecycler = view.findViewById(R.id.recycle_view_home);
        ConstraintLayout registerButton = view.findViewById(R.id.register_button);
        ConstraintLayout optInLayout = view.findViewById(R.id.constraint_layout_optin_home_item);
        registerSection = view.findViewById(R.id.register_section);
        elsevierLogo = view.findViewById(R.id.elsevierLogo);
        RadioGroup optInRadioGroup = view.findViewById(R.id.radio_groupe_optin);
        RadioButton optInCheckbox = view.findViewById(R.id.checkbox_optin_register);
        Button saveButton = view.findViewById(R.id.save_button);
        // Any check change enables the save button; optInChecked is true only when the opt-in
        // button is the checked one.
        optInRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (optInCheckbox.isChecked()) {
                setButtonEnabled(true, saveButton);
                optInChecked = true;
            } else {
                setButtonEnabled(true, saveButton);
                optInChecked = false;
            }
        });
        saveButton.setOnClickListener(v -> recordOptInChoice(optInLayout, v));
        // Because this observes with the view lifecycle, setupHome runs again after each view
        // recreation and on each user change, rebuilding the adapter each time.
        welcomeViewModel.getUserInfo().observe(this.getViewLifecycleOwner(), userInformation -> setupHome(optInRadioGroup, saveButton, rowRecycler, registerButton, optInLayout, userInformation));
        return view;
    }
}
