package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import com.google.gson.Gson
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.deviceOnline
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.notebook.NoteBookUIServiceActivity
import com.zoho.android.documentscanner.services.receiver.work_manager.CloudWorkManager
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseActivityCloud
import com.zoho.android.documentscanner.services.zsheet.ZohoSheetActivityCloud
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.notebook.sdk.NotebookAPIKit
import com.zoho.notebook.sdk.NotebookSDKListener
import com.zoho.notebook.sdk.StatusCode
import com.zoho.notebook.sdk.models.APINotebook
import android.net.ConnectivityManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standins.ExpenseStandIn
import standins.NotebookStandIn
import standins.SheetStandIn
import standins.WorkDriveStandIn

// Job: signed in, a document's share sheet -> WorkDrive -> the picker lists My Folders -> opened
// -> Upload -> the upload the picker queues -> the pages arrive in WorkDrive (its stand-in);
// another document's share sheet -> Notebook -> the user's notebooks -> one chosen -> OK -> the
// queued upload -> the pages arrive as note cards in that notebook (the notes stand-in), and
// -> Expense -> the account's organisation (a tap as the list is redrawn is let go) -> the page
// arrives as an expense (its stand-in); two tables -> Zoho Sheet -> workbooks with their cells
// (the Sheet stand-in).
@RunWith(RobolectricTestRunner::class)
class CloudUploadJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun signedOut() {
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
    }

    @Test
    fun twoDocumentsSharedToWorkDriveAndToNotebook() {
        val home = signInFromTheLauncher("rosa.diaz@example.com")
        val invoice = savedDocument(app, "Invoice", 2)
        val receipt = savedDocument(app, "Receipt", 1)

        // WorkDrive: the sheet's targets sit four across; the picker opens on the account's My Folders.
        val (editor, sheet) = openShareSheet(home, invoice)
        val targets = shareTargets(sheet)
        assertEquals((0 until 4).map { targets.getChildAt(it).left }.sorted(), (0 until 4).map { targets.getChildAt(it).left })
        assertTrue(targets.getChildAt(3).right <= targets.width)
        val picker = shareTo(editor, sheet, app.getString(R.string.zohoWorkDrive), ZoHoWorkDriveServiceActivityCloud::class.java)
        val folders = picker.findViewById<RecyclerView>(R.id.file_recycler)
        waitFor("My Folders listed") { folders.adapter!!.itemCount.takeIf { it == 1 } }
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        folders.layout(0, 0, 1080, 1920)
        folders.getChildAt(0).findViewById<View>(R.id.title_layout).performClick()
        waitFor("My Folders opened") { picker.mBinding.toolBar.menu.findItem(R.id.folder_upload)?.takeIf { it.isVisible } }
        // Empty: nothing but its folders is listed.
        assertEquals(0, folders.adapter!!.itemCount)

        // The mistake: Upload while offline is refused and nothing is queued; online again, it is.
        val before = queuedWork(app)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        shadowOf(picker).clickMenuItem(R.id.folder_upload)
        assertEquals(app.getString(R.string.uploading_error), ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)
        assertEquals(before, queuedWork(app))
        deviceOnline()
        shadowOf(picker).clickMenuItem(R.id.folder_upload)
        assertTrue(picker.isFinishing)
        runQueued(app, CloudWorkManager::class.java, before)
        val uploaded = waitFor("the pages in WorkDrive") {
            WorkDriveStandIn.items.values.filter { it.name.startsWith("Invoice_page") }.takeIf { it.size == 2 }
        }
        assertEquals(listOf("Invoice_page(1).jpg", "Invoice_page(2).jpg"), uploaded.map { it.name }.sorted())
        assertTrue(uploaded.all { it.owner == "rosa.diaz@example.com" && !it.isFolder && it.bytes.size > 100 })
        waitFor("the upload reported") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.upload_success) } }

        // Notebook: the user's notebook, made with the notes SDK as the notes app makes it.
        val kit = NotebookAPIKit.getInstance().apply { setUp(app, NotebookAPIKit.SDKParams()) }
        var notebook: APINotebook? = null
        kit.createNotebook("Receipts", object : NotebookSDKListener<APINotebook> {
            override fun onSuccess(response: APINotebook) { notebook = response }
            override fun onFailure(statusCode: StatusCode, message: String) = throw AssertionError(message)
        })
        waitFor("the user's notebook") { notebook }
        val (editor2, sheet2) = openShareSheet(home, receipt)
        val chooser = shareTo(editor2, sheet2, app.getString(R.string.insert_into_notebook), NoteBookUIServiceActivity::class.java)
        val receipts = clickables("Receipts").single()
        // OK waits for a notebook to be chosen.
        val ok = { clickables(app.getString(R.string.ok)).last() }
        assertTrue(ok().config.contains(SemanticsProperties.Disabled))
        click(receipts)
        waitFor("the notebook chosen") { ok().takeIf { !it.config.contains(SemanticsProperties.Disabled) } }
        val queued = queuedWork(app)
        click(ok())
        assertTrue(chooser.isFinishing)
        runQueued(app, CloudWorkManager::class.java, queued)
        val card = waitFor("the page in the notebook") { NotebookStandIn.cards.values.singleOrNull { it.notebook == notebook!!.notebook_id } }
        assertEquals("Receipt_page(1).jpg", card.name)
        assertEquals("note/image", card.noteType)
        assertTrue(card.bytes.size > 100)

        // The same receipt to Expense: the account's organisation, tapped, gets it as an expense.
        val (editor3, sheet3) = openShareSheet(home, receipt)
        val expense = shareTo(editor3, sheet3, app.getString(R.string.zohoExpense), ZohoExpenseActivityCloud::class.java)
        val organisations = expense.findViewById<RecyclerView>(R.id.file_recycler)
        waitFor("the organisation listed") { organisations.adapter!!.itemCount.takeIf { it == 1 } }
        organisations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        organisations.layout(0, 0, 1080, 1920)
        // A tap landing as the list is redrawn by a refresh, before it is laid out again, is let go.
        val stale = organisations.getChildAt(0).findViewById<View>(R.id.navigate_folder)
        organisations.adapter!!.notifyDataSetChanged()
        stale.performClick()
        assertFalse(expense.isFinishing)
        organisations.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        organisations.layout(0, 0, 1080, 1920)
        val beforeExpense = queuedWork(app)
        organisations.getChildAt(0).findViewById<View>(R.id.navigate_folder).performClick()
        assertTrue(expense.isFinishing)
        runQueued(app, CloudWorkManager::class.java, beforeExpense)
        val receipted = waitFor("the expense") { ExpenseStandIn.expenses.values.singleOrNull { it.fileName == "Receipt_page(1).jpg" } }
        assertTrue(receipted.bytes.size > 100)
    }

    // Two scanned tables selected in the home list -> Share -> Excel -> Share -> Zoho Sheet: the
    // upload the Sheet screen queues once signed in; run while the device is offline it says so (on
    // the main thread) and sends nothing; shared again online, each table arrives as a workbook
    // with its cells (an "&" as the table has it).
    @Test
    fun twoTablesSharedToSheetArriveAsWorkbooks() {
        val home = signInFromTheLauncher("sam.okoro@example.com")
        val stock = tableDocument(app, "Stock", "<table><tr><th>Item</th><th>Qty</th></tr><tr><td>Paper</td><td>4</td></tr></table>")
        val prices = tableDocument(app, "Prices", "<table><tr><td>Rye &amp; oats</td><td>2</td></tr><tr><td>Milk</td><td>1</td></tr></table>")
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "the two tables") { rows -> rows.count { it is FolderDocument.DocumentItem } == 2 }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        for (online in listOf(false, true)) {
            select(list, stock, prices)
            shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)
            val formats = waitFor("the format sheet") { (home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet)?.view }
            formats.findViewById<View>(R.id.jpg_lyt_format).performClick()
            formats.findViewById<View>(R.id.quality_Share_btn).performClick()
            val before = queuedWork(app)
            tapTarget(multiShareTargets(home), app.getString(R.string.zohoSheet))
            val screen = Robolectric.buildActivity(ZohoSheetActivityCloud::class.java, started(home, ZohoSheetActivityCloud::class.java)).setup().get()
            assertTrue(screen.isFinishing)
            if (!online) shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
            runQueued(app, CloudWorkManager::class.java, before)
            if (!online) {
                waitFor("offline said") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.network_error2) } }
                assertTrue(SheetStandIn.workbooks.values.none { it.owner == "sam.okoro@example.com" })
                deviceOnline()
            }
        }

        val workbooks = waitFor("the workbooks") { SheetStandIn.workbooks.values.filter { it.owner == "sam.okoro@example.com" }.takeIf { it.size == 2 } }
        assertEquals(listOf(listOf("Item", "Qty"), listOf("Paper", "4")), workbooks.single { it.name.startsWith("Stock") }.rows)
        assertEquals(listOf(listOf("Rye & oats", "2"), listOf("Milk", "1")), workbooks.single { it.name.startsWith("Prices") }.rows)
        waitFor("the upload reported") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.upload_success) } }
    }

    @Test
    fun anUploadWorkDriveRefusesIsReportedAsFailedAndTheListIsRemoved() {
        signInFromTheLauncher("ken.ito@example.com")
        val pdf = File(app.cacheDir, "Invoice.pdf").apply { writeText("%PDF-1.4 page") }
        val file = FileDetail().apply { fileType = "application/pdf"; filepath = pdf.path; fileName = "Invoice.pdf" }
        // The work a picker queues for a folder that isn't the account's.
        val listFile = StorageUtils(app).writeListToTempFile(arrayListOf(Gson().toJson(file)))
        val before = queuedWork(app)
        androidx.work.WorkManager.getInstance(app).enqueue(androidx.work.OneTimeWorkRequest.Builder(CloudWorkManager::class.java)
            .setInputData(Data.Builder().putInt(CloudWorkManager.WORK_APP_ID, 1001).putString(CloudWorkManager.WORK_PARENT_FOLDER_ID, "folder-4")
                .putString(CloudWorkManager.FILE_OBJ, listFile).build()).build())

        runQueued(app, CloudWorkManager::class.java, before)

        waitFor("the failure reported") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.upload_failed) } }
        assertTrue(WorkDriveStandIn.items.values.none { it.owner == "ken.ito@example.com" })
        assertFalse(File(listFile).exists())
    }
}
