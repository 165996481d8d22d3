/*
 * Drives photo imports end to end: gallery picks on the scan screen, the tray editor, the resize
 * screen, and images shared in from another app. Activities are built one at a time with
 * Robolectric. Whenever one activity starts another for a result, the test reads the started
 * intent from the shadow and builds the target activity from it. It then hands back the target's
 * resultCode and resultIntent with receiveResult, so the caller's result handling runs as it would
 * on a device. Each step that depends on background work is polled with waitFor, and database
 * reads run off the main thread.
 */
package com.zoho.android.documentscanner.jobs

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.DataArrivals
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.edit.editFromCamera.EditFromCameraActivity
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.edit.resize.NewResizeActivity
import com.zoho.android.documentscanner.fragments.CameraViewFragment
import com.zoho.android.documentscanner.widgets.EditAfterScanBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread

// Job: a gallery photo picked on the scan screen -> the edit-after-scan tray (turned) -> save -> the
// document in the home list, its page file on disk.
@RunWith(RobolectricTestRunner::class)
class GalleryImportJobTest {

    @Test
    fun aGalleryPhotoBecomesADocumentInTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        startProviders()
        // The camera screen is built after this grant, so it can open with the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The photo is a blank 200x300 white JPEG in the app's external files directory.
        val photo = galleryPhoto(app, "receipt.jpg")

        val camera = Robolectric.buildActivity(CameraViewActivity::class.java).setup().get()
        val scan = shownFragments(camera).filterIsInstance<CameraViewFragment>().single()
        CameraViewFragment.binding(scan).galleryBtn.performClick()
        // The picker's intent is the key that receiveResult matches to deliver the pick back to
        // the camera screen.
        val picker = shadowOf(camera).nextStartedActivityForResult
        // A single pick arrives as the result's data Uri, not as clipData.
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // One photo with "edit page after scan" on opens the tray editor.
        val toEditor = waitFor("the tray editor") {
            // nextStartedActivityForResult removes what it returns, so any start that is not the
            // tray editor is dropped while polling.
            shadowOf(camera).nextStartedActivityForResult?.takeIf { it.intent.component?.className == EditFromCameraActivity::class.java.name }
        }
        // The editor is built from the intent the camera sent, so it receives the same extras.
        val editor = Robolectric.buildActivity(EditFromCameraActivity::class.java, toEditor.intent).setup().get()
        // The editor loads its pages off the main thread; its tools work once a page is selected.
        waitFor("the tray's selected page") { runCatching { editor.selectedPage }.getOrNull() }
        // The poll below reads trayPages[0], so the rotation must appear in this list object.
        val trayPages = editor.changedTempPagesList
        // A quarter turn, then save.
        editor.findViewById<View>(R.id.rotateLayout).performClick()
        // -90 is the value a single tap on rotate leaves on the page.
        waitFor("the page turned") { trayPages[0].takeIf { it.rotateDegrees == -90 } }
        editor.findViewById<View>(R.id.keepScanning).performClick()
        // The first save asks once, in the edit-after-scan sheet, whether to keep editing after scans.
        val sheet = waitFor("the edit-after-scan sheet") {
            editor.supportFragmentManager.findFragmentByTag("EditAfterScanBottomSheet") as? EditAfterScanBottomSheet
        }
        // btnDone answers the sheet and lets the save go on.
        sheet.requireView().findViewById<View>(R.id.btnDone).performClick()
        // Once the editor is finishing, its result is set and is passed back to the camera under
        // the intent that started it.
        waitFor("the editor's result") { editor.isFinishing.takeIf { it } }
        shadowOf(camera).receiveResult(toEditor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        // Done saves the tray as a document and opens it.
        waitFor("the tray") { CameraViewFragment.binding(scan).doneTxt.takeIf { it.visibility == View.VISIBLE } }
        CameraViewFragment.binding(scan).doneTxt.performClick()
        val opened = waitFor("the saved document opened") {
            shadowOf(camera).nextStartedActivityForResult?.takeIf { it.intent.component?.className == NewDocumentEditActivity::class.java.name }
        }

        // The default 0L also stands for a missing extra, so the positive-id check catches both
        // cases.
        val documentId = opened.intent.getLongExtra("DocumentID", 0L)
        assertTrue("a saved document has its own id", documentId > 0)
        var pages = emptyList<com.zoho.android.documentscanner.database.model.Page>()
        // Room refuses the main thread, so the query runs on a plain thread that is joined before
        // the asserts.
        thread { pages = PageHelper.getPagesByFolderId(documentId).orEmpty() }.join()
        assertEquals(1, pages.size)
        // The turn made in the editor is carried into the saved page.
        assertEquals(-90, pages[0].rotateDegrees)
        // A missing or empty preview file has length 0. The path is used as the failure message.
        assertTrue(pages[0].previewPath, File(pages[0].previewPath).length() > 0)

        // A fresh home screen loads its list from the database after the save.
        val list = shownFragments(launchStart()).filterIsInstance<NewDocumentListFragment>().single()
        val items = waitFor("the home list") { list.newDocumentListAdapter.currentList.takeIf { it.isNotEmpty() } }
        assertTrue(items.toString(), items.any { it is FolderDocument.DocumentItem && it.document._id == documentId })
    }

