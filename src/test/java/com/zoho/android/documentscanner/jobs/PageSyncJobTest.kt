package com.zoho.android.documentscanner.jobs

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.ChooseFolderActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.adapters.ChooseFolderAdapter
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.CameraViewFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standins.ScannerBackendStandIn
import standins.StandIns
import java.util.concurrent.TimeUnit

// Job: a signed-in user's pages sync while the user works on them. Three documents of two pages
// each are scanned from the gallery, each opened on its Pages tab (whose page type and summary the
// backend is asked for while the pages upload), tagged and moved into a new folder: the backend gets
// each document and page once, with its images, tags and folder, and the app keeps every page's id;
// a page whose type is found after its upload is updated there. "Sync now" in the home screen's More menu brings another device's new documents
// (offline it only says so), with every page of them also when the network has just come back.
@RunWith(RobolectricTestRunner::class)
class PageSyncJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun signedOut() = IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()

    @Test
    fun documentsWorkedOnWhileTheyUploadReachTheBackendOnceEach() {
        val email = "three.bills@example.com"
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val home = signInFromTheLauncher(email)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val asked = StandIns.requests.size

        val scanned = (1..3).map { scan(home, list, "bill_$it", tag = "bill$it") }
        syncEnds()

        // Back home: all three moved into a new folder made in the chooser.
        list.refreshList()
        val items = homeItems(list, "the documents in the home list") { rows -> rows.count { it is FolderDocument.DocumentItem } == 3 }
        val positions = items.indices.filter { items[it] is FolderDocument.DocumentItem }
        list.onItemLongClick(items[positions[0]], positions[0])
        positions.drop(1).forEach { list.onFolderDocumentClick(items[it], it) }
        shadowOf(home).clickMenuItem(R.id.toolBarDocMove)
        val toChooser = shadowOf(home).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseFolderActivity::class.java, toChooser.intent).setup().get()
        shadowOf(chooser).clickMenuItem(R.id.choose_folder_add_folder)
        val folderList = chooser.findViewById<RecyclerView>(R.id.folderListView)
        val row = waitFor("the new folder's row") { folderList.findViewHolderForAdapterPosition(0) as? ChooseFolderAdapter.ChooseFolderHolder }
        syncEnds() // the user takes a moment to name it
        row.et_folder_title.setText("Bills")
        row.et_folder_title.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the folder named") { background { FolderHelper.searchFoldersByName("Bills") }?.singleOrNull() }
        row.itemView.performClick()
        waitFor("the chooser's result") { chooser.isFinishing.takeIf { it } }
        shadowOf(home).receiveResult(toChooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        // The backend holds the three documents in the folder, each with its two pages (both images)
        // and its tag, each posted once; the app keeps every page's id.
        val account = runCatching { waitFor("the backend's copy") {
            ScannerBackendStandIn.account(email)?.takeIf { a ->
                synchronized(a) {
                    a.documents.size == 3 && a.pages.size == 6 && a.images.size == 6 && a.images.values.all { it.size == 2 } &&
                        a.tags.size == 3 && a.tagged.values.count { it.isNotEmpty() } == 3 && a.folders.size == 1 &&
                        a.documents.values.all { it.getString("parent_id") == a.folders.values.single().getString("folder_id") }
                }
            }
        } }.getOrElse {
            throw AssertionError(ScannerBackendStandIn.account(email)?.let { a -> synchronized(a) {
                listOf(a.documents.values.map { it.optString("parent_id") }, a.pages.size, a.images.values.map { it.keys }, a.tagged, a.folders.keys,
                    background { DocScannerDatabase.getOrCreateInstance()!!.getSyncDao().getAllWaiting() }.map { it.syncModel + it.status }).toString()
            } } + StandIns.requests.drop(asked), it)
        }
        syncEnds()
        val calls = StandIns.requests.drop(asked)
        assertEquals(calls.toString(), 3, calls.count { Regex("POST [^/]+/api/v1/document").matches(it) })
        assertEquals(calls.toString(), 6, calls.count { Regex("POST [^/]+/api/v1/document/\\d+/page").matches(it) })
        synchronized(account) { assertEquals(setOf("bill1", "bill2", "bill3"), account.tags.values.map { it.getString("name") }.toSet()) }
        val pages = scanned.flatMap { (documentId, _) -> background { PageHelper.getPagesByFolderId(documentId) }!! }
        assertEquals(6, pages.size)
        assertEquals(synchronized(account) { account.pages.keys.toSet() }, pages.map { it.remotePageFileId }.toSet())

        // The last document's second page, shown now (long after its upload), has its type found:
        // the backend's page is updated.
        val second = pages.filter { it.documentId == scanned.last().first }.maxBy { it.orderIndex }.remotePageFileId!!
        fun updates() = synchronized(account) { account.events.count { it.getString("resource_type") == "PAGE" && it.getString("operation_name") == "UPDATE" && it.getString("resource_id") == second } }
        assertEquals(0, updates())
        shownFragments(scanned.last().second).filterIsInstance<PageEditFragment>().single().mBinding.documentPager.setCurrentItem(1, false)
        waitFor("the page's type") { background { PageHelper.getPagesByFolderId(scanned.last().first) }!!.single { it.remotePageFileId == second }.takeIf { it.ocrPageType != "null" } }
        waitFor("the page's update on the backend") { updates().takeIf { it > 0 } }
        assertTrue(StandIns.requests.any { it.startsWith("PUT ") && it.endsWith("/page/$second") })
        syncEnds()
        assertEquals(second, background { PageHelper.getPagesByFolderId(scanned.last().first) }!!.maxBy { it.orderIndex }.remotePageFileId)
    }

    @Test
    fun syncNowBringsAnotherDevicesNewDocuments() {
        val email = "two.devices@example.com"
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val home = signInFromTheLauncher(email)
        syncEnds()
        val tablet = OtherDevice(email)

        // Offline, Sync now only says so.
        network(false)
        val asked = StandIns.requests.size
        syncNow(home)
        assertEquals(app.getString(R.string.string_7f1303f4), ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(StandIns.requests.drop(asked).none { it.contains("/syncevent") })
        assertEquals(0, background { DocumentHelper.getAllDocuments() }!!.size)

        // Five times: the tablet makes two documents of two pages each while this device is
        // offline; the network comes back and Sync now brings both documents with every page.
        repeat(5) { round ->
            network(false)
            val names = listOf("Tablet notes $round", "Tablet receipt $round")
            names.forEach { name -> tablet.newDocument(name).let { id -> (1..2).forEach { tablet.newPage(id, galleryPhoto(app, "${name}_$it.jpg")) } } }
            network(true)
            syncNow(home)
            val pages = { background { DocumentHelper.getAllDocuments()!!.filter { it.documentName in names }.associate { it.documentName to PageHelper.getPagesByFolderId(it._id)?.count { p -> p.remotePageFileId != null } } } }
            runCatching { waitFor("the tablet's pages") { pages().takeIf { it.size == 2 && it.values.all { n -> n == 2 } } } }
                .onFailure { throw AssertionError("round $round: ${pages()}", it) }
            syncEnds()
        }
    }

    private fun syncNow(home: DocumentListActivity) {
        home.onOptionsItemSelected(RoboMenuItem(R.id.id_7f0a0344))
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.id_7f0a0b3a).performClick()
    }

    // The scan button, the gallery, two photos picked, Done: the saved document opens on its Pages
    // tab at once (its pages upload meanwhile); then a new tag from the document's menu. The
    // document's id and its editor.
    private fun scan(home: DocumentListActivity, list: NewDocumentListFragment, name: String, tag: String): Pair<Long, NewDocumentEditActivity> {
        list.onClick(home.findViewById(R.id.cameraFab))
        val camera = Robolectric.buildActivity(CameraViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val scan = shownFragments(camera).filterIsInstance<CameraViewFragment>().single()
        CameraViewFragment.binding(scan).galleryBtn.performClick()
        val picker = shadowOf(camera).nextStartedActivityForResult
        val photos = listOf("${name}_1.jpg", "${name}_2.jpg").map { Uri.fromFile(galleryPhoto(app, it)) }
        val picked = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) }
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        waitFor("the tray") { CameraViewFragment.binding(scan).doneTxt.takeIf { it.visibility == View.VISIBLE && scan.documentPreviewList.size == 2 && scan.parentFragmentManager.findFragmentByTag("progress_dialog") == null } }
        CameraViewFragment.binding(scan).doneTxt.performClick()
        val opened = waitFor("the saved document opened") {
            shadowOf(camera).nextStartedActivityForResult?.takeIf { it.intent.component?.className == NewDocumentEditActivity::class.java.name }
        }
        val documentId = opened.intent.getLongExtra("DocumentID", 0L)
        waitFor("the pages saved") { background { PageHelper.getPagesByFolderId(documentId) }?.takeIf { it.size == 2 } }
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, opened.intent).setup().get()
        waitFor("the document") { runCatching { editor.document }.getOrNull() }
        editor.mBinding.photos.performClick()
        val pages = waitFor("the document's pages") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { runCatching { it.docImageList.size == 2 }.getOrDefault(false) }
        }
        pages.onClick(editor.findViewById(R.id.documentMenu))
        val menu = waitFor("the document's menu") { shadowOf(app).latestPopupWindow?.contentView?.let { all(it) }?.filterIsInstance<ListView>()?.firstOrNull() }
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.id_7f0a009c }
        menu.performItemClick(menu.adapter.getView(position, null, menu), position, menu.adapter.getItemId(position))
        val sheet = waitFor("the tags sheet") { editor.supportFragmentManager.fragments.filterIsInstance<TagsInfoBottomSheet>().firstOrNull()?.view }
        val tagInput = all(sheet).filterIsInstance<EditText>().first()
        tagInput.setText(tag)
        tagInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the tag joined") { background { DocumentTagJoinHelper.getTagJoinsByDocument(documentId) }?.takeIf { it.isNotEmpty() } }
        return documentId to editor
    }
}
