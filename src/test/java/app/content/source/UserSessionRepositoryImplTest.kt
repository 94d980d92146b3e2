/*
 * Saves a user through the session repository, wired to real preference and user-database stores,
 * and checks what it reads back. The checks cover the full profile, the terms and data-capture
 * flags after the stores are set up again, an empty user after the session is cleared, and the
 * cleaned values given for analytics.
 */
package app.content.source

import app.ports.Dependencies
import app.preferences.PreferencesStore
import com.garvirio.core.entities.Address
import com.garvirio.core.entities.UserInformation
import com.garvirio.user_database.UserRepository
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSessionRepositoryImplTest {
    /**
     * The tests read through this repository, through the holder's sessionRepository and through a
     * fresh UserSessionRepositoryImpl, and all three see the same stored user.
     */
    private val repository = SessionRepositoryHolder.getSessionRepository()

    /** The stores dispatched as MedicalApplication.onCreate does. */
    @Before
    fun configure() {
        val context = RuntimeEnvironment.getApplication()
        Dependencies.configure {
            dispatcher.dispatch(PreferencesStore(context))
            dispatcher.dispatch(UserRepository(context, "medicalEngAppUserDB.db"))
        }
    }

    /**
     * The constructor sets the id, email, three booleans, the given name and the creation date.
     * Every remaining field is set afterwards, so each column has a known value to read back.
     */
    private fun user() = UserInformation("auth0|42", "ana@example.org", true, false, false, "Ana", Date(1700000000000)).apply {
        familyName = "Berg"
        name = "Ana Berg"
        userRoles = listOf("student", "other")
        organisationNames = listOf("Uni Wien")
        yearOfStudy = listOf("2")
        subjectAreas = "[Anatomie, Pflege]"
        // The raw "{country=AT}" text is stored as is; the country getter unwraps it later.
        address = Address("{country=AT}")
        optInAskMeLaterDate = "2026-01-01"
        marketingOptIn = true
    }

    /** Saved and then connected by id, as CongratulationFragment does after sign-in. */
    private fun signIn(user: UserInformation) {
        repository.saveUser(user)
        repository.setCountry(user.id)
    }

    @Test
    fun savedUserIsReadBackAsTheSignedInUser() {
        signIn(user())
        val read = SessionRepositoryHolder.sessionRepository.user!!
        // The profile comes back field for field, with the address and subject areas still in
        // their stored, wrapped form.
        assertEquals(listOf("auth0|42", "ana@example.org", "Ana", "Berg", "Ana Berg", "{country=AT}", "[Anatomie, Pflege]", "2026-01-01"),
            listOf(read.id, read.email, read.givenName, read.familyName, read.name, read.address.country, read.subjectAreas, read.optInAskMeLaterDate))
        assertEquals(listOf(listOf("student", "other"), listOf("Uni Wien"), listOf("2")), listOf(read.userRoles, read.organisationNames, read.yearOfStudy))
        // The creation date survives the round trip to the millisecond.
        assertEquals(Date(1700000000000), read.createdAt)
        assertTrue(read.emailVerified!! && read.marketingOptIn && read.connected)
    }

    @Test
    fun termsAndDataCaptureFlagsOutliveTheRepository() {
        signIn(user())
        repository.startSession()
        repository.endSession()
        // Calling configure again dispatches new stores, yet a fresh repository still reads both
        // flags as true, so they come from storage rather than from the old repository.
        configure()
        val read = UserSessionRepositoryImpl().user!!
        assertTrue(read.isTermsConditionsAccepted && read.isDataCaptureAnswered)
    }

    @Test
    fun clearingTheSessionLeavesNoSignedInUser() {
        signIn(user())
        repository.clearSession()
        assertNull(repository.user)
    }

    /** "{country=X}" and "[a, b]" lose their wrappers; list values give their first entry. */
    @Test
    fun profileValuesAreCleanedForAnalytics() {
        signIn(user())
        assertEquals(listOf("AT", "Anatomie, Pflege", "student", "Uni Wien", "2", "auth0|42"),
            listOf(repository.country, repository.subjectAreas, repository.userRoles, repository.organisationNames, repository.yearOfStudy, repository.auth0Id))
        signIn(user().apply { address = Address("AT}") })
        // With only the closing brace present the text is returned as is, so the country is
        // unwrapped only when it has the full "{country=...}" form.
        assertEquals("AT}", repository.country)
    }
}
