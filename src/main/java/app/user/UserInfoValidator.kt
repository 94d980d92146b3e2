package app.user

import app.user.roles.isStudent
import com.garvirio.core.entities.UserInformation

/**
 * Both names must be non-null and non-empty.
 */
fun hasFullName(information: UserInformation?): Boolean {
    return information?.familyName != null && information.familyName!!.isNotEmpty()
            && information.givenName != null && information.givenName!!.isNotEmpty()
}

fun hasValidRole(information: UserInformation?): Boolean {
    return when {
        information == null -> false
        information.userRoles == null -> false
        information.userRoles.isEmpty() -> false
        information.userRoles[0].isEmpty() -> false
        // Only the first role counts; "professional" must match case exactly, while "OTHER"
        // matches in any case.
        information.isStudent() ||
                information.userRoles[0] == "professional" ||
                information.userRoles[0].uppercase() == "OTHER"
        -> true
        else -> false
    }
}
