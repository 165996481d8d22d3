/*
 * Drives the share-to-cloud flow end to end under Robolectric for OneDrive and Google Drive. Each
 * test signs into the app and saves two one-page documents. It declines the service's sign-in
 * once, then signs in with a service account, makes and opens a folder in the picker and chooses
 * upload. shareBoth takes the home list's selection through the format sheet and the cloud target
 * row to build the picker activity, and openFirst lays out the folder list so its first row
 * exists. Queued work is recorded before the upload tap and handed to runQueued, and the results
 * are read back from OneDriveStandIn and GoogleDriveStandIn.
 */
package com.zoho.android.documentscanner.jobs

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.onedrive.OneDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.receiver.work_manager.CloudWorkManager
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.share.MultipleDocumentShareSheet
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standins.GoogleDriveStandIn
import standins.OneDriveStandIn

// Job: signed in, two documents selected in the home list -> Share -> the cloud targets, side by
// side -> OneDrive / Google Drive -> the service's sign-in, refused: the picker closes and nothing
// is connected; again, signed in with an account of the user's -> a folder made in the picker and
// opened -> Upload -> the queued upload -> both documents arrive in that folder (the service's
// stand-in), as that account's.
@RunWith(RobolectricTestRunner::class)
class PersonalCloudUploadJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Running both before and after each test means a test neither starts with nor leaves behind a
     * signed-in user or database rows from another test.
     */
    @Before
    @After
    fun signedOut() {
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
    }

    @Test
    fun twoDocumentsUploadedToOneDriveArriveInTheFolderPicked() {
        // The app sign-in is separate from the service account set below, and only the service
        // account is used to filter uploaded items by owner.
        val home = signInFromTheLauncher("lena.berg@example.com")
        val invoice = savedDocument(app, "Invoice", 1)
        val receipt = savedDocument(app, "Receipt", 1)
        val account = "lena.berg@outlook.example"

        // Refused: Cancel on OneDrive's sign-in closes the picker; nothing is kept, so it asks again.
        val refused = shareBoth(home, invoice, receipt, app.getString(R.string.oneDrive), OneDriveServiceActivityCloud::class.java)
        // The negative button cancels, and the picker must then finish with no OneDrive account
        // kept; the second shareBoth shows this by raising the sign-in dialog again.
        signInDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // takeIf turns false into null, so waitFor keeps polling until isFinishing turns true; the
        // same pattern recurs in the waits below.
        waitFor("the picker closed") { refused.isFinishing.takeIf { it } }

        val picker = shareBoth(home, invoice, receipt, app.getString(R.string.oneDrive), OneDriveServiceActivityCloud::class.java)
        // The dialog's shadow view is the account field itself, and the text typed into it becomes
        // the owner that later checks filter on.
        val signIn = signInDialog()
        (shadowOf(signIn).view as EditText).setText(account)
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-in counts as done once the dialog stops showing, and the folder list is looked up
        // only after that.
        waitFor("signed in to OneDrive") { signIn.isShowing.takeIf { !it } }
        val folders = picker.findViewById<RecyclerView>(R.id.file_recycler)

        // OneDrive's picker uses the ocr_create_folder menu id for a new folder, while the Google
        // Drive test uses create_folder.
        shadowOf(picker).clickMenuItem(R.id.ocr_create_folder)
        picker.createFolderBinding.inputTextName.setText("Scans")
        picker.createFolderBinding.createFolder.performClick()
        // singleOrNull needs exactly one folder owned by the account, so none or two keep waitFor
        // polling.
        val scans = waitFor("the folder made") { OneDriveStandIn.items.values.singleOrNull { it.owner == account && it.isFolder } }
        assertEquals("Scans", scans.name)
        // A count of one means the new folder is listed and nothing else sits in the account's
        // root.
        waitFor("the folder listed") { folders.adapter!!.itemCount.takeIf { it == 1 } }
        openFirst(folders, R.id.navigate_folder)
        // The folder counts as opened when the top of parentStack is the new folder's id and the
        // empty-folder view is visible, since the folder holds nothing yet.
        waitFor("the folder opened") { picker.viewBinding.emptyFolder.takeIf { picker.parentStack.peek().folderID == scans.id && it.visibility == View.VISIBLE } }

        // The work queued before the tap is recorded so that runQueued is given it alongside
        // CloudWorkManager after the upload is chosen.
        val before = queuedWork(app)
        shadowOf(picker).clickMenuItem(R.id.action_choose)
        // Choosing finishes the picker at once, and no file reaches OneDrive until the queued work
        // is run.
        assertTrue(picker.isFinishing)
        runQueued(app, CloudWorkManager::class.java, before)
        val uploaded = waitFor("both documents in OneDrive") {
            OneDriveStandIn.items.values.filter { it.owner == account && !it.isFolder }.takeIf { it.size == 2 }
        }
        // Every file must sit in the new folder and hold more than 100 bytes, so an empty upload
        // fails.
        assertTrue(uploaded.all { it.parent == scans.id && it.bytes.size > 100 })
        // Names are cut at the first underscore and then the first dot, so for example
        // Invoice_1.jpg becomes Invoice before the sorted comparison.
        assertEquals(listOf("Invoice", "Receipt"), uploaded.map { it.name.substringBefore('_').substringBefore('.') }.sorted())
    }

    @Test
    fun twoDocumentsUploadedToGoogleDriveArriveInTheFolderPicked() {
        val home = signInFromTheLauncher("omar.haddad@example.com")
        val invoice = savedDocument(app, "Invoice", 1)
        val receipt = savedDocument(app, "Receipt", 1)
        val account = "omar.haddad@gmail.example"

        // Refused: back on Play services' sign-in screen closes the picker, no account connected.
        val refused = shareBoth(home, invoice, receipt, app.getString(R.string.gdrive), GoogleDriveActivity::class.java)
        // The picker starts SignInHubActivity for a result, and the test builds that screen from
        // the captured intent and acts on it itself.
        val refusal = startedForResult(refused, SignInHubActivity::class.java)
        val declined = Robolectric.buildActivity(SignInHubActivity::class.java, refusal.intent).setup().get()
        @Suppress("DEPRECATION")
        declined.onBackPressed()
        // The declined screen's result code and intent are handed back to the picker as its
        // activity result.
        shadowOf(refused).receiveResult(refusal.intent, shadowOf(declined).resultCode, shadowOf(declined).resultIntent)
        waitFor("the picker closed") { refused.isFinishing.takeIf { it } }
        // The stored Google Drive user stays null, so the refusal saved no account.
        assertNull(LocalPrefs(app).getGDriveUser(true))

        // The run plays the sign-in screen: the account's e-mail, Next; its answer goes back to the picker.
        val picker = shareBoth(home, invoice, receipt, app.getString(R.string.gdrive), GoogleDriveActivity::class.java)
        val request = startedForResult(picker, SignInHubActivity::class.java)
        val screen = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        screen.email.setText(account)
        screen.next.performClick()
        shadowOf(picker).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val folders = picker.findViewById<RecyclerView>(R.id.file_recycler)
        // Sign-in is complete when LocalPrefs reports the typed account as the Google Drive user.
        waitFor("signed in to Google Drive") { LocalPrefs(app).getGDriveUser(true)?.takeIf { it == account } }

        shadowOf(picker).clickMenuItem(R.id.create_folder)
        picker.createFolderBinding.inputTextName.setText("Receipts")
        picker.createFolderBinding.createFolder.performClick()
        // Folders are told apart from files by the Google Drive folder MIME type, and exactly one
        // must belong to the account.
        val folder = waitFor("the folder made") { GoogleDriveStandIn.files.values.singleOrNull { it.owner == account && it.mimeType == "application/vnd.google-apps.folder" } }
        waitFor("the folder listed") { folders.adapter!!.itemCount.takeIf { it == 1 } }
        openFirst(folders, R.id.navigate_folder)
        // Here the opened folder is recognized by its empty list and the visible empty-folder view
        // rather than by a folder id.
        waitFor("the folder opened") { picker.getBinding().emptyFolder.takeIf { it.visibility == View.VISIBLE && folders.adapter!!.itemCount == 0 } }

        val before = queuedWork(app)
        shadowOf(picker).clickMenuItem(R.id.upload)
        assertTrue(picker.isFinishing)
        runQueued(app, CloudWorkManager::class.java, before)
        val uploaded = waitFor("both documents in Google Drive") {
            // A file counts only when its parents list is exactly the new folder's id.
            GoogleDriveStandIn.files.values.filter { it.owner == account && it.parents == listOf(folder.id) }.takeIf { it.size == 2 }
        }
        assertTrue(uploaded.all { it.bytes.size > 100 })
        assertEquals(listOf("Invoice", "Receipt"), uploaded.map { it.name.substringBefore('_').substringBefore('.') }.sorted())
    }

    // The two documents selected -> Share -> JPG, medium -> Share -> the cloud target named: the picker it opens.
    private fun <T : CloudBaseServiceActivity> shareBoth(home: FragmentActivity, first: Document, second: Document, target: String, screen: Class<T>): T {
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // This waits until the home list holds at least two rows before any are selected.
        homeItems(list, "both documents") { rows -> rows.size >= 2 }
        select(list, first, second)
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)
        // as? yields null until a FileQualityShareSheet with a view is attached under that tag,
        // which keeps waitFor polling.
        val formats = waitFor("the format sheet") { (home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet)?.view }
        formats.findViewById<View>(R.id.jpg_lyt_format).performClick()
        formats.findViewById<View>(R.id.medium_lyt_format).performClick()
        formats.findViewById<View>(R.id.quality_Share_btn).performClick()
        tapTarget(multiShareTargets(home), target)
        // Tapping the target starts the screen's activity from home, and the picker is built and
        // set up from that intent.
        return Robolectric.buildActivity(screen, started(home, screen)).setup().get()
    }

    /**
     * A detached RecyclerView has no child rows until it is measured and laid out, so it is forced
     * to 1080 by 1920; row is the id of the view tapped inside the first row.
     */
    private fun openFirst(folders: RecyclerView, row: Int) {
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        folders.layout(0, 0, 1080, 1920)
        folders.getChildAt(0).findViewById<View>(row).performClick()
    }

    // OneDrive's sign-in over the picker (the progress dialog behind it is passed over).
    private fun signInDialog(): AlertDialog = waitFor("OneDrive's sign-in") {
        // The newest showing AlertDialog is taken, and because ProgressDialog is itself an
        // AlertDialog it has to be excluded explicitly.
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it !is ProgressDialog }
    }
}

