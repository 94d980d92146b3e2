/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: reads and updates the local account's profile; another user id is not found.
 */
package com.auth0.android.management;

import com.auth0.android.Auth0;
import com.auth0.android.LocalAccount;
import com.auth0.android.request.Request;
import com.auth0.android.result.UserProfile;

import java.util.Map;

public class UsersAPIClient {
	public UsersAPIClient(Auth0 auth0, String token) {
	}

	public Request<UserProfile, ManagementException> getProfile(String userId) {
		return updateMetadata(userId, null);
	}

	/** Merges the given keys into the account's user_metadata (kept in memory) and answers the profile. */
	public Request<UserProfile, ManagementException> updateMetadata(String userId, Map<String, Object> userMetadata) {
		return callback -> LocalAccount.post(() -> {
			if (!LocalAccount.userId().equals(userId)) {
				callback.onFailure(new ManagementException("The user does not exist."));
				return;
			}
			if (userMetadata != null) {
				LocalAccount.updateMetadata(userMetadata);
			}
			callback.onSuccess(LocalAccount.profile(true));
		});
	}
}
