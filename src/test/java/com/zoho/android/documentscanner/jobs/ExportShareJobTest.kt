/*
 * Drives the home list's export and share flows and the document editor's share under Robolectric
 * with native graphics, then opens the files the app hands to the system chooser to check them.
 * Each test starts providers and passes onboarding, seeds documents (noisy photo pages from
 * photoDocument or single-colour pages from colouredDocument), opens the home screen or the
 * editor, selects documents and taps through the sheets, which it finds by fragment tag. sent
 * pulls the intent from the chooser the activity started. Zip entries are checked by their folder
 * and file names, PDFs by their pages' colours, and JPEG pages by their dimensions and by a size
 * below two thirds of a baseline encoded at quality 95.
 */
package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.deviceOnline
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.databinding.ZipNameAndPathAlertBinding
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.share.MultipleDocumentShareSheet
import com.zoho.android.documentscanner.utils.ZipFileUtils
import com.zoho.android.documentscanner.utils.share.NewFileTypeQualitySizeBottomSheet
import com.zoho.android.documentscanner.utils.share.NewShareBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipFile
import kotlin.random.Random

// Job: documents exported and shared: the home list's Export as PDF (a ZIP of their PDFs), and at a
// chosen size: the home list's Export (ZIP of the pages),
// its multi-share and the document editor's share hand on page pictures re-encoded at the chosen
// quality. JPEG sizes are real under native graphics.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExportShareJobTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test reads the application of
     * its own run.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun twoDocumentsExportedAsAZipOfSmallPictures() {
        // Providers are started and onboarding passed before any document is saved or the home
        // screen is launched.
        startProviders()
        pastOnboarding(app)
        val tax = photoDocument("Tax return", 2)
        val payslip = photoDocument("Payslip", 1)
        // An empty folder next to the two documents gives the list three rows, which the wait
        // below counts.
        background { FolderHelper.saveFolder(FolderHelper.createNewFolder().apply { folderName = "Empty" }) }
        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // The rows are kept so the folder row can be picked out by its type, together with its
        // position.
        val items = homeItems(list, "the folder and documents") { rows -> rows.size == 3 }

        // An empty folder alone has nothing to export.
        list.onItemLongClick(items.first { it is FolderDocument.FolderItem }, items.indexOfFirst { it is FolderDocument.FolderItem })
        // With only the empty folder selected, the export stops at a toast instead of making a
        // zip.
        exportAsSmallJpg(home)
        assertEquals(app.getString(R.string.all_selected_folders_are_empty), waitFor("the message") { ShadowToast.getTextOfLatestToast() })

        // Selecting the two documents replaces the folder selection before the second export.
        select(list, tax, payslip)
        exportAsSmallJpg(home)
        // The zip's share sheet appears only once the zip is written, so it is waited for by its
        // tag.
        val sheet = waitFor("the zip's share sheet") { home.supportFragmentManager.findFragmentByTag("ZipShareBottomSheet")?.view }
        sheet.findViewById<View>(R.id.zipShareViaOtherIcon).performClick()
        val send = sent(home)
        assertEquals("application/zip", send.type)
        val zip = providedFile(app, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        ZipFile(zip).use { archive ->
            val entries = archive.entries().toList().associate { it.name.substringAfter('/') to archive.getInputStream(it).readBytes() }
            // Three entries: two pages for Tax return and one for Payslip, each under its
            // document's folder; the empty folder adds nothing.
            assertEquals(setOf("Tax return/Tax return_page(1).jpg", "Tax return/Tax return_page(2).jpg", "Payslip/Payslip_page(1).jpg"), entries.keys)
            entries.values.forEach { assertSmallerPicture(it) }
        }
    }

    @Test
    fun twoDocumentsExportedAsAZipOfPdfs() {
        startProviders()
        pastOnboarding(app)
        // Each argument after the name is one page's colour, in page order, which is the order the
        // PDF check compares.
        val tax = colouredDocument(app, "Tax return", Color.GREEN, Color.RED)
        val payslip = colouredDocument(app, "Payslip", Color.BLUE)
        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "the documents") { rows -> rows.size == 2 }

        select(list, tax, payslip)
        shadowOf(home).clickMenuItem(R.id.toolBarMultipleDocExport)
        val sheet = waitFor("the export sheet") { home.supportFragmentManager.findFragmentByTag("NewFileTypeAndQualityBottomSheet")?.view }
        sheet.findViewById<View>(R.id.typePdf).performClick()
        sheet.findViewById<View>(R.id.exportAsSaveButton).performClick()
        waitFor("the zip's share sheet") { home.supportFragmentManager.findFragmentByTag("ZipShareBottomSheet")?.view }
            .findViewById<View>(R.id.zipShareViaOtherIcon).performClick()
        // A PDF a document, a page per page, each showing its picture.
        val zip = providedFile(app, sent(home).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        ZipFile(zip).use { archive ->
            val pdfs = archive.entries().toList().associate { it.name.substringAfterLast('/') to pageColours(archive.getInputStream(it).readBytes()) }
            assertEquals(mapOf("Tax return.pdf" to listOf(Color.GREEN, Color.RED), "Payslip.pdf" to listOf(Color.BLUE)), pdfs)
        }
    }

    @Test
    fun twoDocumentsOfOneNameExportedAsAZipOfSmallPictures() {
        startProviders()
        pastOnboarding(app)
        // The two documents share one name and have one and two pages, three pages in all.
        val march = photoDocument("Receipt", 1)
        val april = photoDocument("Receipt", 2)
        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "the documents") { rows -> rows.size == 2 }

        // Each document keeps its own folder in the zip, so neither's pages meet the other's.
        select(list, march, april)
        exportAsSmallJpg(home)
        waitFor("the zip's share sheet") { home.supportFragmentManager.findFragmentByTag("ZipShareBottomSheet")?.view }
            .findViewById<View>(R.id.zipShareViaOtherIcon).performClick()
        val zip = providedFile(app, sent(home).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        ZipFile(zip).use { archive ->
            val entries = archive.entries().toList().map { it.name.substringAfter('/') }
            assertEquals(3, entries.size)
            // The second folder of the same name gets "(1)" appended, so the three entries fall
            // under "Receipt" and "Receipt(1)".
            assertEquals(setOf("Receipt", "Receipt(1)"), entries.map { it.substringBefore('/') }.toSet())
        }
    }

    // The zip name dialog's OK zips the selected document under the name typed in it.
    @Test
    fun aDocumentZippedUnderTheNameTypedInTheZipNameDialog() {
        startProviders()
        pastOnboarding(app)
        val tax = photoDocument("Tax return", 2)
        val home = launchStart() as FragmentActivity
        // The dialog's layout is inflated without being shown, and its name field is filled so the
        // listener can read the name from it.
        val dialog = ZipNameAndPathAlertBinding.inflate(home.layoutInflater).apply { inputTextName!!.setText("Taxes 2024") }
        var zipped: String? = null
        ZipFileUtils(home).ZipNameClickListener(arrayListOf(tax._id), false, dialog, object : ZipFileUtils.ZipFileListener {
            override fun onFailure() {}
            override fun onError(msg: String) {}
            override fun onZipCreated(file: String) { zipped = file }
        }).onClick(null, 0)
        // zipped is set only from onZipCreated, so the wait polls until the listener has reported
        // the zip's path.
        ZipFile(waitFor("the zip") { zipped }).use { archive ->
            assertEquals(setOf("Taxes 2024/Tax return/Tax return_page(1).jpg", "Taxes 2024/Tax return/Tax return_page(2).jpg"), archive.entries().toList().map { it.name }.toSet())
        }
    }

    @Test
    fun twoDocumentsSharedFromTheHomeListAsSmallPictures() {
        startProviders()
        pastOnboarding(app)
        val tax = photoDocument("Tax return", 2)
        val payslip = photoDocument("Payslip", 1)
        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "the documents") { rows -> rows.size == 2 }

        select(list, tax, payslip)
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)
        // The format sheet is found by its tag and cast to FileQualityShareSheet; the targets
        // sheet after it is found among the fragments by its class.
        val formats = waitFor("the format sheet") { (home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet)?.view }
        formats.findViewById<View>(R.id.jpg_lyt_format).performClick()
        formats.findViewById<View>(R.id.low_lyt_format).performClick()
        formats.findViewById<View>(R.id.quality_Share_btn).performClick()
        waitFor("the share targets") { home.supportFragmentManager.fragments.filterIsInstance<MultipleDocumentShareSheet>().firstOrNull()?.view }
            .findViewById<View>(R.id.ll_share_via_other_icon).performClick()

        val send = sent(home)
        // Several pages go out as one ACTION_SEND_MULTIPLE with a list of streams.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("image/jpg", send.type)
        val files = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { providedFile(app, it) }
        // These shared names have the space removed ("Taxreturn"), unlike the zip entries, which
        // keep "Tax return".
        assertEquals(setOf("Taxreturn_page(1).jpg", "Taxreturn_page(2).jpg", "Payslip_page(1).jpg"), files.map { it.name }.toSet())
        files.forEach { assertSmallerPicture(it.readBytes()) }
    }

    // The zip's share sheet is shown again when the home screen is recreated under it, as on a
    // rotation, and shares the same zip.
    @Test
    fun theZipsShareSheetSharesTheZipAfterARotation() {
        startProviders()
        pastOnboarding(app)
        val tax = colouredDocument(app, "Tax return", Color.GREEN, Color.RED)
        val payslip = colouredDocument(app, "Payslip", Color.BLUE)
        // startHome is used instead of launchStart so that the controller is kept for the recreate
        // below.
        val start = startHome()
        val list = shownFragments(start.get()).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "the documents") { rows -> rows.size == 2 }

        select(list, tax, payslip)
        shadowOf(start.get()).clickMenuItem(R.id.toolBarMultipleDocExport)
        val sheet = waitFor("the export sheet") { start.get().supportFragmentManager.findFragmentByTag("NewFileTypeAndQualityBottomSheet")?.view }
        sheet.findViewById<View>(R.id.typePdf).performClick()
        sheet.findViewById<View>(R.id.exportAsSaveButton).performClick()
        waitFor("the zip's share sheet") { start.get().supportFragmentManager.findFragmentByTag("ZipShareBottomSheet")?.view }

        // recreate destroys the activity and builds a new one, so start.get() returns a new
        // instance, which is read again after this line.
        start.recreate()
        val home = start.get()
        waitFor("the zip's share sheet again") { home.supportFragmentManager.findFragmentByTag("ZipShareBottomSheet")?.view }
            .findViewById<View>(R.id.zipShareViaOtherIcon).performClick()
        // The chooser is read from the recreated activity, the one whose sheet was tapped.
        val zip = providedFile(app, sent(home).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        ZipFile(zip).use { archive ->
            assertEquals(setOf("Tax return.pdf", "Payslip.pdf"), archive.entries().toList().map { it.name.substringAfterLast('/') }.toSet())
        }
    }

    @Test
    fun aDocumentSharedFromTheEditorAsSmallPictures() {
        startProviders()
        pastOnboarding(app)
        val tax = photoDocument("Tax return", 2)
        // The editor is opened with the intent the home list would use, and Photos is tapped to
        // show the page editor.
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(tax)).setup().get()
        editor.mBinding.photos.performClick()
        val pages = waitFor("the page editor") {
            // runCatching counts a throw from docImageList, while the fragment is not ready, as
            // not yet ready.
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }
        pages.requireView().findViewById<View>(R.id.action_share_doc).performClick()
        val share = waitFor("the share sheet") { (pages.parentFragmentManager.findFragmentByTag("newShareBottomSheet") as? NewShareBottomSheet)?.view }

        // The format sheet shows the pages it sizes, then takes JPG at the small size.
        share.findViewById<View>(R.id.viewOption).performClick()
        val formats = waitFor("the format sheet") { (pages.parentFragmentManager.findFragmentByTag("newFileTypeQualitySizeBottomSheet") as? NewFileTypeQualitySizeBottomSheet)?.view }
        val pager = formats.findViewById<ViewPager2>(R.id.pagesViewPager)
        // The ViewPager2's first child is its inner RecyclerView; waiting for position 0's item
        // view makes sure the pages are bound before a format is picked.
        waitFor("the pages shown") { ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0))?.itemView }
        assertEquals(2, pager.adapter!!.itemCount)
        formats.findViewById<View>(R.id.jpgLayout).performClick()
        formats.findViewById<View>(R.id.smallLayout).performClick()
        formats.findViewById<View>(R.id.doneBtn).performClick()
        val other = share.findViewById<View>(R.id.other)
        // Each poll clears toasts and taps Other again, until the editor has started a chooser;
        // the intent inside the chooser is what is checked.
        val send = waitFor("the chooser") {
            ShadowToast.reset()
            other.performClick()
            shadowOf(editor).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        }
        val files = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { providedFile(app, it) }
        // Both pages of the document are shared, one file each.
        assertEquals(2, files.size)
        files.forEach { assertSmallerPicture(it.readBytes()) }
    }

    // A saved document whose pages are photos full of detail (noise), as a camera leaves them.
    private fun photoDocument(name: String, pages: Int): Document {
        val document = savedDocument(app, name, pages)
        background {
            PageHelper.getUnsyncedPages(document._id)!!.forEach { page ->
                val random = Random(page.unique_name.hashCode())
                val photo = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)
                // or (0xFF shl 24) sets the top byte, making every random pixel fully opaque;
                // random noise gives JPEG little to compress, so file size follows quality.
                photo.setPixels(IntArray(400 * 600) { random.nextInt() or (0xFF shl 24) }, 0, 400, 0, 0, 400, 600)
                // The noisy picture at quality 95 is written over the page's preview, which the
                // export and share then re-encode.
                File(page.previewPath).outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            }
        }
        return document
    }

    /**
     * The baseline is the byte size of a noise picture of the same 400 by 600 size at quality 95,
     * seeded with 1; it is computed once, on first use.
     */
    private val original by lazy {
        val random = Random(1)
        val photo = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)
        photo.setPixels(IntArray(400 * 600) { random.nextInt() or (0xFF shl 24) }, 0, 400, 0, 0, 400, 600)
        java.io.ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }.size()
    }

    // A page picture of the page's size, re-encoded well below the camera's quality.
    private fun assertSmallerPicture(bytes: ByteArray) {
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Re-encoding at the small size keeps the page's 400 by 600 pixels, so only the quality is
        // lowered.
        assertEquals(400 to 600, picture.width to picture.height)
        // Integer arithmetic: a baseline of 300000 bytes gives a limit of 200000, and the picture
        // must be strictly below it; the message shows both sizes.
        assertTrue("${bytes.size} of $original", bytes.size < original * 2 / 3)
    }

    // The selection's Export -> JPG at the small size -> save.
    private fun exportAsSmallJpg(home: FragmentActivity) {
        // The export sheet opens from the toolbar's menu item, not from a view in the list.
        shadowOf(home).clickMenuItem(R.id.toolBarMultipleDocExport)
        val sheet = waitFor("the export sheet") { home.supportFragmentManager.findFragmentByTag("NewFileTypeAndQualityBottomSheet")?.view }
        sheet.findViewById<View>(R.id.typeJpg).performClick()
        // sizeSmall chooses the small size, which decides the JPEG quality checked by
        // assertSmallerPicture.
        sheet.findViewById<View>(R.id.sizeSmall).performClick()
        sheet.findViewById<View>(R.id.exportAsSaveButton).performClick()
    }

    // The app's start as launchStart makes it (after startProviders), with the home screen's
    // controller kept, so that the home screen can be recreated as a rotation does.
    private fun startHome(): ActivityController<DocumentListActivity> {
        // Same steps as launchStart: StandIns started, the device marked online, then a launcher
        // intent for the app's own package.
        standins.StandIns.start()
        deviceOnline()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // setup takes the activity to resumed, and idling the main looper runs the work posted
        // during start-up before the controller is returned.
        return Robolectric.buildActivity(DocumentListActivity::class.java, launch).setup().also { ShadowLooper.idleMainLooper() }
    }

    // What the chooser the app started hands to the picked app.
    private fun sent(home: FragmentActivity): Intent = waitFor("the chooser") {
        // nextStartedActivity takes the oldest started intent off the queue on each poll, so
        // started activities that are not a chooser are passed over.
        shadowOf(home).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
    }.getParcelableExtra(Intent.EXTRA_INTENT)!!
}
