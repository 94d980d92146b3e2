/*
 * Checks how the user DAO maps the integer flag columns of user_info to the entity's nullable
 * Booleans, using an in-memory Room database.
 */
package com.garvirio.user_database

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserInfoDaoImplTest {

    /** Any non-zero flag reads as true, NULL stays null; marketing_opt_in is never null. */
    @Test
    fun flagColumnsMapToNullableBooleans() {
        // Under Robolectric the test thread is the main thread, so main-thread queries must be
        // allowed for the DAO call.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDataBase::class.java)
            .allowMainThreadQueries().build()
        // Raw SQL lets values other than 0 and 1, such as 2 and 5, reach the columns. The column
        // behind termsConditionsAccepted is left out of the insert and stays NULL.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO user_info (email, is_connected, is_data_capture_answered, email_verified, marketing_opt_in) " +
                "VALUES ('ana@example.org', 1, 2, 0, 5)"
        )
        val user = database.getUserDao().user!!
        assertEquals(true, user.dataCaptureAnswered)
        assertEquals(false, user.emailVerified)
        assertNull(user.termsConditionsAccepted)
        assertEquals(true, user.marketingOptIn)
        database.close()
    }
}
