package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.view.View
import com.zoho.android.documentscanner.R
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.share.MultipleDocumentShareSheet
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.utils.share.NewShareBottomSheet
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

// Job: a saved document opened -> Share -> the share sheet in PDF mode -> "other apps": the PDF
// of the document is started under its name.
@RunWith(RobolectricTestRunner::class)
class SharePdfJobTest {

    @Test
    fun aDocumentSharedAsPdf() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        startProviders()
        val document = savedDocument(app, "Tax return", 3)

        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java,
            Intent(app, NewDocumentEditActivity::class.java).putExtra("DocumentID", document._id)).setup().get()
        editor.mBinding.photos.performClick()
        val pages = waitFor("the page editor") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }
        pages.requireView().findViewById<View>(R.id.action_share_doc).performClick()
        val sheet = waitFor("the share sheet") {
            pages.parentFragmentManager.findFragmentByTag("newShareBottomSheet") as? NewShareBottomSheet
        }
        // PDF is the sheet's default type. Until the page files are listed the sheet answers "File
        // not ready for sharing".
        val other = sheet.requireView().findViewById<View>(R.id.other)
        waitFor("the sheet's files") {
            ShadowToast.reset()
            other.performClick()
            true.takeIf { ShadowToast.shownToastCount() == 0 }
        }

        // The PDF is built under the document's name. The host ends the job here: Android's PDF
        // writer (PdfDocument, native) is absent under Robolectric ("document is closed!" at
        // startPage), so the pages and the chooser that follows are a device's part.
        val pdf = File(File(app.filesDir, "pdf files"), "Tax return.pdf")
        waitFor("the PDF file") { pdf.takeIf { it.exists() } }
    }

    @Test
    fun selectedDocumentsSharedAsPdfFromTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val document = savedDocument(app, "Payslip", 2)

        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem } }
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == document._id }
        list.onItemLongClick(items[position], position)
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)

        // The format sheet for the selected documents; the selection ends.
        val formats = waitFor("the format sheet") {
            home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet
        }
        assertArrayEquals(longArrayOf(document._id), formats.requireArguments().getLongArray("IMAGE_LIST"))
        assertEquals(0, list.getSelectedItemCount())
        formats.requireView().findViewById<View>(R.id.pdf_lyt_format).performClick()
        formats.requireView().findViewById<View>(R.id.quality_Share_btn).performClick()
        val targets = waitFor("the share targets") {
            home.supportFragmentManager.fragments.filterIsInstance<MultipleDocumentShareSheet>().firstOrNull()?.takeIf { it.view != null }
        }
        targets.requireView().findViewById<View>(R.id.ll_share_via_other_icon).performClick()

        // As above, the host ends the job at Android's native PDF writer.
        val pdf = File(File(app.filesDir, "pdf files"), "Payslip.pdf")
        waitFor("the PDF file") { pdf.takeIf { it.exists() } }
    }
}
