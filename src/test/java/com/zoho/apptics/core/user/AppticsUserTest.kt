package com.zoho.apptics.core.user

import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppticsUserTest {

    // Switching back to a stored user makes it the current user in the database, which is what
    // the user manager's init reads on the next start.
    @Test
    fun switchingBackToAStoredUserKeepsItCurrentAfterARestart() {
        startProviders()
        runBlocking {
            AppticsUser.setUser("first", AppticsUser.AppticsUserProperty())
            AppticsUser.setUser("second", AppticsUser.AppticsUserProperty())
            AppticsUser.setUser("first", AppticsUser.AppticsUserProperty())
            assertEquals("first", AppticsCoreGraph.appticsDB.getInstance().userDao().getCurrentUser()?.userId)
        }
    }
}