    @Test
    fun aPaperSizeChosenForAPhotoAddedToATrayKeepsItsTurn() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        startProviders()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraViewActivity::class.java).setup().get()
        val scan = shownFragments(camera).filterIsInstance<CameraViewFragment>().single()

        // Several photos picked at once go to the tray; one more picked alone opens the tray editor.
        CameraViewFragment.binding(scan).galleryBtn.performClick()
        // Eight blank photos. ClipData carries them in one picker result: the first goes into the
        // constructor and the rest are added as items.
        val photos = (1..8).map { Uri.fromFile(galleryPhoto(app, "tray_$it.jpg")) }
        val picked = ClipData.newRawUri("", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(camera).receiveResult(shadowOf(camera).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        // Temp pages are read on a worker thread until all eight are in the tray, before the next
        // pick starts.
        waitFor("the tray") { background { runBlocking { TempPageHelper.getAllTempPages() } }.takeIf { it.size == 8 } }
        CameraViewFragment.binding(scan).galleryBtn.performClick()
        val picker = shadowOf(camera).nextStartedActivityForResult
        // With eight pages already in the tray, this single pick makes nine.
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(galleryPhoto(app, "last.jpg"))))
        val toEditor = waitFor("the tray editor") {
            shadowOf(camera).nextStartedActivityForResult?.takeIf { it.intent.component?.className == EditFromCameraActivity::class.java.name }
        }
        val editor = Robolectric.buildActivity(EditFromCameraActivity::class.java, toEditor.intent).setup().get()
        waitFor("the tray's selected page") { runCatching { editor.selectedPage }.getOrNull() }

        // A4 on the resize screen, a quarter turn, then save.
        editor.findViewById<View>(R.id.resizeLayout).performClick()
        val toResize = shadowOf(editor).nextStartedActivityForResult
        val resize = Robolectric.buildActivity(NewResizeActivity::class.java, toResize.intent).setup().get()
        // The assertion below expects position 1 of the size list to set A4.
        // findViewHolderForAdapterPosition needs that row laid out, and !! fails the test if it is
        // not.
        resize.findViewById<RecyclerView>(R.id.documentSizeRV).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        resize.findViewById<View>(R.id.done_btn).performClick()
        // The resize result reaches the editor before the rotate tap, so the paper size is applied
        // first and the turn after it.
        shadowOf(editor).receiveResult(toResize.intent, shadowOf(resize).resultCode, shadowOf(resize).resultIntent)
        editor.findViewById<View>(R.id.rotateLayout).performClick()
        waitFor("the page turned") { editor.changedTempPagesList[0].takeIf { it.rotateDegrees == -90 } }
        editor.findViewById<View>(R.id.keepScanning).performClick()
        val sheet = waitFor("the edit-after-scan sheet") {
            editor.supportFragmentManager.findFragmentByTag("EditAfterScanBottomSheet") as? EditAfterScanBottomSheet
        }
        sheet.requireView().findViewById<View>(R.id.btnDone).performClick()
        waitFor("the editor's result") { editor.isFinishing.takeIf { it } }

        // Every tray page takes the paper size; the edited page keeps its turn.
        val tray = background { runBlocking { TempPageHelper.getAllTempPages() } }
        // Nine pages: the eight batch photos plus the last one.
        assertEquals(9, tray.size)
        // The paper size is on all nine pages, not only on the page that was edited.
        assertTrue(tray.toString(), tray.all { it.pageResizePaperSize == "A4" })
        // The edited page is matched by tempId between the editor's list and the stored tray.
        assertEquals(-90, tray.single { it.tempId == editor.changedTempPagesList[0].tempId }.rotateDegrees)
    }

    @Test
    fun aPhotoSharedIntoTheAppBecomesADocument() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        startProviders()
        val photo = galleryPhoto(app, "whiteboard.jpg")

        // Another app's share sheet: SEND with the photo as EXTRA_STREAM.
        val share = Intent(Intent.ACTION_SEND).setClass(app, DataArrivals::class.java).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        // The share intent is launched at DataArrivals as the system would deliver it.
        val arrivals = Robolectric.buildActivity(DataArrivals::class.java, share).setup().get()
        // For a shared image the page editor is EditFromPreviewActivity, not the camera's tray
        // editor.
        val toEditor = waitFor("the page editor") {
            shadowOf(arrivals).nextStartedActivityForResult?.takeIf { it.intent.component?.className == EditFromPreviewActivity::class.java.name }
        }
        // The document id comes from the editor's intent, so the document row exists before
        // editing starts.
        val documentId = toEditor.intent.getLongExtra("DocumentID", 0L)
        val editor = Robolectric.buildActivity(EditFromPreviewActivity::class.java, toEditor.intent).setup().get()
        // changedPagesList may throw or be empty until the pages load. Both cases count as not
        // ready.
        waitFor("the editor's pages") { runCatching { editor.changedPagesList }.getOrNull()?.takeIf { it.isNotEmpty() } }
        editor.findViewById<View>(R.id.done).performClick()
        waitFor("the editor's result") { editor.isFinishing.takeIf { it } }
        // Once the editor's result is handed back, DataArrivals finishes.
        shadowOf(arrivals).receiveResult(toEditor.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertTrue(arrivals.isFinishing)

        val pages = background { PageHelper.getPagesByFolderId(documentId).orEmpty() }
        assertEquals(1, pages.size)
        assertTrue(pages[0].previewPath, File(pages[0].previewPath).length() > 0)
        val list = shownFragments(launchStart()).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "the shared document in the home list") { rows ->
            rows.any { it is FolderDocument.DocumentItem && it.document._id == documentId }
        }
    }

    @Test
    fun aSharedFileOfAnotherKindClosesTheShareScreen() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        startProviders()
        // A plain text file, sent with a text/plain type rather than an image type.
        val notes = File(app.getExternalFilesDir(null), "notes.txt").apply { writeText("Buy paper") }
        val share = Intent(Intent.ACTION_SEND).setClass(app, DataArrivals::class.java).setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(notes))
        val arrivals = Robolectric.buildActivity(DataArrivals::class.java, share).setup().get()
        // The check is made right after setup. Nothing is waited for, so the screen has finished
        // during launch.
        assertTrue(arrivals.isFinishing)
    }
}
