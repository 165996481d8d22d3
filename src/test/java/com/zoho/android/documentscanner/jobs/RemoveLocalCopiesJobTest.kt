/*
 * Runs the remove-local-copies flow end to end in one test. After a clean database and a sign-in
 * from the launcher, two two-page documents are imported: one while the network is on and one
 * while it is off. Each is opened from the home list through openFromHome, which also stores the
 * launched screen's controller in editor so the test can take that screen down later. documentMenu
 * opens the document's More menu, reads the chosen item's title and taps it, so one call both
 * checks the label and performs the action. The signedOut hook runs before and after the test so
 * no user or cleared-copy flag carries over between tests.
 */
package com.zoho.android.documentscanner.jobs

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.CameraViewFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standins.ScannerBackendStandIn
import java.io.File

// Job: a signed-in user frees space. A document imported while offline (not uploaded yet) keeps
// its pages when its local copies are to be removed (the app says why); a synced two-page
// document's copies are removed, and its pages come back from the backend when it is opened again;
// its menu then offers "Make available offline", which brings the pages' originals back too.
@RunWith(RobolectricTestRunner::class)
class RemoveLocalCopiesJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test. Each test starts and ends with no current user and
     * with the cleared-copy preference set to false. The final assertion of the test depends on
     * that flag starting false.
     */
    @Before
    @After
    fun signedOut() {
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        AppPreferences(app).isLocalCopyCleared = false
    }

    @Test
    fun aSyncedDocumentsPagesGoAndComeBackFromTheBackend() {
        val email = "space.saver@example.com"
        // Clearing every table first leaves only the two documents this test imports. Like every
        // database call here, it runs through background.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val home = signInFromTheLauncher(email)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()

        val lease = importPhotos(home, list, "lease_1.jpg", "lease_2.jpg")
        // Waits until the backend account holds two pages and each page's image map has two
        // entries; later the test reads "edited" and "original" from it. The account is read under
        // its own lock, as every read of it in this test is.
        val account = waitFor("the lease on the backend") {
            ScannerBackendStandIn.account(email)?.takeIf { a -> synchronized(a) { a.pages.size == 2 && a.images.values.all { it.size == 2 } } }
        }
        // The sync is allowed to finish before the network goes off. The lease therefore stays
        // fully uploaded, and the notes document, imported offline, is the one not yet on the
        // backend.
        syncEnds()
        network(online = false)
        val notes = importPhotos(home, list, "notes_1.jpg", "notes_2.jpg")

        // The document not uploaded yet: its files stay, and the app says why.
        val notesFiles = pages(notes).map { File(it.previewPath) }
        val notesScreen = openFromHome(home, list, notes)
        // documentMenu returns the title it tapped. This line therefore checks that the menu
        // offers removal and asks for removal on a document that is not yet uploaded.
        assertEquals(app.getString(R.string.remove_local_copies), documentMenu(notesScreen, R.id.clearLocalCopyId))
        // The refusal arrives as a toast. The wait ends only when the latest toast is that exact
        // message.
        waitFor("the app's answer") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.local_copies_not_synced) } }
        assertTrue(notesFiles.all { it.length() > 0 })
        assertFalse(notesScreen.isFinishing)

        // The synced document: its page files go and the screen closes.
        network(online = true)
        // The file paths are taken before removal because afterwards the page rows hold empty
        // paths, as the wait below checks.
        val leaseFiles = pages(lease).flatMap { listOf(File(it.previewPath), File(it.originalPath)) }
        val leaseScreen = openFromHome(home, list, lease)
        // Any sync that the open starts is allowed to finish before removal is asked for.
        syncEnds()
        documentMenu(leaseScreen, R.id.clearLocalCopyId)
        // Removal is first seen in the database: every page's preview and original path becomes
        // empty.
        waitFor("the lease's files gone") { pages(lease).takeIf { pages -> pages.all { it.previewPath.isEmpty() && it.originalPath.isEmpty() } } }
        assertTrue(leaseFiles.none { it.exists() })
        waitFor("the screen closed") { leaseScreen.isFinishing.takeIf { it } }
        // The closing screen's controller is taken through pause, stop and destroy before the next
        // openFromHome replaces editor.
        editor.pause().stop().destroy()
        syncEnds()

        // Opened again: the pages come back from the backend, and the menu offers them offline.
        val reopened = openFromHome(home, list, lease)
        // Reopening brings the previews back. The wait ends when every page's preview file has
        // content. Each preview must then equal the backend's "edited" image stored under that
        // page's remotePageFileId, and the !! fails the test if that entry is absent.
        val back = waitFor("the lease's pages back") { pages(lease).takeIf { pages -> pages.all { File(it.previewPath).length() > 0 } } }
        back.forEach { page -> assertArrayEquals(synchronized(account) { account.images[page.remotePageFileId]!!["edited"] }, File(page.previewPath).readBytes()) }
        syncEnds()
        // After removal, the same menu item reads Make available offline. Tapping it fetches the
        // originals, which are compared byte for byte with the backend's "original" images.
        assertEquals(app.getString(R.string.make_available_offline), documentMenu(reopened, R.id.clearLocalCopyId))
        val originals = waitFor("the originals back") { pages(lease).takeIf { pages -> pages.all { File(it.originalPath).length() > 0 } } }
        originals.forEach { page -> assertArrayEquals(synchronized(account) { account.images[page.remotePageFileId]!!["original"] }, File(page.originalPath).readBytes()) }
        // Restoring leaves the cleared-copy flag false, and the notes document's previews are
        // still on disk.
        assertFalse(AppPreferences(app).isLocalCopyCleared)
        assertTrue(pages(notes).all { File(it.previewPath).length() > 0 })
    }

    // The document screen last opened.
    private lateinit var editor: ActivityController<NewDocumentEditActivity>

    /**
     * Refreshes the home list, waits for the document's row and taps it. It then builds the
     * document screen from the intent that tap started and keeps the controller in editor. Reading
     * screen.document may throw until it is set, so runCatching turns that into null and the wait
     * goes on. After photos is tapped, the wait ends at the first PageEditFragment whose
     * docImageList has exactly two entries, so this helper only fits two-page documents like both
     * here.
     */
    private fun openFromHome(home: DocumentListActivity, list: NewDocumentListFragment, documentId: Long): PageEditFragment {
        list.refreshList()
        val items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem && it.document._id == documentId } }
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == documentId }
        list.onFolderDocumentClick(items[position], position)
        editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val screen = editor.get()
        waitFor("the document") { runCatching { screen.document }.getOrNull() }
        screen.mBinding.photos.performClick()
        return waitFor("the document's pages") {
            shownFragments(screen).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { runCatching { it.docImageList.size == 2 }.getOrDefault(false) }
        }
    }

    // The document's More menu: the item's title as shown, then the item tapped.
    private fun documentMenu(pages: PageEditFragment, item: Int): String {
        // Finds the popup's ListView by walking all views of the latest popup window. It then
        // picks the position whose MenuItem has the given id; first throws if the id is absent.
        // The title is read before the click, so the returned text is what was shown when the item
        // was tapped.
        pages.onClick(pages.requireActivity().findViewById(R.id.documentMenu))
        val menu = waitFor("the document's menu") { shadowOf(app).latestPopupWindow?.contentView?.let { all(it) }?.filterIsInstance<ListView>()?.firstOrNull() }
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == item }
        val title = (menu.adapter.getItem(position) as MenuItem).title.toString()
        menu.performItemClick(menu.adapter.getView(position, null, menu), position, menu.adapter.getItemId(position))
        return title
    }

    private val PageEditFragment.isFinishing get() = requireActivity().isFinishing

    /**
     * The !! fails the test if the helper returns null instead of a list.
     */
    private fun pages(documentId: Long): List<Page> = background { PageHelper.getPagesByFolderId(documentId)!! }
}
