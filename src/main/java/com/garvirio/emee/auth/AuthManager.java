/*
 * Builds one shared set of Auth0 objects: an Auth0 account from the configured client id and the
 * domain string resource, an authentication API client over that account, and a credentials
 * manager that stores tokens through shared preferences. getInstance creates the object on its
 * first call using that call's context; later calls return the same object and ignore their
 * argument.
 */
package com.garvirio.emee.auth;

import android.content.Context;

import com.auth0.android.result.Credentials;
import com.garvirio.emee.util.utilities.AppConfig;

import de.elsevier.pflegeapp.R;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.management.UsersAPIClient;

public class AuthManager {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AuthManager instance;
    private static final Object lock = new Object();
    private final Auth0 auth0;
    private final AuthenticationAPIClient authApiClient;
    private SecureCredentialsManager credentialsManager;

    public AuthManager(Context context) {

        auth0 = new Auth0(AppConfig.getInstance().getClientId(), context.getResources().getString(R.string.com_auth0_domain));
        authApiClient = new AuthenticationAPIClient(auth0);
        credentialsManager = new SecureCredentialsManager(context, authApiClient, new SharedPreferencesStorage(context));

    }

    public static AuthManager getInstance(
            Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Rechecked under the lock so two threads that both saw null build only one
                // instance.
                if (instance == null) {
                    instance = new AuthManager(context);
                }
            }
        }
        return instance;
    }

    public Auth0 getAuth0() {
        return auth0;
    }

    public AuthenticationAPIClient getAuthApiClient() {
        return authApiClient;
    }

    public SecureCredentialsManager getCredentialsManager() {
        return credentialsManager;
    }

    public UsersAPIClient createWebAuthProvider(String audience)
    {
        return new UsersAPIClient(getAuth0(), audience);
    }

    public void saveCredentials(Credentials credentials)
    {
        credentialsManager.saveCredentials(credentials);
    }

}
