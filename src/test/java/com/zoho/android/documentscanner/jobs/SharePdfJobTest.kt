package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.utils.share.NewShareBottomSheet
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
}
