package com.zoho.android.documentscanner.compose.views.settings

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.oauth.DbxCredential
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.dropbox.DropBoxServiceActivityCloud
import com.zoho.android.documentscanner.activities.deviceOnline
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standins.StandIns
import java.time.Duration
import kotlin.concurrent.thread
import kotlin.coroutines.ContinuationInterceptor

// Cloud account management: settings -> Cloud services lists the connected clouds from the app's
// stored accounts; a connected one is disconnected from its row's menu. OneDrive is connected there.
@RunWith(RobolectricTestRunner::class)
class CloudServiceViewTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = LocalPrefs(context)

    @Before
    fun pastOnboarding() {
        // The database instance (a static) outlives earlier tests of this JVM.
        thread { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }.join()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        prefs.setGDriveUser(null)
        prefs.setZohoAccountUser(null)
        prefs.setZohoZillumUser(false)
        startProviders()
    }

    @After
    fun framesRunAgain() = ShadowChoreographer.setPaused(false)

    @Test
    fun aConnectedGoogleDriveIsListedAndDisconnectedFromItsMenu() {
        prefs.setGDriveUser("someone@example.com")
        UserPreferences(context).saveBoolean("driveBackupEnabled", true)
        openCloudServices()

        val drive = row(context.getString(R.string.gdrive))
        assertTrue(texts(drive).toString(), texts(drive).contains("som****@example.com"))
        // Connected clouds come first.
        assertEquals(context.getString(R.string.gdrive), rowTitles().first())

        // The row's menu, then its one item: log out.
        click(nodes(drive).drop(1).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        val logOut = context.getString(R.string.settings_logout)
        waitFor { composeRoots().any { root -> texts(root.semanticsOwner.unmergedRootSemanticsNode).contains(logOut) } }
        click(clickableWith(logOut))

        assertNull(prefs.getGDriveUser(true))
        assertFalse(UserPreferences(context).isDriveBackupEnabled)
        waitFor { !texts(row(context.getString(R.string.gdrive))).contains("som****@example.com") }
        assertTrue(rowTitles().toString(), rowTitles().indexOf(context.getString(R.string.gdrive)) > 0)

        // Tapping it again now hands off to Google's sign-in.
        click(row(context.getString(R.string.gdrive)))
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
            shadowOf(settings).nextStartedActivityForResult.intent.component?.className)
    }

    // Dropbox connected before the app was restarted (its stored sign-in, no client built since):
    // log out from its row clears the account without a crash, and connecting again opens
    // Dropbox's sign-in.
    @Test
    fun aDropboxConnectedBeforeARestartIsLoggedOutAndConnectsAgain() {
        prefs.setDropBoxUser("patricia@example.com")
        prefs.setDropBoxCreds(DbxCredential("sl.access", null, null, null, null))
        openCloudServices()

        logOut(context.getString(R.string.dropBox))

        waitFor { prefs.getDropBoxUser(true) == null }
        assertNull(prefs.getDropBoxCreds())
        waitFor { !texts(row(context.getString(R.string.dropBox))).contains("pat****@example.com") }
        click(row(context.getString(R.string.dropBox)))
        assertEquals(AuthActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    // Dropbox opened in this run (the picker of a share builds its client; the account lookup fails
    // here, with no Dropbox to ask, and the picker closes), then logged out from its row.
    @Test
    fun aDropboxWhoseLookupFailsClosesItsPickerAndIsLoggedOut() {
        prefs.setDropBoxUser("patricia@example.com")
        prefs.setDropBoxCreds(DbxCredential("sl.access", null, null, null, null))
        val picker = Robolectric.buildActivity(DropBoxServiceActivityCloud::class.java, Intent(context, DropBoxServiceActivityCloud::class.java)).setup().get()
        waitFor { picker.isFinishing }
        assertEquals("patricia@example.com", prefs.getDropBoxUser(true))
        openCloudServices()

        logOut(context.getString(R.string.dropBox))

        waitFor { prefs.getDropBoxUser(true) == null }
        assertNull(prefs.getDropBoxCreds())
    }

    // OneDrive connected from its row (its sign-in takes the account's e-mail; the stand-in's drive
    // answers its owner): the row shows the account and a menu, in a Settings opened again too; log
    // out there leaves it unconnected, and a tap asks for the sign-in again.
    @Test
    fun oneDriveConnectedFromItsRowShowsTheAccountUntilLoggedOut() {
        StandIns.start()
        deviceOnline()
        val oneDrive = context.getString(R.string.oneDrive)
        openCloudServices()
        click(row(oneDrive))
        waitFor { oneDriveSignIn() != null }
        val signIn = oneDriveSignIn()!!
        (shadowOf(signIn).view as EditText).setText("lena.berg@outlook.example")
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { texts(row(oneDrive)) == listOf(oneDrive, "lena*****@outlook.example") }
        assertEquals(2, nodes(row(oneDrive)).count { it.config.getOrNull(SemanticsActions.OnClick) != null })

        openCloudServices()
        assertEquals(listOf(oneDrive, "lena*****@outlook.example"), texts(row(oneDrive)))
        logOut(oneDrive)
        waitFor { texts(row(oneDrive)) == listOf(oneDrive) }
        assertNull(prefs.getOneDriveUser(true))
        click(row(oneDrive))
        waitFor { oneDriveSignIn() != null }
    }

    // OneDrive's sign-in, once shown (the progress dialog behind it passed over).
    private fun oneDriveSignIn(): AlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it !is ProgressDialog }

    // The connected row's menu, then its one item: log out.
    private fun logOut(title: String) {
        click(nodes(row(title)).drop(1).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        val logOut = context.getString(R.string.settings_logout)
        waitFor { composeRoots().any { root -> texts(root.semanticsOwner.unmergedRootSemanticsNode).contains(logOut) } }
        click(clickableWith(logOut))
    }

    // The Zoho clouds sign in with the app's own Zoho account: listed as connected, with neither
    // the account nor a log-out menu on their rows (logging out there would end the app's sign-in).
    @Test
    fun theZohoCloudsOfTheSignedInAccountOfferNoLogOut() {
        prefs.setZohoAccountUser("owner@example.com")
        openCloudServices()

        for (name in listOf(R.string.zohoWorkDrive, R.string.insert_into_notebook, R.string.zohoExpense)) {
            val zoho = row(context.getString(name))
            assertEquals(listOf(context.getString(name)), texts(zoho))
            assertEquals(1, nodes(zoho).count { it.config.getOrNull(SemanticsActions.OnClick) != null })
        }
        assertEquals(3, rowTitles().indexOf(context.getString(R.string.gdrive)))
    }

    private lateinit var settings: SettingsActivityV2

    // As the home screen opens settings, then its Cloud services row.
    private fun openCloudServices() {
        ShadowChoreographer.setPaused(true)
        settings = Robolectric.buildActivity(SettingsActivityV2::class.java, Intent(context, SettingsActivityV2::class.java)).setup().get()
        waitFor { composeRoots().any { root -> texts(root.semanticsOwner.unmergedRootSemanticsNode).contains(context.getString(R.string.label_settings_title_cloud)) } }
        click(clickableWith(context.getString(R.string.label_settings_title_cloud)))
        waitFor { rowTitles().contains(context.getString(R.string.zohoExpense)) }
    }

    // The cloud rows: the clickable nodes that hold the list's icon.
    private fun rows(): List<SemanticsNode> = nodes(root().semanticsOwner.unmergedRootSemanticsNode)
        .filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && nodes(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("CloudIcon") == true } }
        .toList()

    private fun rowTitles(): List<String> = rows().map { texts(it).first() }

    private fun row(title: String): SemanticsNode = rows().first { texts(it).first() == title }

    private fun clickableWith(text: String): SemanticsNode = composeRoots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).contains(text) }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    // Runs what the main thread has due and one frame of every composition, then lays them out.
    // Frames run only here (the choreographer is paused): an open menu asks for a frame after
    // every frame.
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        (callback as Runnable).run()
        (callback as Choreographer.FrameCallback).doFrame(SystemClock.uptimeMillis() * 1_000_000)
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    // The list is read and the accounts are signed out off the main thread.
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            settle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: " + composeRoots().toList().map { texts(it.semanticsOwner.unmergedRootSemanticsNode) })
    }

    private fun texts(node: SemanticsNode): List<String> = nodes(node).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.asSequence()
    }.toList()

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

    private fun root(): ViewRootForTest = findAll(settings.window.decorView).filterIsInstance<ViewRootForTest>().single()

    // The screen's own window and the popups (menus) open over it.
    private fun composeRoots(): Sequence<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList().asSequence().flatMap { findAll(it).filterIsInstance<ViewRootForTest>() }
    }

    private fun findAll(view: View): Sequence<View> =
        sequenceOf(view) + if (view is ViewGroup) (0 until view.childCount).asSequence().flatMap { findAll(view.getChildAt(it)) } else emptySequence()
}
