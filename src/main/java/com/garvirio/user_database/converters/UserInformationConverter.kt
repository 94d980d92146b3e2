package com.garvirio.user_database.converters

import com.garvirio.core.entities.Address
import com.garvirio.core.entities.UserInformation
import com.garvirio.user_database.entitities.UserInfo

/**
 * Address is always created, even when userInformation.address is null. The entity then holds an
 * Address with a null country. Only country is copied.
 */
fun toEntity(userInformation: UserInformation): UserInfo {
    return UserInfo(
        id = userInformation.id,
        email = userInformation.email,
        userName = userInformation.userName,
        connected = userInformation.connected,
        dataCaptureOnboardAnswered = userInformation.isDataCaptureAnswered,
        termsAndConditionsAccepted = userInformation.isTermsConditionsAccepted,
        name = userInformation.name,
        nickname = userInformation.nickname,
        pictureUrl = userInformation.pictureUrl,
        emailVerified = userInformation.emailVerified,
        givenName = userInformation.givenName,
        familyName = userInformation.familyName,
        yearOfStudy = userInformation.yearOfStudy,
        organisationNames = userInformation.organisationNames,
        userRoles = userInformation.userRoles,
        marketingOptIn = userInformation.marketingOptIn,
        optInAskMeLaterDate = userInformation.optInAskMeLaterDate,
        createdAt = userInformation.createdAt,
        address = com.garvirio.user_database.entitities.Address(
            userInformation.address?.country
        ),
        subjectAreas = userInformation.subjectAreas
    )
}

/**
 * Only id, email, userName, connected, the two flags and name go through the constructor, and
 * everything else is set afterwards. A new field must be added to the right half. Flag names
 * differ between the two sides, for example dataCaptureOnboardAnswered maps to
 * dataCaptureAnswered.
 */
fun toUserInformation(userInformationRoomEntity: UserInfo): UserInformation {
    val userInformation = UserInformation(
        id = userInformationRoomEntity.id,
        email = userInformationRoomEntity.email,
        userName = userInformationRoomEntity.userName,
        connected = userInformationRoomEntity.connected,
        dataCaptureAnswered = userInformationRoomEntity.dataCaptureOnboardAnswered,
        termsCondition = userInformationRoomEntity.termsAndConditionsAccepted,
        name = userInformationRoomEntity.name
    )

    // Populate additional fields from the Room entity
    userInformation.populateUserInformation(
        nickname = userInformationRoomEntity.nickname,
        pictureUrl = userInformationRoomEntity.pictureUrl,
        emailVerified = userInformationRoomEntity.emailVerified,
        givenName = userInformationRoomEntity.givenName,
        familyName = userInformationRoomEntity.familyName,
        yearOfStudy = userInformationRoomEntity.yearOfStudy,
        createdAt = userInformationRoomEntity.createdAt
    )
    // Set the rest of the User custom properties
    userInformation.organisationNames = userInformationRoomEntity.organisationNames
    userInformation.userRoles = userInformationRoomEntity.userRoles
    userInformation.marketingOptIn = userInformationRoomEntity.marketingOptIn
    userInformation.optInAskMeLaterDate = userInformationRoomEntity.optInAskMeLaterDate
    // A stored null address still yields a non-null Address with a null country. A round trip
    // therefore turns an absent address into an empty one.
    userInformation.address = Address(
        userInformationRoomEntity.address?.country
    )
    userInformation.subjectAreas = userInformationRoomEntity.subjectAreas

    return userInformation
}
