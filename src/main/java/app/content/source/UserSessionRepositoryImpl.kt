/*
 * Implements UserProfileStore by forwarding session and user calls to Dependencies.userDatabase.
 * No state is kept here, and each getter calls getUser() again rather than caching the user. The
 * read-only accessors turn stored fields into plain strings: they unwrap country and subject-area
 * text and take the first entry of list fields. Every accessor gives null when no user is stored.
 */
package app.content.source

import androidx.lifecycle.LiveData

import app.ports.Dependencies

import com.garvirio.core.entities.UserInformation

class UserSessionRepositoryImpl : UserProfileStore {
    override fun startSession() {
        Dependencies.userDatabase.startSession()
    }

    override fun endSession() {
        Dependencies.userDatabase.endSession()
    }

    override fun getUser(): UserInformation? {
        return Dependencies.userDatabase.getUser()
    }

    override fun observeUser(): LiveData<UserInformation> {
        return Dependencies.userDatabase.observeUser()
    }

    override fun saveUser(userInformation: UserInformation) {
        Dependencies.userDatabase.saveUser(userInformation)
    }

    override fun updateUser(userInformation: UserInformation) {
        Dependencies.userDatabase.updateUser(userInformation)
    }
    // Strips a "{country=...}" wrapper from the stored country value.
    override fun getCountry(): String? {
        val result = Dependencies.userDatabase.getUser()
            ?.address
            ?.country
        // Values of nine characters or fewer are returned unchanged, even "{country}"; for
        // example, "{country=France}" has 16 characters and goes on to be trimmed.
        return if (!result.isNullOrEmpty() && result.length > 9) {
            val startsWithPrefix = result.substring(startIndex = 0, endIndex = 9) == "{country="
            val normalized = if (startsWithPrefix) {
                // Continuing the example, "{country=France}" becomes "France}", and "{country=}"
                // becomes "}".
                result.substring(startIndex = 9, endIndex = result.length)
            } else {
                result
            }

            // The trailing brace is removed even when the prefix was absent, so "Netherlands}"
            // becomes "Netherlands", "France}" becomes "France", and "}" becomes "".
            if (normalized[normalized.length - 1] == '}') {
                normalized.substring(0, normalized.length - 1)
            } else {
                normalized
            }
        } else {
            result
        }
    }


    // Strips surrounding square brackets from the stored subject areas.
    override fun getSubjectAreas(): String? {
        val result = Dependencies.userDatabase.getUser()
            ?.subjectAreas

        // Null or empty values skip trimming and come back as they are.
        return if (!result.isNullOrEmpty()) {
            val startsWithBracket = result[0] == '['

            val normalized = if (startsWithBracket) {
                result.substring(startIndex = 1)
            } else {
                result
            }

            // For example, "[Biology, Chemistry]" becomes "Biology, Chemistry", and "[]" becomes
            // "".
            if (normalized[normalized.length - 1] == ']') {
                normalized.substring(0, normalized.length - 1)
            } else {
                normalized
            }
        } else {
            result
        }
    }

    /**
     * Only the first organisation name is returned; any later entries in the list are ignored.
     */
    override fun getOrganisationNames(): String? {
        return Dependencies.userDatabase.getUser()
            ?.organisationNames
            ?.get(0)
    }

    override fun setEmail(email: String) {
        Dependencies.userDatabase.setPreference(email, false)
    }

    override fun getYearOfStudy(): String? {
        return Dependencies.userDatabase.getUser()
            ?.yearOfStudy
            ?.get(0)
    }


    /**
     * Returns the stored user's id field as the Auth0 id.
     */
    override fun getAuth0Id(): String? {
        return Dependencies.userDatabase.getUser()?.id
    }

    override fun getUserRoles(): String? {
        return Dependencies.userDatabase.getUser()
            ?.userRoles
            ?.get(0)
    }

    override fun clearSession() {
        Dependencies.userDatabase.resetSession()
    }

    override fun setCountry(id: String) {
        Dependencies.userDatabase.setFlag(id, true)
    }
}
