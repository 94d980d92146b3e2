/*
 * Converts a core UserInformation entity into the personalization module's UserProfile, returning
 * null for null input. Identity, email and consent fields go through the constructor, the
 * remaining profile details through setDetails, and the marketing opt-in through setOptedIn, so
 * all three steps are needed for a full copy.
 */
package com.garvirio.emee.mapper.personalization;

import com.garvirio.core.entities.UserInformation;
import com.garvirio.personalizationmodule.data.model.UserProfile;

public final class UserMapper {
    public static final UserProfile toUserModel(UserInformation userEntity) {
        if (userEntity != null) {
            UserProfile userProfile = new UserProfile(userEntity.getId(), userEntity.getEmail(), userEntity.getEmailVerified(), userEntity.getConnected(), userEntity.isTermsConditionsAccepted(), userEntity.getGivenName(), userEntity.getCreatedAt());
            userProfile.setDetails(userEntity.getUserName(), userEntity.isDataCaptureAnswered(), userEntity.getName(), userEntity.getNickname(), userEntity.getPictureUrl(), userEntity.getFamilyName(), userEntity.getYearOfStudy());
            userProfile.setOptedIn(userEntity.getMarketingOptIn());
            return userProfile;
        } else {
            return null;
        }
    }
}
