/*
 * Fetches the local account's profile through UsersAPIClient, with user_metadata set to a JSON
 * object, and maps it with UserInformationMapper. It then checks each field: the id, email and
 * verified flag come from the profile, and the names, roles and subject areas come from the
 * renamed metadata keys. LocalAccount is reset at the start and at the end, so the metadata stays
 * out of other tests.
 */
package com.garvirio.emee.util.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.LocalAccount;
import com.auth0.android.callback.Callback;
import com.auth0.android.management.ManagementException;
import com.auth0.android.management.UsersAPIClient;
import com.auth0.android.result.UserProfile;
import com.garvirio.core.entities.UserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The signed-in account's profile becomes the session's user: metadata keys renamed, profile fields copied. */
@RunWith(RobolectricTestRunner.class)
public class UserInformationMapperTest {

    @Test
    public void signedInProfileBecomesCompleteUser() {
        LocalAccount.reset();
        LocalAccount.settings().setProperty("user_metadata", "{\"given_name\": \"Anna\", \"family_name\": \"Muster\","
                + " \"user_roles\": [\"professional\"], \"subject_areas\": \"Pflege\"}");
        // A one-element array lets the anonymous callback store its result, because Java captures
        // only effectively final locals.
        UserProfile[] profile = new UserProfile[1];
        new UsersAPIClient(new Auth0("client", "tenant"), "token").getProfile(LocalAccount.userId())
                .start(new Callback<UserProfile, ManagementException>() {
                    @Override public void onSuccess(UserProfile result) { profile[0] = result; }
                    @Override public void onFailure(ManagementException error) { throw error; }
                });
        // Idles so that a callback delivered through the main looper has filled profile[0] before
        // it is mapped.
        shadowOf(Looper.getMainLooper()).idle();

        UserInformation user = UserInformationMapper.getInstance().toUserInformation(profile[0]);

        assertEquals(LocalAccount.userId(), user.getId());
        assertEquals(LocalAccount.settings().getProperty("email"), user.getEmail());
        assertTrue(user.getEmailVerified());
        assertEquals("Anna", user.getGivenName());
        assertEquals("Muster", user.getFamilyName());
        // user_roles, a JSON array, becomes a list, while subject_areas stays a plain string.
        assertEquals(Collections.singletonList("professional"), user.getUserRoles());
        assertEquals("Pflege", user.getSubjectAreas());
        LocalAccount.reset();
    }
}
