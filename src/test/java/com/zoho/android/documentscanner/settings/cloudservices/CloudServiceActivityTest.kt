/*
 * Opens the older settings screen, follows its Cloud services row into CloudServiceActivity, and
 * signs a backing-up Google Drive account out through the row's popup menu and a confirmation
 * dialog. Shared state is set up first and in order: the database is emptied, then preferences are
 * written, then startProviders runs, and only then are the activities built. The cloud list fills
 * off the main thread, so rowOf and waitFor poll the laid-out rows until the expected row appears
 * or changes. The last assertions check that the stored Drive user and the backup flag are
 * cleared.
 */
package com.zoho.android.documentscanner.settings.cloudservices

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SettingsActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

// Cloud account management from the older settings screen (the one the Wi-Fi share notification
// opens): its Cloud services row opens CloudServiceActivity; a Google Drive that backs up is
// disconnected from its row's menu after a confirmation.
@RunWith(RobolectricTestRunner::class)
class CloudServiceActivityTest {

    @Test
    fun theGoogleDriveThatBacksUpIsDisconnectedAfterAConfirmation() {
        val context = RuntimeEnvironment.getApplication()
        // The database instance (a static) outlives earlier tests of this JVM.
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        // One Drive address, no Zoho user and backup on is the state in which the Drive row shows
        // a user and sign-out asks for confirmation.
        val prefs = LocalPrefs(context)
        prefs.setZohoAccountUser(null)
        prefs.setZohoZillumUser(false)
        prefs.setGDriveUser("someone@example.com")
        UserPreferences(context).saveBoolean("driveBackupEnabled", true)
        startProviders()

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.cloud_services).performClick()
        // The row starts the screen for a result, so the intent is read from the result queue;
        // Robolectric does not launch it, so it is built by hand next.
        val opened = shadowOf(settings).nextStartedActivityForResult
        assertEquals(CloudServiceActivity::class.java.name, opened.intent.component?.className)
        val cloud = Robolectric.buildActivity(CloudServiceActivity::class.java, opened.intent).setup().get()
        val list = cloud.findViewById<RecyclerView>(R.id.file_recycler)

        val drive = waitFor("the Google Drive row") { rowOf(list, context.getString(R.string.gdrive)) }
        // The row masks the address: the first three characters and the domain stay visible.
        assertEquals("som****@example.com", drive.findViewById<TextView>(R.id.cloudUserName).text.toString())
        drive.findViewById<View>(R.id.cloudLogout).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is not drawn under Robolectric, so its click listener is called directly with
        // the first item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        ShadowLooper.idleMainLooper()
        // Backup is on: the sign-out is confirmed first.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // A hidden user name means the list was reloaded after the sign-out, which also gives the
        // preference writes time to finish.
        waitFor("the row signed out") {
            rowOf(list, context.getString(R.string.gdrive))?.takeIf { it.findViewById<View>(R.id.cloudUserName).visibility == View.GONE }
        }
        assertNull(prefs.getGDriveUser(true))
        assertFalse(UserPreferences(context).isDriveBackupEnabled)
    }

    /**
     * Only the rows currently attached to the RecyclerView are searched, and null is returned
     * until one with this heading exists, which lets waitFor keep polling.
     */
    private fun rowOf(list: RecyclerView, title: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { row -> row.findViewById<TextView>(R.id.cloudHeading)?.text?.toString() == title }

    // The list is read off the main thread and comes back on it.
    private fun <T> waitFor(what: String, get: () -> T?): T {
        // Each try advances the main looper by 50 ms and then sleeps 20 ms for the background
        // reader, so 200 tries give up after about 4 s of real sleep.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
