/*
 * Abstract binding for a sign-in layout with a logo image, a validation image, a description text,
 * a button layout with its text, and two further texts for using without an account and finishing
 * later. The root layout is the only view kept, as the public field root.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SignInBinding extends ViewDataBinding {





    public final ConstraintLayout root;


    protected SignInBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ImageView imgValidationSignin
        , final ConstraintLayout layoutBtnSignin
        , final ImageView logoSurvivemedSignin
        , final ConstraintLayout rootLayout
        , final TextView textSignin
        , final TextView txtDescriptionSignin
        , final TextView txtFinishLater
        , final TextView txtUseWithoutAccount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
    }

}
