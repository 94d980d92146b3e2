/*
 * Turns an Auth0 user profile into the app's UserInformation. First, snake_case keys in the
 * profile's metadata map are rewritten to camelCase. Jackson then converts the map, and fields
 * read directly from the profile are set on the result. The single ObjectMapper is configured once
 * in the constructor and reused for every conversion.
 */
package com.garvirio.emee.util.utilities;

import android.util.Log;

import com.auth0.android.result.UserProfile;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.garvirio.core.entities.UserInformation;

import java.util.Date;
import java.util.Map;

/**
 * @brief This class is responsible for the manipulations needed at user data, JSON conversions.
 */
public class UserInformationMapper {
    private static UserInformationMapper instance;
    private ObjectMapper objectMapper;

    private UserInformationMapper() {
        objectMapper = new ObjectMapper();
        // Metadata keys with no matching property are ignored instead of failing the whole
        // conversion. An empty string for an object-typed property becomes null.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    }

    /**
     * @return {@link UserInformationMapper} instance.
     */
    public static UserInformationMapper getInstance() {
        if (instance == null) {
            instance = new UserInformationMapper();
        }
        return instance;
    }

    /**
     * @param data : A Map containing the information that comes from Auth0.
     *
     * @return The {@link UserInformation} converted from {@link Map}.
     */
    private UserInformation convertMetadata(Map<String, Object> data) {
        // A null or empty map gives null, not an empty object. toUserInformation then substitutes
        // a new UserInformation.
        return data != null && !data.isEmpty() ? objectMapper.convertValue(data, UserInformation.class) : null;
    }

    /**
     * @param userProfile : profile of user
     *
     * @return The {@link UserInformation} created from {@link UserProfile}.
     */
    public UserInformation toUserInformation(UserProfile userProfile) {
        // Each rename copies the value to the camelCase key and then removes the old key, so only
        // the new name reaches Jackson.
        Map<String, Object> userMetadata = userProfile.getUserMetadata();
        if (userMetadata.containsKey("family_name")) {
            userMetadata.put("familyName", userMetadata.get("family_name"));
            userMetadata.remove("family_name");
        }
        if (userMetadata.containsKey("given_name")) {
            userMetadata.put("givenName", userMetadata.get("given_name"));
            userMetadata.remove("given_name");
        }

        if (userMetadata.containsKey("marketing_opt_in")) {
            userMetadata.put("marketingOptIn", userMetadata.get("marketing_opt_in"));
            userMetadata.remove("marketing_opt_in");
        }

        // Both spellings of the ask-me-later key map to the same target. If both are present, the
        // underscore spelling is handled second and its value wins.
        if (userMetadata.containsKey("opt-in_ask_me_later_date")) {
            userMetadata.put("optInAskMeLaterDate", userMetadata.get("opt-in_ask_me_later_date"));
            userMetadata.remove("opt-in_ask_me_later_date");
        }

        if (userMetadata.containsKey("opt_in_ask_me_later_date")) {
            userMetadata.put("optInAskMeLaterDate", userMetadata.get("opt_in_ask_me_later_date"));
            userMetadata.remove("opt_in_ask_me_later_date");
        }

        if (userMetadata.containsKey("user_roles")) {
            userMetadata.put("userRoles", userMetadata.get("user_roles"));
            userMetadata.remove("user_roles");
        }

        if (userMetadata.containsKey("subject_areas")) {
            // The cast requires subject_areas to hold a String or null. Any other type throws
            // ClassCastException here.
            userMetadata.put("subjectAreas", (String) userMetadata.get("subject_areas"));
            userMetadata.remove("subject_areas");
        }

        if (userMetadata.containsKey("year_of_study")) {
            userMetadata.put("yearOfStudy", userMetadata.get("year_of_study"));
            userMetadata.remove("year_of_study");
        }
        if (userMetadata.containsKey("organisation_names")) {
            userMetadata.put("organisationNames", userMetadata.get("organisation_names"));
            userMetadata.remove("organisation_names");
        }

        UserInformation user = convertMetadata(userMetadata);
        Log.e("test_pendo", "user: " + user);
        // Profile fields are set after conversion, so they overwrite whatever the metadata
        // supplied for the same properties.
        if (user != null) {
            // A missing creation date is replaced with the current time at mapping.
            user.setCreatedAt(userProfile.getCreatedAt() == null ? new Date() : userProfile.getCreatedAt());
            user.setEmail(userProfile.getEmail());
            user.setEmailVerified(userProfile.isEmailVerified());
            user.setId(userProfile.getId());
            user.setName(userProfile.getName());
            user.setNickname(userProfile.getNickname());
            user.setPictureUrl(userProfile.getPictureURL());
            // Profile names replace the metadata names only when both are present. If either is
            // null, the metadata values stay.
            if (userProfile.getFamilyName() != null && userProfile.getGivenName() != null) {
                user.setFamilyName(userProfile.getFamilyName());
                user.setGivenName(userProfile.getGivenName());
            }
        } else {
            // Without usable metadata, no profile fields are copied. The caller gets an empty
            // UserInformation, never null.
            user = new UserInformation();
        }
        return user;
    }
}
