package com.garvirio.searchmodule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.layout.ScreenIds;
import app.res.layout.SettingsPorts;
import app.search.core.ViewIds;
import app.search.ItemClickListener;
import app.search.core.util.KeyboardHelper;
import app.search.core.util.NetworkReceiver;
import app.search.SearchFilters;
import app.search.SearchTextFormatter;

import com.garvirio.presentation_core.LockedContentDialogFragment;
import com.garvirio.searchmodule.data.model.GlossaryItem2;
import com.garvirio.searchmodule.data.model.RecentSearchItem;
import com.garvirio.searchmodule.data.model.SearchItem2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment holding the search interface
 */
public class SearchHomeFragment extends Fragment {

    public static final Integer RECENT_SEARCH_LIST_SIZE = 10;

    private EditText searchField;
    private ImageView clearButton;
    private RecyclerView suggestionsList;
    private ConstraintLayout suggestionEmptyLayout, resultsLayout, emptyResultsLayout;
    private SearchResultAdapter searchAdapter;
    private RecentSearchAdapter recentAdapter;
    private SearchViewModel viewModel;
    private LockedContentDialogFragment lockedDialog = null;
    private NetworkReceiver networkReceiver;

    /**
     * Updates the set of search result items
     * @param content search result items
     */
    private void updateSuggestions(List<SearchItem2> content) {

        // An empty list shows the empty hint only while a query is typed. With a blank query both
        // the hint and the list are hidden.
        if (content.isEmpty()) {

            if (!viewModel.getQueryText().getValue().isEmpty()) {

                // Set the empty hint for the current query
                SettingsPorts.navigationPort.logTermNotFound(getActivity(), viewModel.getQueryText().getValue());
                suggestionEmptyLayout.setVisibility(View.VISIBLE);

            } else {
                suggestionEmptyLayout.setVisibility(View.GONE);
            }

            // Hide the suggestion list
            suggestionsList.setVisibility(View.GONE);


        } else {
            suggestionsList.setVisibility(View.VISIBLE);
            suggestionEmptyLayout.setVisibility(View.GONE);
            // The adapter gets the same trimmed text that the watcher submits, so highlighting
            // matches what was searched.
            searchAdapter.updateItems(content, SearchTextFormatter.getInstance().trimSpaces(viewModel.getQueryText().getValue()));
        }
    }

    /**
     * Update the set of items in the result list of recent searches and search results
     * @param results recent search items
     */
    private void updateResults(List<RecentSearchItem> results) {

        // With no history the whole results layout is hidden, and neither adapter is refreshed.
        if (results.isEmpty()) {

            // Show the empty state
            emptyResultsLayout.setVisibility(View.VISIBLE);
            resultsLayout.setVisibility(View.GONE);

        } else {

            // Search results are rebound here too, so both lists reflect the current query.
            recentAdapter.updateRecentSearchItems(results);
            searchAdapter.updateItems(viewModel.getSearchResults().getValue(), SearchTextFormatter.getInstance().trimSpaces(viewModel.getQueryText().getValue()));
            emptyResultsLayout.setVisibility(View.GONE);
            resultsLayout.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Show a dialog notifying the user that certain content is locked
     */
    private void showLockedDialog() {

        // lockedDialog is created in onViewCreated, so this must not run before that. The checks
        // keep repeated taps from adding the dialog a second time.
        if (!lockedDialog.isVisible() && !lockedDialog.isAdded()) {
            // Only attempt to show the dialog when it's not already shown
            lockedDialog.show(getFragmentManager(), "dialog");
        }

    }

    /**
     * Sets up listening for click events
     */
    private void setupListeners() {

        // Called when a user clicks a search result item
        searchAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Generating recorded search event
                if (viewModel.getQueryText().getValue() != null && viewModel.getQueryText().getValue().length() > 3) {
                    SettingsPorts.navigationPort.logSearchedTerm(getActivity(), viewModel.getQueryText().getValue());
                }

                // position indexes the view model's current results, which must be the same list
                // the adapter is showing.
                List<SearchItem2> items = new ArrayList<>();
                if (viewModel.getSearchResults().getValue() != null) {
                    items = viewModel.getSearchResults().getValue();
                }


                    // Generate a new result item
                RecentSearchItem item = new RecentSearchItem(
                        items.get(position).getUserId(),
                        items.get(position).getId(),
                        items.get(position).getType(),
                        items.get(position).getContentType(),
                        items.get(position).getContentSubType(),
                        items.get(position).getTitle(),
                        new Date());

                // Updating or inserting the clicked item in the recent search list (timestamp refreshed on click)
                viewModel.addToHistory(item);

                // Type 1 opens a chapter, 11 opens the preview and then the detail, and 12 opens
                // the detail only. Any other type is still saved to history and still fills the
                // field, but navigates nowhere.
                switch (items.get(position).getType()) {

                    case 1:
                        SettingsPorts.navigationPort.openChapter(getActivity(), buildChapterBundle(item));
                        break;

                    case 11:

                        SettingsPorts.navigationPort.openPreview(getActivity(), buildContentBundle(item));
                        SettingsPorts.navigationPort.openContentDetail(getActivity(), buildContentBundle(item));

                        break;

                    case 12:

                        SettingsPorts.navigationPort.openContentDetail(getActivity(), buildContentBundle(item));
                        break;

                }




                // setText fires searchTextWatcher, so the title, with HTML parsed out, becomes the
                // new query.
                searchField.setText(HtmlCompat.fromHtml(item.getTitle(), 0));

            }

            @Override
            public void onLockedItemClick() {
                showLockedDialog();
            }
        });

