/*
 * Drives the toolbar view under Robolectric through its listener. setUp installs a listener whose
 * answers the toolbar reads to fill its title, search field and info icon, and whose info-click
 * callback appends "back" to a shared call log. Each test then checks view visibilities by id and
 * compares the ordered log of recorded clicks, so the assertions depend on the order in which the
 * clicks are performed.
 */
package com.garvirio.apptoolbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppToolBarTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own toolbar
     * and an empty call log; the activity is built and set up so the view has a live context.
     */
    private final AppToolBar toolbar = new AppToolBar(Robolectric.buildActivity(Activity.class).setup().get());
    private final List<String> calls = new ArrayList<>();

    /**
     * The tests assert right after this call with no further refresh, so the toolbar must apply
     * the listener's title, info and search text as soon as the listener is installed.
     */
    private void setUp(String title, ToolbarInfo info, String searchText) {
        toolbar.setUpToolbarListener(new AppToolBar.ToolbarListener() {
            @Override public void onInfoClick() { calls.add("back"); }
            @Override public String getTitle() { return title; }
            @Override public ToolbarInfo getInfo() { return info; }
            @Override public String getSearchText() { return searchText; }
        });
    }

    private View view(int id) {
        return toolbar.findViewById(id);
    }

    @Test
    public void showsTheTitleWithoutInfoIconAndTheLeftIconGoesBack() {
        setUp("Glossary", null, null);
        assertEquals("Glossary", ((TextView) view(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.title).getVisibility());
        assertEquals(View.GONE, view(R.id.edit_text_search_home).getVisibility());
        assertEquals(View.GONE, view(R.id.icon_info).getVisibility());
        view(R.id.icon_left).performClick();
        assertEquals(List.of("back"), calls);
    }

    @Test
    public void showsTheSearchTextInsteadOfTheTitleAndTheInfoIconForAnInfo() {
        ToolbarInfo info = new ToolbarInfo();
        setUp("Glossary", info, "<b>Puls</b>");
        // The reference listener logs "info" only when the toolbar hands back the very same info
        // object, so the identity check proves the toolbar passes on the object it got from
        // getInfo.
        toolbar.setOnReferenceClickListener(clicked -> calls.add(clicked == info ? "info" : "other"));
        assertEquals(View.GONE, view(R.id.title).getVisibility());
        // The search text is given as markup and shows as plain "Puls", so the toolbar renders the
        // tags rather than showing them as text.
        assertEquals("Puls", ((TextView) view(R.id.edit_text_search_home)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.icon_info).getVisibility());
        // Clicking the search field also reaches onInfoClick, which is why "back" comes before
        // "info" in the log although the left icon is never clicked here.
        view(R.id.edit_text_search_home).performClick();
        view(R.id.icon_info).performClick();
        assertEquals(List.of("back", "info"), calls);
    }
}
