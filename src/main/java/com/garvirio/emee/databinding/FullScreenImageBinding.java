/*
 * Abstract binding for a full screen image layout: a ViewPager, an image container, a header
 * layout, a close button, a title text, two divider layouts and a root layout. The subclass passes
 * all these views in parameter order, and the constructor stores five of them in public fields
 * under shorter names, such as closeFullImage as closeButton and viewPagerFullScreen as viewPager.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FullScreenImageBinding extends ViewDataBinding {


    public final ImageView closeButton;

    public final ConstraintLayout imageContainer;

    public final ConstraintLayout root;

    public final TextView titleText;

    public final ViewPager viewPager;


    protected FullScreenImageBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ImageView closeFullImage
        , final ConstraintLayout constraintLayoutFullImage
        , final LinearLayout dividerContentSectionFooter
        , final LinearLayout dividerContentSectionTop
        , final LinearLayout headerImageFullScreen
        , final ConstraintLayout rootLayout
        , final TextView txtTitleFullImage
        , final ViewPager viewPagerFullScreen
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeFullImage;
        this.imageContainer = constraintLayoutFullImage;
        this.root = rootLayout;
        this.titleText = txtTitleFullImage;
        this.viewPager = viewPagerFullScreen;
    }

}
