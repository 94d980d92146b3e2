/*
 * Copies user data field by field between the core UserInformation model and the Room UserInfo
 * entity, in both directions. toEntity passes every field by name to UserInfo. toUserInformation
 * spreads the same fields over a constructor, populateUserInformation and setters. Both directions
 * rebuild the address as a new Address that holds only country.
 */
package com.garvirio.user_database.converters

import com.garvirio.core.entities.Address
import com.garvirio.core.entities.UserInformation
import com.garvirio.user_database.entitities.UserInfo

/**
 * Named arguments tie each value to its column by name. A null source address still yields an
 * Address whose country is null, never a null address.
 */
fun toEntity(userInformation: UserInformation): UserInfo {
    return UserInfo(
        id = userInformation.id,
        email = userInformation.email,
        userName = userInformation.userName,
        connected = userInformation.connected,
        dataCaptureAnswered = userInformation.isDataCaptureAnswered,
        termsConditionsAccepted = userInformation.isTermsConditionsAccepted,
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
 * Seven fields go through UserInformation's constructor, seven through populateUserInformation
 * (whose firstName parameter fills familyName), and the rest are set afterwards. A new field must
 * be added to the right part.
 */
fun toUserInformation(userInformationRoomEntity: UserInfo): UserInformation {
    // Arguments are positional, so their order decides which field each value lands in. A swap
    // between values of the same type would still compile.
    val userInformation = UserInformation(
        userInformationRoomEntity.id,
        userInformationRoomEntity.email,
        userInformationRoomEntity.emailVerified,
        userInformationRoomEntity.connected,
        userInformationRoomEntity.termsConditionsAccepted,
        userInformationRoomEntity.givenName,
        userInformationRoomEntity.createdAt
    )

    // Populate additional fields from the Room entity
    userInformation.populateUserInformation(
        userInformationRoomEntity.userName,
        userInformationRoomEntity.dataCaptureAnswered,
        userInformationRoomEntity.name,
        userInformationRoomEntity.nickname,
        userInformationRoomEntity.pictureUrl,
        userInformationRoomEntity.familyName,
        userInformationRoomEntity.yearOfStudy
    )
    // Set the rest of the User custom properties
    userInformation.organisationNames = userInformationRoomEntity.organisationNames
    userInformation.userRoles = userInformationRoomEntity.userRoles
    // marketingOptIn comes from a column that migration 1→2 made NOT NULL with DEFAULT 0, so rows
    // migrated from version 1 carry 0.
    userInformation.marketingOptIn = userInformationRoomEntity.marketingOptIn
    userInformation.optInAskMeLaterDate = userInformationRoomEntity.optInAskMeLaterDate
    // As in toEntity, only country is wrapped. A null entity address gives an Address with a null
    // country rather than null.
    userInformation.address = Address(
        userInformationRoomEntity.address?.country
    )
    userInformation.subjectAreas = userInformationRoomEntity.subjectAreas

    return userInformation
}