        // Handles clicks on recent search items, including the delete button
        recentAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes the recent adapter's list, not the search results.
                RecentSearchItem item = recentAdapter.getRecentSearchItems().get(position);

                // Delete button (X Clicked)
                if (view.getId() == ViewIds.deleteButton) {

                    viewModel.removeFromHistory(item);


                } else {

                    viewModel.refreshHistoryItem(item);


                    switch (item.getType()) {

                        case 1: // Chapters
                            SettingsPorts.navigationPort.openChapter(getActivity(), buildChapterBundle(item));
                            break;

                        case 11:

                            SettingsPorts.navigationPort.openPreview(getActivity(), buildContentBundle(item));
                            SettingsPorts.navigationPort.openContentDetail(getActivity(), buildContentBundle(item));


                            break;

                        case 12:

                            SettingsPorts.navigationPort.openContentDetail(getActivity(), buildContentBundle(item));
                            break;
                    }


                    searchField.setText(HtmlCompat.fromHtml(item.getTitle(), 0));

                }
            }

            @Override
            public void onLockedItemClick() {
                showLockedDialog();
            }
        });

        // Used to detect scrolling to hide the keyboard
        suggestionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only dy > 0 hides the keyboard. Scrolling the other way leaves it open.
                if (dy > 0) {
                    KeyboardHelper.getInstance().hideKeyboard(getContext(), searchField);
                }
            }
        });

    }

    /**
     * Observes the list of search items and updates the layout to accommodate
     */
    private void observeViewModel() {

        // Both observers are bound to the view lifecycle, so they stop before the views they
        // update are destroyed.
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), this::updateSuggestions);

        viewModel.getHistory().observe(getViewLifecycleOwner(), this::updateResults);

        if (SettingsPorts.navigationPort.isUserSignedIn()) {
            searchAdapter.notifyDataSetChanged();
            recentAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Construct a bundle for opening a searched content item
     * @param item recent search item
     * @return transition bundle
     */
    private Bundle buildContentBundle(RecentSearchItem item) {

        // These keys, spaces included, are read by the receiving screen and must match it exactly.
        Bundle bundle  = new Bundle();
        bundle.putInt("Current content type", item.getContentType());
        bundle.putInt("searchedItemId", item.getItemId());
        bundle.putInt("Current content sub type", item.getContentSubType());
        bundle.putString("text of searched", item.getTitle());
        return bundle;

    }

    /**
     * Construct a bundle for opening the chapter of the searched glossary item
     * @param item recent search item
     * @return transition bundle
     */
    private Bundle buildChapterBundle(RecentSearchItem item) {

        // For type 1 items the itemId is looked up as a glossary item, and its chapter supplies
        // the title.
        GlossaryItem2 glossaryItem = SettingsPorts.navigationPort.getSearchResult(item.getItemId());
        String chapterTitle = SettingsPorts.navigationPort.getSearchItem(glossaryItem.getChapter()).getTitle();

        Bundle bundle = new Bundle();
        bundle.putInt("Current content type", item.getContentType());
        bundle.putInt("Current content sub type", item.getContentSubType());
        bundle.putString("title chapter", chapterTitle);
        // The scroll target inside the chapter is the glossary item's order value.
        bundle.putInt("postion to scroll inside chapter, only for search", glossaryItem.getOrderValue());
        bundle.putString("text of searched", glossaryItem.getTitle());
        // The wheel is hidden only when the content type is 3.
        bundle.putBoolean("isWheelVisible", item.getContentType() != 3);

        return  bundle;

    }

    /**
     * Bind the layout views to internal variables
     * @param view fragment view
     */
    private void bindViews(View view) {

        suggestionsList = view.findViewById(ViewIds.suggestionsList);
        // The recent list is kept only through its adapter and has no field of its own.
        RecyclerView recentList = view.findViewById(ViewIds.recentList);
        resultsLayout = view.findViewById(ViewIds.resultsLayout);
        emptyResultsLayout = view.findViewById(ViewIds.emptyResultsLayout);
        suggestionEmptyLayout = view.findViewById(ViewIds.suggestionEmptyLayout);
        searchField = view.findViewById(ViewIds.searchField);
        clearButton = view.findViewById(ViewIds.clearButton);

        suggestionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        recentList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both adapters start with empty lists until the observers deliver data.
        searchAdapter = new SearchResultAdapter(getContext(), new ArrayList<SearchItem2>());
        suggestionsList.setAdapter(searchAdapter);

        recentAdapter = new RecentSearchAdapter(getContext(), new ArrayList<RecentSearchItem>());
        recentList.setAdapter(recentAdapter);

    }



    /**
     * Logic for when a user triggers clearing the search field within the UI
     * @param view clear button view
     */
    private void onClearClick(View view) {
        searchField.setText("");
    }

    /**
     * Dismisses the locked dialog and broadcasts an authentication event unless the result was
     * cancelled
     * @param requestCode data code of originally requested call
     * @param resultCode new result code
     * @param data data associated with new result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is dismissed for every result. The request code is not checked.
        lockedDialog.dismiss();

        // The authenticate broadcast is sent only when the result is not RESULT_CANCELED.
        if (getActivity() != null && resultCode != Activity.RESULT_CANCELED) {
            getActivity().sendBroadcast(new Intent("com.garvirio.core.ACTION_AUTHENTICATE"));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(ScreenIds.screenId, container, false);
        bindViews(view);

        // Registered below and unregistered in onDestroy. Both calls must use this same instance.
        if (networkReceiver != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        networkReceiver = new NetworkReceiver(this);

        // The view model must exist before observeViewModel and setupListeners, because both
        // dereference it.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        viewModel.startSearching();
        observeViewModel();
        setupListeners();

        clearButton.setOnClickListener(view1 -> onClearClick(view1));

        getActivity().registerReceiver(networkReceiver, SearchFilters.buildClearFilter());

        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super, while getActivity still returns the activity.
        getActivity().unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * Logic for handling hiding the keyboard when a user navigates the fragment
     */
    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard when the screen loses focus, so it does not stay over the next
        // screen.
        KeyboardHelper.getInstance().hideKeyboard(getContext(), searchField);
    }

    /**
     * Logic for handling when a user navigates to the screen via back button or selection
     */
    @Override
    public void onResume() {
        super.onResume();
        // Puts the cursor at the end of any restored text.
        searchField.setSelection(searchField.getText().length());
        // The watcher is attached here, after the view and the view model exist, so text set
        // before this does not trigger a query.
        searchField.removeTextChangedListener(searchTextWatcher);
        searchField.addTextChangedListener(searchTextWatcher);

        // The keyboard and the clear button come back only when the field already holds text.
        if (!searchField.getText().toString().isEmpty()) {
            KeyboardHelper.getInstance().showKeyboard(searchField, getContext());
            clearButton.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Construct a lockedDialog for use when certain content is locked
     * @param view fragment view
     * @param savedInstanceState saved state of the fragment view
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lockedDialog = new LockedContentDialogFragment();
        // The target is this fragment with request code 1, so the dialog's result reaches
        // onActivityResult here.
        lockedDialog.setTargetFragment(this, 1);
    }

    /**
     * Clear the text within the search field
     */
    public void clearSearchField() {
        searchField.setText("");
    }

    /**
     * Updates the query as the user types and toggles the clear button
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not in use
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            viewModel.submitQuery(SearchTextFormatter.getInstance().trimSpaces(s.toString()));
            viewModel.setQueryText(SearchTextFormatter.getInstance().trimSpaces(s.toString()));

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the raw text, so a field holding only spaces still shows the button even though
            // its query trims to empty.
            clearButton.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
        }
    };


}
