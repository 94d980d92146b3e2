package com.garvirio.personalizationmodule.data.model

import java.util.Date

/**
 * The signed-in user as the module sees it; the app maps its session user into it (UserMapper).
 * Only the fields the screens read are kept.
 */
class UserProfile(
    id: String?,
    val email: String?,
    emailVerified: Boolean?,
    connected: Boolean?,
    termsConditionsAccepted: Boolean?,
    var givenName: String?,
    createdAt: Date?
) {
    var familyName: String? = null

    /** The user's marketing opt-in, shown as the opt-in check box's first state. */
    var isOptedIn: Boolean = false

    fun setDetails(
        userName: String?,
        dataCaptureAnswered: Boolean?,
        name: String?,
        nickname: String?,
        pictureUrl: String?,
        familyName: String?,
        yearOfStudy: List<String>?
    ) {
        this.familyName = familyName
    }
}

/** The same user under the name the view model and the port use. */
typealias UserProfile2 = UserProfile
