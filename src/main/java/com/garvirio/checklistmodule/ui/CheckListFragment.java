/*
 * Shows checklist sections for one alphabet-wheel letter in a RecyclerView, with a result count
 * and an empty-state text. onCreate reads the content type and an optional favorite or searched
 * item ID from the arguments, and fills the alphabet settings with A to Z plus "0-9". onCreateView
 * picks the starting letter from that item's title, loads and sorts that letter's sections, and
 * selects the item. Each later wheel scroll reloads the list through showLetter, and every letter
 * change is broadcast. A long press on a row broadcasts a request to add that section to
 * favorites.
 */
package com.garvirio.checklistmodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.apptoolbar.AppToolBar;
import com.garvirio.apptoolbar.ToolbarInfo;
import com.garvirio.engwheelcomponent_module.settings.AlphabetSettings;
import com.garvirio.engwheelcomponent_module.ui.AlphabetWheel;

import app.checklist.CheckListModuleIntegrationKt;
import app.checklist.LayoutIds;
import app.checklist.StringResIds;
import app.checklist.ViewIds;
import app.checklist.model.Chapter;
import app.checklist.model.Section;
import app.checklist.model.mapping.StringUtilityKt;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckListFragment extends Fragment implements LongPressListener {
    private AlphabetSettings indexBar;
    /**
     * Read from the arguments; it picks which sections getItemsInRange returns and which label the
     * scroll broadcast carries.
     */
    private int contentType;
    private CheckListAdapter adapter;
    private ArrayList<String> letters = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView countView;
    /**
     * Both default to -1 when absent, and only values above zero cause a row to be preselected.
     */
    private int favoriteItemId, searchedItemId;
    private String searchedText = "";
    private TextView emptyView;

    public CheckListFragment() {
        indexBar = new AlphabetSettings();
    }

    /**
     * Reloads the list for a letter chosen on the wheel. It needs adapter to exist, which is why
     * onCreateView attaches the wheel listener only after creating it.
     */
    private void showLetter(String character, Boolean isRelease) {
        broadcastCharacterScroll(character);

        Chapter chapter = CheckListModuleIntegrationKt.getCheckListBuilder().findEntry(character);
        List<Section> items;
        if (chapter != null) {
            items = CheckListModuleIntegrationKt.getCheckListBuilder().getItemsInRange(chapter.getId(), contentType);
        } else {
            items = new ArrayList<>();
        }

        // NFD splits an accented letter into its base letter plus a combining mark, so an accented
        // title stays next to its base letter; e.g. a title starting with an accented E sorts
        // after "Ez…" and before "Fa…".
        Collections.sort(items, (s1, s2) -> Normalizer.normalize(s1.getTitle(), Normalizer.Form.NFD)
                .compareTo(Normalizer.normalize(s2.getTitle(), Normalizer.Form.NFD)));

        // The old selection is cleared before the new items arrive, so a stale index does not
        // highlight a row of the new letter.
        adapter.setSelectedPosition(-1);
        adapter.setItems(items);

        if (items.isEmpty())
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
        countView.setText(StringUtilityKt.formatResultsTitle(getResources(),adapter.getItemCount()));
    }

    private void broadcastCharacterScroll(String character) {
        Intent intent = new Intent("com.wheel.WHEEL_SCROLL");
        intent.putExtra("character", character);

        // Both calls write the same key, so for content type 2 the second value replaces the
        // first.
        intent.putExtra("browse_checklist", getString(StringResIds.idThird));
        if (contentType == 2) {
            intent.putExtra("browse_checklist", getString(StringResIds.idFourth));
        }
        // The broadcast is skipped when the fragment is not attached to an activity.
        if(getActivity() != null)
            getActivity().sendBroadcast(intent);
    }

    private void selectItem(Integer position) {
        adapter.setSelectedPosition(position);
        // Only the changed row is redrawn, so it shows its selected state without a full refresh.
        adapter.notifyItemChanged(position);
        recyclerView.scrollToPosition(position);
    }

    // Keeps the row just above the selected one at the top of the list
    private void scrollToLastItem(LinearLayoutManager manager, Section item) {
        // Position 0 has no row above it, and -1 means nothing is selected. For example, selected
        // position 5 puts row 4 at the top with zero offset.
        if (adapter.getSelectedPosition() > 0) {
            manager.scrollToPositionWithOffset(adapter.getSelectedPosition() - 1, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, so contentType falls back to 0. getString
            // gives null when there is no search text; getSearchText treats null as no text.
            contentType = getArguments().getInt("Current content type");
            favoriteItemId = getArguments().getInt("favoriteItemId", -1);
            searchedItemId = getArguments().getInt("searchedItemId", -1);
            searchedText = getArguments().getString("text of searched");
        }
         // 27 wheel entries: one per letter plus a single "0-9" entry for digit initials.
         Collections.addAll(letters, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
                "K", "L", "M", "N", "O", "P", "Q", "R",
                "S", "T", "U", "V", "W", "X", "Y", "Z", "0-9");

        indexBar.updateAlphabetList(letters);
        indexBar.setAlphabetMode(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.checkListFragment, container, false);
        emptyView = view.findViewById(ViewIds.emptyText);
        recyclerView = view.findViewById(ViewIds.recyclerView);
        countView = view.findViewById(ViewIds.countText);
        AlphabetWheel indexBarView = view.findViewById(ViewIds.alphabetWheel);

        // Hidden until the items for the first letter shown are known.
        emptyView.setVisibility(View.GONE);
        setupToolbar(view);

        String character = "U";
        final Section searchedItem;

        // Accented initials are shown under their plain wheel letter
        if (favoriteItemId > 0) {
            searchedItem = CheckListModuleIntegrationKt.getCheckListBuilder().getItem(favoriteItemId);
            switch (String.valueOf(searchedItem.getTitle().charAt(0))) {
                case "\u0152":
                case "\u00d6":
                    character = "O";
                    break;
                case "\u00c9":
                    character = "E";
                    break;
                case "\u00dc":
                    character = "U";
                    break;
                default:
                    character = String.valueOf(searchedItem.getTitle().charAt(0));
                    break;
            }
        }
        else if (searchedItemId > 0) {
          searchedItem = CheckListModuleIntegrationKt.getCheckListBuilder().getItem(searchedItemId);
            switch (String.valueOf(searchedItem.getTitle().charAt(0))) {
                case "\u0152":
                case "\u00d6":
                    character = "O";
                    break;
                case "\u00c9":
                    character = "E";
                    break;
                case "\u00dc":
                    character = "U";
                    break;
                default:
                    character = String.valueOf(searchedItem.getTitle().charAt(0));
                    break;
            }
        }else {
            // With no item to reopen, the list starts at "A" and nothing is selected.
            character = "A";
            searchedItem = null;
        }
        indexBarView.setSelectedCharacter(character);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // This captures layoutManager, so the adapter's selection callback can scroll this list.
        SelectionListener selectionListener = item -> scrollToLastItem(layoutManager, item);
        // The starting letter is announced just as a wheel scroll would announce it.
        broadcastCharacterScroll(character);

        Chapter link_category;
        List<Section> items;

        // Same lookup and NFD sort as showLetter. A letter with no chapter yields an empty list.
        link_category = CheckListModuleIntegrationKt.getCheckListBuilder().findEntry(character);
        if (link_category != null) {
            Log.e("chapter id", link_category.toString());
            items = CheckListModuleIntegrationKt.getCheckListBuilder().getItemsInRange(link_category.getId(), contentType);
        } else {
            items = new ArrayList<>();
        }

        Collections.sort(items, (s1, s2) -> Normalizer.normalize(s1.getTitle(), Normalizer.Form.NFD)
                .compareTo(Normalizer.normalize(s2.getTitle(), Normalizer.Form.NFD)));
        adapter = new CheckListAdapter(getActivity(),  items, selectionListener );
        adapter.setLongPressListener(this);
        recyclerView.setAdapter(adapter);
        // The view was hidden above, so this is its only visibility change until the first wheel
        // scroll.
        if (items.isEmpty())
            emptyView.setVisibility(View.VISIBLE);

        // The selection runs only after setAdapter, so findPosition and the scroll use the list
        // that is now shown.
        if (searchedItem != null)
            selectItem(adapter.findPosition(searchedItem));

        indexBarView.setOnWheelScrollListener((character1, b) -> showLetter(character1, b));
        countView.setText(StringUtilityKt.formatResultsTitle(getResources(),adapter.getItemCount()));

        return view;
    }

    private void setupToolbar(View view) {
        AppToolBar appToolBar =view.findViewById(ViewIds.toolbar);

        appToolBar.setUpToolbarListener(new AppToolBar.ToolbarListener() {
            @Override
            public void onInfoClick() {
                // Tapping the toolbar's info action acts as the back button.
                getActivity().onBackPressed();
            }
            @Override
            public ToolbarInfo getInfo() {
                return null;
            }

            @Override
            public String getSearchText() {
                // No search text is shown when opened from a favorite, or when the arguments
                // carried no text.
                if (favoriteItemId >0)
                    return null;
                else if (searchedText == null || searchedText.isEmpty())
                    return null;

                return searchedText;
            }

            @Override
            public String getTitle() {
                // The builder gives a resource name for the content type, which is resolved to
                // display text.
                return StringUtilityKt.getStringByName(getActivity(),CheckListModuleIntegrationKt.getCheckListBuilder().getTitle(contentType));
            }
        });
    }

    @Override
    public void onLongPress(Object item) {
        Intent intent = new Intent("com.garvirio.checkList.ACTION_ADD_FAVORITE");
        // It uses the same "favoriteItemId" and "Current content type" keys that onCreate reads
        // from its arguments. The item must be a Section for these casts to succeed.
        intent.putExtra("favoriteItemId", ((Section) item).getId());

        intent.putExtra("Current content type", contentType);
        intent.putExtra("type", 11);
        intent.putExtra("subType", ((Section) item).getSubType());
        intent.putExtra("title", ((Section) item).getTitle());

        if(getActivity() != null)
            getActivity().sendBroadcast(intent);
    }
}
