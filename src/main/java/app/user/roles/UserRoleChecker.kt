package app.user.roles

import com.garvirio.core.entities.UserInformation

object UserRoleChecker {
    /**
     * Checks whether the given user information has the 'student' role.
     * Returns false if no user information is given.
     */
    fun isStudent(userInformation: UserInformation?): Boolean {
        // A null user gives false without reading the roles.
        return userInformation != null && userInformation.userRoles.firstOrNull() == "student"
    }
}
