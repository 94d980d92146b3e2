/*
 * Checks user information: that both family and given names are non-empty, and that the first
 * listed role is accepted.
 */
package app.user

import app.user.roles.UserRoleChecker
import com.garvirio.core.entities.UserInformation

object UserInfoValidator {
@JvmStatic
fun hasFullName(information: UserInformation?): Boolean {
    // Null information short-circuits to false through the safe call before any !! runs.
    return information?.familyName != null && information.familyName!!.isNotEmpty()
            && information.givenName != null && information.givenName!!.isNotEmpty()
}

@JvmStatic
fun hasValidRole(information: UserInformation?): Boolean {
    return when {
        information == null -> false
        information.userRoles == null -> false
        information.userRoles.isEmpty() -> false
        information.userRoles[0].isEmpty() -> false
        // The literal checks inspect only the first role: "Other" passes through uppercase, but
        // "Professional" fails because that comparison is case-sensitive.
        UserRoleChecker.isStudent(information) ||
                information.userRoles[0] == "professional" ||
                information.userRoles[0].uppercase() == "OTHER"
        -> true
        else -> false
    }
}
}
