/*
 * Opens the revision navigation graph in a bare AppCompatActivity, after NavBarHolder's navigator
 * is set up with overview items, a title, German and a detached ConstraintLayout acting as the
 * home nav bar. One test walks the whole path: the category list, one category's cards in a
 * ViewPager2, flipping cards between question and answer, the reference dialog, and back twice
 * until the activity finishes. idle advances the looper by a second, so navigation and pager
 * changes settle. current reads the destination fragment that the NavHostFragment shows.
 */
package com.garvirio.engrevisionqacomponent_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


import com.garvirio.emee.util.utilities.OverviewMapper;
import com.garvirio.engrevisionqacomponent_module.d.b.Language;
import com.garvirio.engrevisionqacomponent_module.d.c.NavBarHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The revision cards, fed and opened the way HomeFragment does for REVISION_CARDS. */
@RunWith(RobolectricTestRunner.class)
public class RevisionCardsTest {
    private AppCompatActivity activity;
    private ConstraintLayout homeNavBar;
    private NavHostFragment host;

    @Before
    public void openRevisionCards() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The bar is created by the test and never attached; only its visibility is checked, to
        // see how the revision screens hide and show it.
        homeNavBar = new ConstraintLayout(activity);
        NavBarHolder.getNavigator().init(activity, OverviewMapper.getInstance().buildOverviewItems(), homeNavBar);
        NavBarHolder.getNavigator().setTitle("Lernkarten");
        NavBarHolder.getNavigator().setLanguage(Language.DE);
        host = NavHostFragment.create(R.xml.revision_nav_graph);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        idle();
    }

    private static void idle() {
        // A whole second of looper time, so fragment transitions and pager scrolls finish before
        // the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Fragment current() {
        // Inside the host, the destination on screen is the primary navigation fragment of its
        // child manager.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View card(ViewPager2 pager, int position) {
        // ViewPager2's first child is its internal RecyclerView. A position that is not laid out
        // has no holder, so callers set the page and idle first.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoriesOpenTheCardsWhichFlipAndShowTheirReference() {
        View list = current().requireView();
        RecyclerView categories = list.findViewById(R.id.recycle_view_question);
        assertEquals("Lernkarten", text(list, R.id.title));
        // Two categories are listed, and each row's total uses the German "Fragen" suffix set by
        // the language.
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Respiratory system", ((TextView) ((ViewGroup) categories.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("1 Fragen", text(categories.getChildAt(0), R.id.Category_question_total));
        assertEquals("2 Fragen", text(categories.getChildAt(1), R.id.Category_question_total));

        // the second category opens at its first card, with the home nav bar hidden
        categories.getChildAt(1).performClick();
        idle();
        View cards = current().requireView();
        ViewPager2 pager = cards.findViewById(R.id.view_pager);
        // This category's cards sit at pager positions 1 and 2, and the pager opens at position 1,
        // its first card.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Cardiovascular system", text(cards, R.id.txt_category_title));
        assertEquals("Frage 1 von 2", text(cards, R.id.txt_question_number));
        assertEquals(View.GONE, homeNavBar.getVisibility());

        pager.setCurrentItem(2);
        idle();
        assertEquals("Frage 2 von 2", text(cards, R.id.txt_question_number));
        // a card without a reference shows its answer without the reference button
        View second = card(pager, 2);
        // Tapping the question flips the card to its answer.
        second.findViewById(R.id.questionText).performClick();
        assertEquals("The left ventricle.", text(second, R.id.answerText));
        assertEquals(View.VISIBLE, second.findViewById(R.id.answerText).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.referenceButton).getVisibility());

        pager.setCurrentItem(1);
        idle();
        View first = card(pager, 1);
        first.findViewById(R.id.questionText).performClick();
        // Flipped, the question is hidden; tapping the answer flips the card back.
        assertEquals(View.GONE, first.findViewById(R.id.questionText).getVisibility());
        first.findViewById(R.id.answerText).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.questionText).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.answerText).getVisibility());
        // The card is flipped to the answer again before its reference button is tapped.
        first.findViewById(R.id.questionText).performClick();
        first.findViewById(R.id.referenceButton).performClick();
        idle();

        // The reference dialog is added under the tag "dialog" to the manager that holds the cards
        // fragment.
        DialogFragment dialog = (DialogFragment) current().getParentFragmentManager().findFragmentByTag("dialog");
        // The dialog's content lives in its own window, so its views are read from that window's
        // root.
        View reference = dialog.getDialog().findViewById(R.id.txt_reference_title).getRootView();
        assertEquals("Heart rate", text(reference, R.id.txt_reference_title));
        assertEquals("Quelle", text(reference, R.id.txt_reference_label));
        assertNotNull(((ImageView) reference.findViewById(R.id.img_reference)).getDrawable());
        reference.findViewById(R.id.img_close).performClick();
        idle();
        assertNull(current().getParentFragmentManager().findFragmentByTag("dialog"));

        // back returns to the categories, with the home nav bar shown again; their back leaves revision
        cards.findViewById(R.id.img_back).performClick();
        idle();
        list = current().requireView();
        assertNotNull(list.findViewById(R.id.recycle_view_question));
        assertEquals(View.VISIBLE, homeNavBar.getVisibility());
        list.findViewById(R.id.back_button).performClick();
        // Back on the category list leaves revision by finishing the activity.
        assertTrue(activity.isFinishing());
    }
}
