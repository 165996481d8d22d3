/*
 * Checks that a saved document leaves the app as a PDF through two paths: the document editor's
 * page view, and a selection on the home list. It also checks that the share sheet shows the PDF's
 * size. Each test builds its document with colouredDocument, whose pages are solid-colour JPEG
 * previews, and clicks through the sheets. It then takes the chooser intent the activity started
 * and maps its stream URI back to a file with providedFile. pageColours renders that file and
 * reduces each page's centre pixel to a pure colour, so page order and page content are checked
 * together by comparing lists of colours.
 */
package com.zoho.android.documentscanner.jobs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.zoho.android.documentscanner.R
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.size.FileSizeCalculationManager
import com.zoho.android.documentscanner.services.share.MultipleDocumentShareSheet
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.utils.share.NewShareBottomSheet
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

// Job: a saved document shared as PDF, from its editor's share sheet and from the home list's
// selection -> "other apps": the chooser gets the document's PDF, a page per page.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharePdfJobTest {

    /**
     * Editor path: open the editor on the document's id, switch to its pages, tap the share action
     * and then the sheet's other-apps entry. The PDF must land under filesDir/pdf files, named
     * after the document, with a green page and then a red page.
     */
    @Test
    fun aDocumentSharedAsPdf() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        // startProviders runs before the editor is built; of the three tests here, only this one
        // calls it.
        startProviders()
        val document = colouredDocument(app, "Tax return", Color.GREEN, Color.RED)

        // The DocumentID extra carries the row id the editor opens, and setup() takes the activity
        // through create, start and resume before the click below.
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java,
            Intent(app, NewDocumentEditActivity::class.java).putExtra("DocumentID", document._id)).setup().get()
        // Tapping photos brings up the page editor. The lookup accepts the fragment only once
        // docImageList has items, and runCatching turns an access that throws before then into
        // false.
        editor.mBinding.photos.performClick()
        val pages = waitFor("the page editor") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }
        // The share action adds its sheet to the page fragment's parent manager under the tag
        // newShareBottomSheet, which is where it is looked up.
        pages.requireView().findViewById<View>(R.id.action_share_doc).performClick()
        val sheet = waitFor("the share sheet") {
            pages.parentFragmentManager.findFragmentByTag("newShareBottomSheet") as? NewShareBottomSheet
        }
        // PDF is the sheet's default type. Until the page files are listed the sheet answers "File
        // not ready for sharing".
        val other = sheet.requireView().findViewById<View>(R.id.other)
        // Each round clears the recorded toasts before tapping, so only this tap's toast counts. A
        // round with no toast yields true and ends the wait; a round with a toast yields null and
        // is tried again.
        waitFor("the sheet's files") {
            ShadowToast.reset()
            other.performClick()
            true.takeIf { ShadowToast.shownToastCount() == 0 }
        }
        // nextStartedActivity removes one started intent per call, so any started intent that is
        // not a chooser is dropped on the way. The real send is the intent wrapped in the
        // chooser's EXTRA_INTENT.
        val send = waitFor("the chooser") { shadowOf(editor).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

        // The PDF, built under the document's name: a page per page, each showing its picture.
        val pdf = providedFile(app, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        // Compared as a full path, so the folder name and the document name, space included, must
        // match exactly.
        assertEquals(File(File(app.filesDir, "pdf files"), "Tax return.pdf"), pdf)
        // Green was the first colour given and must therefore be page one; a list in the wrong
        // order fails the check.
        assertEquals(listOf(Color.GREEN, Color.RED), pageColours(pdf))
    }

    // The sheet says how large the PDF is: the size pass the home list queues measures each
    // document's pages.
    @Test
    fun theShareSheetShowsThePdfsSize() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val document = colouredDocument(app, "Lease", Color.GREEN, Color.RED)
        // launchStart's result is cast to the home screen type because openShareSheet takes it.
        val home = launchStart() as DocumentListActivity
        // runQueued is called after the home screen is up and is handed the size manager's class
        // and an empty set.
        runQueued(app, FileSizeCalculationManager::class.java, emptySet())
        // openShareSheet returns a pair, and its second member is the sheet whose documentFileSize
        // view is read.
        val size = openShareSheet(home, document).second.requireView().findViewById<TextView>(R.id.documentFileSize)
        // The text counts only once the view is visible and non-empty, so a blank or hidden
        // placeholder keeps the wait going.
        val shown = waitFor("the PDF's size") { size.text.toString().takeIf { size.visibility == View.VISIBLE && it.isNotEmpty() } }
        // The text must be digits and dots followed by KB or MB. For example, 12.5KB drops its
        // two-letter unit to give 12.5, which must be above zero. The shown text doubles as the
        // failure message.
        assertTrue(shown, shown.matches(Regex("[0-9.]+[KM]B")) && shown.dropLast(2).toDouble() > 0)
    }

    /**
     * Home-list path: a long press selects the document and the toolbar share opens a format
     * sheet. Choosing PDF and pressing the share button brings up a targets sheet, whose
     * other-apps entry starts the chooser.
     */
    @Test
    fun selectedDocumentsSharedAsPdfFromTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val document = colouredDocument(app, "Payslip", Color.RED, Color.BLUE)

        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // The predicate is met once any document row is listed, and the rows it returns are
        // searched next.
        val items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem } }
        // The position is the document's index among all rows, folder rows included, because
        // onItemLongClick takes both the item and that index.
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == document._id }
        // The long press starts a selection holding only this document, so the toolbar share acts
        // on it alone.
        list.onItemLongClick(items[position], position)
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)

        // The format sheet for the selected documents; the selection ends.
        val formats = waitFor("the format sheet") {
            // The format sheet is registered under the tag MultipleDocumentShareSheet while its
            // class is FileQualityShareSheet; the safe cast keeps the wait going until a sheet of
            // that class is found.
            home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet
        }
        // IMAGE_LIST carries the ids of the selected documents, which here must be exactly this
        // one.
        assertArrayEquals(longArrayOf(document._id), formats.requireArguments().getLongArray("IMAGE_LIST"))
        // By the time the sheet is up, the home list's selection must already be empty.
        assertEquals(0, list.getSelectedItemCount())
        // PDF is tapped first, then the share button opens the targets sheet.
        formats.requireView().findViewById<View>(R.id.pdf_lyt_format).performClick()
        formats.requireView().findViewById<View>(R.id.quality_Share_btn).performClick()
        val targets = waitFor("the share targets") {
            // Found by class rather than by tag, and only once its view exists, so requireView
            // below cannot fail.
            home.supportFragmentManager.fragments.filterIsInstance<MultipleDocumentShareSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        targets.requireView().findViewById<View>(R.id.ll_share_via_other_icon).performClick()

        // The chooser gets the document's PDF: a page per page, each showing its picture.
        val send = waitFor("the chooser") { shadowOf(home).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The PDF MIME type is set on the inner send intent, not on the chooser.
        assertEquals("application/pdf", send.type)
        val pdf = providedFile(app, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        // Only the file name is compared here; the folder was checked on the editor path.
        assertEquals("Payslip.pdf", pdf.name)
        assertEquals(listOf(Color.RED, Color.BLUE), pageColours(pdf))
    }
}

// A saved document whose pages are pictures of one colour each.
fun colouredDocument(context: Context, name: String, vararg colours: Int): Document {
    // The number of colours is passed as the page count, so each listed page pairs with a colour
    // by index.
    val document = savedDocument(context, name, colours.size)
    background {
        // Pages are sorted by orderIndex so that colours[0] goes to the first page in document
        // order.
        PageHelper.getUnsyncedPages(document._id)!!.sortedBy { it.orderIndex }.forEachIndexed { i, page ->
            val picture = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(colours[i]) }
            // Each page's preview file is overwritten with the solid colour as a JPEG at quality
            // 95. A solid fill survives compression closely enough for pageColours' rounding to
            // recover it.
            File(page.previewPath).outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
    }
    return document
}

// The colour at the middle of each page of a PDF, read back with PDFBox (to the nearest pure colour).
fun pageColours(pdf: File): List<Int> = pageColours(pdf.readBytes())

/**
 * Loads the bytes with PDFBox, closes the document through use, and renders each page at scale
 * 0.2, which is enough because only the centre pixel is read.
 */
fun pageColours(pdf: ByteArray): List<Int> = Loader.loadPDF(pdf).use { document ->
    (0 until document.numberOfPages).map { i ->
        val image = PDFRenderer(document).renderImage(i, 0.2f)
        // getRGB returns packed ARGB: red in bits 16–23, green in bits 8–15, blue in bits 0–7.
        val rgb = image.getRGB(image.width / 2, image.height / 2)
        // Each channel snaps to 0 or 255 around 127. For example, a JPEG red of (250, 4, 3) reads
        // back as Color.RED, so compression noise does not break equality.
        Color.rgb(if ((rgb shr 16 and 0xFF) > 127) 255 else 0, if ((rgb shr 8 and 0xFF) > 127) 255 else 0, if ((rgb and 0xFF) > 127) 255 else 0)
    }
}
