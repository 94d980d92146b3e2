/*
 * Abstract binding for a home screen layout with a footer, an icon, a daily layout with a progress
 * bar, a title, an included anatomy toolbar and a CustomViewPager. Of these, only the toolbar
 * binding is kept, as a public field.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garvirio.emee.ui.misc.views.viewpager.CustomViewPager;

public abstract class HomeBinding extends ViewDataBinding {


    public final AnatomyToolbarBinding toolbar;


    protected HomeBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final LinearLayout footerlayout
        , final ImageView iconImg
        , final LinearLayout layoutDAily
        , final ProgressBar progressbarDaily
        , final TextView title
        , final AnatomyToolbarBinding toolbar
        , final CustomViewPager viewPagerDaily
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}
