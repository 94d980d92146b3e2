/*
 * Builds a WelcomeViewModelFactory around the AuthManager instance looked up with the caller's
 * application context, so the lookup is not tied to an activity's lifetime; a null context fails
 * at getApplicationContext before requireNonNull is reached.
 */
package com.garvirio.emee.factory;

import android.content.Context;

import com.garvirio.emee.auth.AuthManager;
import com.garvirio.emee.ui.welcome.WelcomeViewModelFactory;

import java.util.Objects;

public class WelcomePresenterFactory {

    private static AuthManager getRepository(Context context) {
        Objects.requireNonNull(context);

        return AuthManager.getInstance(context);
    }

    public static WelcomeViewModelFactory createPresenter(Context context) {
        AuthManager repository = getRepository(context.getApplicationContext());
        return new WelcomeViewModelFactory(repository);
    }

}
