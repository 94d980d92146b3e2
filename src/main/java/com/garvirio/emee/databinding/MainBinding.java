/*
 * Abstract binding that the main screen's concrete binding fills: it receives each view from its
 * subclass in constructor order and stores every one as a public final field. Callers reach the
 * frames, the tab bar binding and the snackbar container through these fields once the subclass
 * constructor returns.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Main screen binding: four FrameLayout containers, the included tab bar binding, the snackbar
 * container and the root layout.
 */
public abstract class MainBinding extends ViewDataBinding {


    public final FrameLayout favoritesFrame;
    /**
     * Binding of the included tab bar layout; its execution and invalidation are driven by the
     * main binding.
     */
    public final BottomNavBindingBase tabBar;

    public final ConstraintLayout root;

    public final FrameLayout mainFrame;

    public final FrameLayout searchFrame;

    public final FrameLayout settingsFrame;

    public final CoordinatorLayout snackbarContainer;


    protected MainBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final FrameLayout favoritesFrame
        , final BottomNavBindingBase tabBar
        , final ConstraintLayout rootLayout
        , final FrameLayout mainFrame
        , final FrameLayout searchFrame
        , final FrameLayout settingsFrame
        , final CoordinatorLayout snackbarContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.favoritesFrame = favoritesFrame;
        this.tabBar = tabBar;
        // This is the only field whose name differs from its parameter: rootLayout becomes root.
        this.root = rootLayout;
        this.mainFrame = mainFrame;
        this.searchFrame = searchFrame;
        this.settingsFrame = settingsFrame;
        this.snackbarContainer = snackbarContainer;
    }

}