// The home list's share sheet, once the selected documents' files are ready: its cloud targets as
// a phone lays them out, side by side in one row.
fun multiShareTargets(home: FragmentActivity): RecyclerView {
    // The sheet counts as ready once its cloud list's adapter has more than three targets.
    val targets = waitFor("the cloud targets") {
        home.supportFragmentManager.fragments.filterIsInstance<MultipleDocumentShareSheet>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.cloud_share_list)?.takeIf { (it.adapter?.itemCount ?: 0) > 3 }
    }
    // A 1080 by 400 pixel box stands for a phone-width row.
    targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
    targets.layout(0, 0, 1080, 400)
    val shown = (0 until targets.childCount).map { targets.getChildAt(it) }
    assertTrue("${shown.size} targets shown", shown.size > 3)
    // Sorted distinct left edges must equal the child order, so the children run strictly left to
    // right with no two in one column.
    assertEquals(shown.map { it.left }.sorted().distinct(), shown.map { it.left })
    // The first four targets share the first one's top and end within the list's width, so they
    // form one unclipped row.
    assertTrue(shown.take(4).all { it.top == shown[0].top && it.right <= targets.width })
    return targets
}

/**
 * This taps the first laid-out target whose share_name text equals name, and first throws if no
 * laid-out child matches.
 */
fun tapTarget(targets: RecyclerView, name: String) =
    (0 until targets.childCount).map { targets.getChildAt(it) }.first { it.findViewById<TextView>(R.id.share_name).text == name }.performClick()
