package com.garvirio.emee.auth;

import android.content.Context;

import com.auth0.android.result.Credentials;
import com.garvirio.emee.util.utilities.AppConfig;

import de.elsevier.pflegeapp.R;

import g.b.a.c.e.i_2;
import g.b.a.c.e.j_2;
import g.b.a.e.b;

/**
 * Holds one Auth0 account, an authentication API client built on it, and a credentials manager,
 * all created from a single Context.
 */
public class AuthManager {
    private static AuthManager instance;
    private static final Object lock = new Object();
    private final g.b.a.a auth0;
    private final g.b.a.c.a authApiClient;
    private i_2 credentialsManager;

    public AuthManager(Context context) {

        // The client id comes from AppConfig and the domain from the com_auth0_domain string
        // resource. Both are read once, when the instance is built.
        auth0 = new g.b.a.a(AppConfig.getInstance().getClientId(), context.getResources().getString(R.string.com_auth0_domain));
        authApiClient = new g.b.a.c.a(auth0);
        credentialsManager = new i_2(context, authApiClient, new j_2(context));

    }

    /**
     * The context from the first call builds the shared instance. Later calls return that instance
     * and ignore their context argument.
     */
    public static AuthManager getInstance(
            Context context) {
        if (instance == null) {
            synchronized (lock) {
                instance = new AuthManager(context);
            }
        }
        return instance;
    }

    public g.b.a.a getAuth0() {
        return auth0;
    }

    public g.b.a.c.a getAuthApiClient() {
        return authApiClient;
    }

    public i_2 getCredentialsManager() {
        return credentialsManager;
    }

    /**
     * Each call creates a new object for the given audience on the shared account.
     */
    public b createWebAuthProvider(String audience)
    {
        return new b(getAuth0(), audience);
    }

    public void saveCredentials(Credentials credentials)
    {
        credentialsManager.o(credentials);
    }

}
