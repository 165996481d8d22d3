package com.zoho.apptics.crash

import androidx.compose.runtime.mutableStateOf
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.compose.views.settings.PrivacyToggleListener
import com.zoho.android.documentscanner.jobs.waitFor
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// The crash tracker the start registers: an uncaught exception in the app is stored in the
// analytics database with its stack trace, for the next sync.
@RunWith(RobolectricTestRunner::class)
class CrashRecordTest {

    @Test
    fun anUncaughtExceptionIsStoredAsACrash() {
        startProviders()
        Robolectric.buildActivity(DocumentListActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The privacy screen's crash-report switch, turned on.
        PrivacyToggleListener(UserPreferences(RuntimeEnvironment.getApplication()), mutableStateOf(false), 0).invoke(true)

        val worker = Thread { throw IllegalStateException("page could not be saved") }
        worker.start()
        worker.join()

        // The handler stores the crash on a coroutine of its own. More than one row when an earlier
        // test of this JVM started the app too: each start adds its crash callback to the one
        // process-wide handler. Work an earlier test left running may crash too, so this crash is
        // looked for among the stored rows.
        waitFor("the stored crash") {
            runBlocking { AppticsCoreGraph.appticsDB.getInstance().crashDao().getCrashesWithRowIds((1..500).toList()) }
                .firstOrNull { it.crashJson.contains("page could not be saved") }
        }
    }
}
