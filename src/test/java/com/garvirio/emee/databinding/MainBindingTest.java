/*
 * Checks that the app's data binding resolves layouts to their generated binding classes.
 * setContentView on the home layout must return MainBindingImpl, whose fields, including the views
 * of the included tab bar, carry the expected ids. bind on an inflated sign-in view must return
 * SignInBindingImpl. Views that have no binding field are still found through the activity.
 */
package com.garvirio.emee.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.elsevier.pflegeapp.R;

/** The app's layouts bind through the merged mapper, as BaseActivity and the fragments reach them. */
@RunWith(RobolectricTestRunner.class)
public class MainBindingTest {

    @Test
    public void homeLayoutGivesTheMainBindingWithTabBarAndFrames() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // setContentView both inflates the layout into the activity and returns its binding, so
        // the activity's findViewById sees the same views.
        MainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_home);

        assertTrue(binding instanceof MainBindingImpl);
        assertEquals(R.id.layout_tab_bar, binding.tabBar.rootLayout.getId());
        assertEquals(R.id.home_nav, binding.tabBar.homeNav.getId());
        assertEquals(R.id.setting_nav, binding.tabBar.settingNav.getId());
        assertEquals(R.id.main_frame, binding.mainFrame.getId());
        assertEquals(R.id.favorites_frame, binding.favoritesFrame.getId());
        assertEquals(R.id.snackbar_container, binding.snackbarContainer.getId());
        assertNotNull(activity.findViewById(R.id.main_frag));
        assertNotNull(activity.findViewById(R.id.frame_welcome));
    }

    @Test
    public void bindFindsTheLayoutByItsTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_sign_in_ul, null);

        // The view is inflated without a binding first; bind then finds the layout from the root
        // view's tag and keeps the binding on the view, which getBinding returns.
        SignInBinding binding = DataBindingUtil.bind(view);

        assertTrue(binding instanceof SignInBindingImpl);
        assertEquals(R.id.parent_sign_in_ul, binding.root.getId());
        assertEquals(binding, DataBindingUtil.getBinding(view));
    }
}
