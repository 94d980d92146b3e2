package app.user.roles

import com.garvirio.core.entities.UserInformation

import k.i0.r

object UserRoleChecker {
    /**
     * Checks whether the given user information has the 'student' role.
     * Returns false if no user information is given.
     */
    fun isStudent(userInformation: UserInformation?): Boolean {
        // A null user gives false without calling r.K.
        return userInformation != null && r.K(userInformation.userRoles) == "student"
    }
}
