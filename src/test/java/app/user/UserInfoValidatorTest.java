/*
 * Checks UserInfoValidator's two rules for a profile, a full name and a valid first role, and
 * UserRoleChecker.isStudent on empty and null input. The users are built by a helper from two
 * names and a role list.
 */
package app.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.user.roles.UserRoleChecker;
import com.garvirio.core.entities.UserInformation;
import java.util.Arrays;
import org.junit.Test;

public class UserInfoValidatorTest {

    /**
     * The varargs become the role list, so a call with no roles gives an empty list, not null.
     */
    private static UserInformation user(String givenName, String familyName, String... roles) {
        UserInformation user = new UserInformation();
        user.setGivenName(givenName);
        user.setFamilyName(familyName);
        user.setUserRoles(Arrays.asList(roles));
        return user;
    }

    @Test
    public void fullNameNeedsBothNamesNonEmpty() {
        assertTrue(UserInfoValidator.hasFullName(user("Ana", "Berg")));
        // An empty family name fails just as a null given name does, and a null user gives false
        // instead of throwing.
        assertFalse(UserInfoValidator.hasFullName(user("Ana", "")));
        assertFalse(UserInfoValidator.hasFullName(user(null, "Berg")));
        assertFalse(UserInfoValidator.hasFullName(null));
    }

    /** Only the first role counts: "student" and "professional" exactly, "other" in any case. */
    @Test
    public void validRoleIsDecidedByTheFirstRole() {
        assertTrue(UserInfoValidator.hasValidRole(user(null, null, "student")));
        assertTrue(UserInfoValidator.hasValidRole(user(null, null, "professional")));
        assertTrue(UserInfoValidator.hasValidRole(user(null, null, "oThEr")));
        assertFalse(UserInfoValidator.hasValidRole(user(null, null, "Student")));
        assertFalse(UserInfoValidator.hasValidRole(user(null, null, "Professional")));
        // A valid role in second place does not count, whether the first role is unknown or empty.
        assertFalse(UserInfoValidator.hasValidRole(user(null, null, "nurse", "student")));
        assertFalse(UserInfoValidator.hasValidRole(user(null, null, "", "student")));
        // An empty role list and a user with no roles set both give false.
        assertFalse(UserInfoValidator.hasValidRole(user(null, null)));
        assertFalse(UserInfoValidator.hasValidRole(new UserInformation()));
        assertFalse(UserRoleChecker.INSTANCE.isStudent(user(null, null)));
        assertFalse(UserRoleChecker.INSTANCE.isStudent(null));
    }
}
