package com.garvirio.user_database.entitities

import java.util.Date

/**
 * One row of user_info (the entity also named UserInformationRoomEntity); UserInfoDaoImpl binds
 * and reads its columns, the list, date and address fields through the converters.
 */
class UserInfo(
    var id: String? = null,
    var email: String? = null,
    var userName: String? = null,
    var connected: Boolean? = null,
    var dataCaptureAnswered: Boolean? = null,
    var termsConditionsAccepted: Boolean? = null,
    var name: String? = null,
    var nickname: String? = null,
    var pictureUrl: String? = null,
    var emailVerified: Boolean? = null,
    var givenName: String? = null,
    var familyName: String? = null,
    var subjectAreas: String? = null,
    var yearOfStudy: List<String>? = null,
    var organisationNames: List<String>? = null,
    var userRoles: List<String>? = null,
    var marketingOptIn: Boolean = false,
    var optInAskMeLaterDate: String? = null,
    var createdAt: Date? = null,
    var address: Address? = null
)
