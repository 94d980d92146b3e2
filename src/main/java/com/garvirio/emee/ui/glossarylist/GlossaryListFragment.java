/*
 * Shows the sections of one glossary-type home category as a list and opens the glossary screen
 * for the tapped section. onCreate reads the category from the fragment arguments. onCreateView
 * sorts its sections, binds them through GlossaryListAdapter and wires the toolbar and the row
 * listener, so the arguments must carry the category before the view is built. A row tap logs
 * analytics, builds the glossary bundle with buildArguments and navigates. A locked-row tap shows
 * the locked-content dialog, whose result comes back through onActivityResult.
 */
package com.garvirio.emee.ui.glossarylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.apptoolbar.AppToolBar;
import com.garvirio.apptoolbar.ToolbarInfo;
import com.garvirio.core.entities.HomeSection;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.emee.util.utilities.AnalyticsTracker;
import com.garvirio.emee.util.utilities.UiHelper;
import com.garvirio.presentation_core.LockedContentDialogFragment;

import de.elsevier.pflegeapp.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.content.chapters.HomeSectionSorter;
import app.content.flags.TitleFlagsKt;
import app.content.source.SessionRepositoryHolder;

import java.util.List;

public class GlossaryListFragment extends Fragment {
    /**
     * Category passed under the "Argument intent home" key; it stays null when the fragment has no
     * arguments.
     */
    private CompleteHomeCategory homeCategory;
    /**
     * Created at the end of onCreateView; the row listener and onActivityResult both use this one
     * instance.
     */
    private LockedContentDialogFragment lockedDialog = null;

    public GlossaryListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glossary_list, container, false);
        AppToolBar toolbar = view.findViewById(R.id.apptoolbar);
        // Sections are sorted once here, and the same sorted list backs both the adapter and the
        // position lookups in onItemClick, so row positions and list indices line up.
        List<HomeSection> listSections = HomeSectionSorter.sortByOrder(
                homeCategory.getHomeSectionList());
        GlossaryListAdapter adapter = new GlossaryListAdapter(getContext(), listSections);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view_glossary);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // Observed with the view lifecycle, so the callback stops when the view is destroyed; each
        // non-null user rebinds every row, while a null user leaves the rows as they are.
        SessionRepositoryHolder.getSessionRepository().observeUser().observe(getViewLifecycleOwner(), user -> {
            if(user != null){
                adapter.notifyDataSetChanged();
            }
        });
        toolbar.setUpToolbarListener(new AppToolBar.ToolbarListener() {
            @Override
            public String getTitle() {
                // The category's title field is resolved through UiHelper.getStringByName instead
                // of being shown as it is.
                return UiHelper.getInstance().getStringByName(getActivity(), homeCategory.getHomeCategory().getTitle());
            }

            @Override
            public void onInfoClick() {
                // The toolbar's info button acts as back on this screen.
                getActivity().onBackPressed();
            }

            @Nullable
            @Override
            public String getSearchText() {
                // The toolbar gets no search text and no info object here.
                return null;
            }

            @Nullable
            @Override
            public ToolbarInfo getInfo() {
                return null;
            }
        });
        adapter.setListener(new GlossaryItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                Integer contentType = homeCategory.getHomeCategory().getType();
                Integer contentSubType = listSections.get(position).getSubType();
                String title = listSections.get(position).getTitle();
                // removeTitle and the analytics label get the untranslated title; only the bundle
                // from buildArguments carries the resolved string.
                TitleFlagsKt.removeTitle(title);
                trackGlossaryClick(contentType,title);
                // The controller is looked up on the activity's main_frag nav host, not on this
                // fragment.
                NavController navController = Navigation.findNavController(getActivity(), R.id.main_frag);
                navController.navigate(R.id.action_glossaryListFragment_to_glossaryFragment2, buildArguments(contentType,contentSubType,title));
            }

            @Override
            public void onLockedClick() {
                // Showing is skipped while the dialog is visible or already added, because showing
                // an added DialogFragment a second time throws.
                if(!lockedDialog.isVisible() && !lockedDialog.isAdded())
                    lockedDialog.show(getFragmentManager(), "dialog");
            }
        });
        lockedDialog = new LockedContentDialogFragment();
        // The target fragment and request code 1 let the dialog deliver its result to
        // onActivityResult here.
        lockedDialog.setTargetFragment(this, 1);
        return view;
    }

    /**
     * Builds the bundle the glossary screen reads: content type, subtype and the resolved title,
     * plus a null chapter title, scroll position 0 and empty search text for the search-related
     * keys. HomeFragment builds the same keys for its single-section case but also adds
     * from_list_fragment, which this bundle leaves out.
     */
    private Bundle buildArguments(Integer contentType, Integer subContentType, String title){
        final String GLOSSARY_TITLE = "glossary_title";
        final String CURRENT_CONTENT_TYPE = "Current content type";
        final String CURRENT_CONTENT_SUB_TYPE = "Current content sub type";
        final String TITLE_CHAPTER= "title chapter";
        final String SCROLL_POSITION = "postion to scroll inside chapter, only for search";
        final String SEARCH_TEXT = "text of searched";
        Bundle args = new Bundle();
        args.putInt(CURRENT_CONTENT_TYPE,contentType);
        args.putInt(CURRENT_CONTENT_SUB_TYPE, subContentType);
        args.putString(GLOSSARY_TITLE, UiHelper.getInstance().getStringByName(this.getContext(), title));
        args.putString(TITLE_CHAPTER,null);
        args.putInt(SCROLL_POSITION,0);
        args.putString(SEARCH_TEXT,"");
        return args;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The authenticate broadcast goes out only on RESULT_OK, and only while an activity is
        // attached.
        if (resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                getActivity().sendBroadcast(new Intent("com.garvirio.core.ACTION_AUTHENTICATE"));
            }
        }
        // The dialog is dismissed for every result code; the request code is not checked.
        lockedDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The value is cast to CompleteHomeCategory, so the sender must store that type;
            // HomeFragment does this for glossary categories with more than one section.
            homeCategory = (CompleteHomeCategory) getArguments().getSerializable("Argument intent home");
        }

    }

    /**
     * Logs a glossary click only for content types 10 and 11. Each type has its own category
     * string, both share the clicked action, and the label is the untranslated title. Any other
     * type logs nothing.
     */
    private void trackGlossaryClick(Integer contentType, String titleChapter){
        AnalyticsTracker tracker;
        FirebaseAnalytics firebaseAnalytics;
        String category;
        switch (contentType) {
                // For example, type 10 logs the first-year category string with the chapter title
                // as label.
                case 10:
                    tracker = AnalyticsTracker.getInstance();
                    firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                    category = getResources().getString(R.string.txt_events_category_glossary_first_year);
                    String action = getResources().getString(R.string.txt_events_action_glossary_clicked);
                    String label = titleChapter;

                    tracker.logEvent(
                        firebaseAnalytics,
                        category,
                        action,
                        label
                    );
                    break;
                case 11:
                tracker = AnalyticsTracker.getInstance();
                firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                category = getResources().getString(R.string.txt_events_category_glossary_physiology);
                String actionPhysio = getResources().getString(R.string.txt_events_action_glossary_clicked);
                String labelPhysio = titleChapter;

                tracker.logEvent(
                    firebaseAnalytics,
                    category,
                    actionPhysio,
                    labelPhysio
                );
                break;
            }
    }
}
