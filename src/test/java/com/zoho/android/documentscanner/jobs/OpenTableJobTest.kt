/*
 * Holds two Robolectric tests of TableEditActivity, each opened with a "DocumentID" extra. The
 * first test marks a saved document as "table" and points its page's htmlPath at an HTML file. It
 * then checks what the web view loads, the title and the bar's labels, turns on editing, and saves
 * an edit. The save goes through the web view's JavaScript callback, which the test fires itself,
 * and the stored file is read back with Jsoup. The second test seeds stored sizes and a red
 * preview image. It follows Share through the format sheet and the share sheet to a chooser
 * intent, reads the shared PDF with PDFBox and the Excel file with Jsoup, and checks the PDF
 * handed to PrintManagerStandIn.
 */
package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.Gson
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.TableEditActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.fragments.DocumentDetailsBottomSheet
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.share.ShareBottomSheet
import com.zoho.android.documentscanner.size.CompressedSize
import com.zoho.android.documentscanner.size.FileQualitySize
import com.zoho.android.documentscanner.utils.StorageUtils
import host.print.PrintManagerStandIn
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.text.PDFTextStripper
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import java.io.File

// Job: a saved table document opened in the table screen -> the page's stored table is shown in
// its web view under the document's name; the bar's Edit opens it for editing.
@RunWith(RobolectricTestRunner::class)
class OpenTableJobTest {

    @Test
    fun aSavedTableShownInTheTableScreen() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val table = "<table><tr><td>Item</td><td>Qty</td></tr><tr><td>Paper</td><td>4</td></tr></table>"
        val document = savedDocument(app, "Stock", 1)
        // The document and page objects are changed in place and written back inside one
        // background block, so both updates exist before the activity is built.
        background {
            document.documentType = "table"
            DocumentHelper.updateDocument(document)
            val page = PageHelper.getUnsyncedPages(document._id)!!.single()
            // The HTML file is named after the page's unique_name, and its path is what the page
            // record stores.
            page.htmlPath = File(app.filesDir, "${page.unique_name}.html").apply { writeText(table) }.path
            PageHelper.updatePage(page)
            // The page's folder in the app's storage, as the scan's save leaves it.
            File(StorageUtils.getTargetDrive(), "${document.uniqueName}/${page.unique_name}").mkdirs()
        }

        val intent = Intent(app, TableEditActivity::class.java).putExtra("DocumentID", document._id)
        val activity = Robolectric.buildActivity(TableEditActivity::class.java, intent).setup().get()

        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        // The wait ends once the shadow web view records a loadDataWithBaseURL call. The equality
        // requires the stored HTML to be loaded byte for byte.
        assertEquals(table, waitFor("the table loaded") { web.lastLoadDataWithBaseURL?.data })
        assertEquals("Stock", activity.findViewById<android.widget.TextView>(R.id.title_text_view).text.toString())

        // The table's bar: Edit makes the table editable in place.
        val bar = activity.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation)
        // The order of the four item titles is part of the assertion.
        assertEquals(listOf("Edit", "Share", "Tags", "More"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        bar.findViewById<View>(R.id.id_7f0a005b).performClick()
        // After the click, the last loaded data must wrap the table directly in an element with
        // contenteditable="true".
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("contenteditable=\"true\"><table>"))

        // A cell changed in the web view and Done: the page's stored table is the edited one.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        val edited = "<table><tbody><tr><td>Item</td><td>Qty</td></tr><tr><td>Paper</td><td>5</td></tr></tbody></table>"
        // Robolectric's web view runs no JavaScript, so the recorded callback is invoked by hand.
        // Gson encodes the HTML as a JSON string literal, the form evaluateJavascript hands its
        // results in.
        web.lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson(edited))
        val stored = background { PageHelper.getUnsyncedPages(document._id)!!.single().htmlPath!! }
        // Cell texts are compared rather than raw markup, so the added tbody does not matter. The
        // "5" shows the edited cell was stored.
        assertEquals(listOf("Item", "Qty", "Paper", "5"), Jsoup.parse(File(stored).readText()).select("td").map { it.text() })
    }

    // Job: the table screen's Share, from the table tab: the format sheet, then PDF -> other apps
    // sends a PDF of the cells and Excel -> other apps the workbook; from the photo tab: the sheet
    // shows the document's sizes. The photo tab's More -> Print hands the print service a PDF of
    // the table's picture.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun aTableSharedAndPrintedFromItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = tableDocument(app, "Stock", "<table><tr><td>Item</td><td>Qty</td></tr><tr><td>Paper</td><td>4</td></tr></table>")
        background {
            // The sizes the app's size worker stores, and a red picture of the table.
            DocumentHelper.setDocumentSize(document._id, Gson().toJson(FileQualitySize(listOf(100, 80, 60, 40).map { CompressedSize("${it}KB", "${it / 2}KB", it) })))
            val page = PageHelper.getUnsyncedPages(document._id)!!.single()
            File(StorageUtils.getTargetDrive(), "${document.uniqueName}/${page.unique_name}").mkdirs()
            // The preview is a solid red 200×300 JPEG, which the print check tests at its centre.
            val picture = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            File(page.previewPath).outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val intent = Intent(app, TableEditActivity::class.java).putExtra("DocumentID", document._id)
        val activity = Robolectric.buildActivity(TableEditActivity::class.java, intent).setup().get()
        waitFor("the table loaded") { shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL }
        fun formats(bar: Int): View {
            activity.findViewById<View>(bar).findViewById<View>(R.id.id_7f0a0099).performClick()
            // singleOrNull keeps waiting while there is no format sheet or more than one.
            return waitFor("the format sheet") { activity.supportFragmentManager.fragments.filterIsInstance<FileQualityShareSheet>().singleOrNull()?.view }
        }
        fun toOtherApps(format: Int): Intent {
            formats(R.id.edit_doc_bottom_navigation).apply { findViewById<View>(format).performClick() }.findViewById<View>(R.id.quality_Share_btn).performClick()
            waitFor("the share targets") { activity.supportFragmentManager.fragments.filterIsInstance<ShareBottomSheet>().singleOrNull()?.view }
                .findViewById<View>(R.id.ll_share_via_other_icon).performClick()
            // Each started activity that is not a chooser is consumed and skipped. The file's
            // intent is the one wrapped in EXTRA_INTENT.
            return waitFor("the chooser") { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        }

        val pdf = toOtherApps(R.id.pdf_lyt_format)
        assertEquals("application/pdf", pdf.type)
        val text = Loader.loadPDF(providedFile(app, pdf.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)).use { PDFTextStripper().getText(it) }
        // Trimming, collapsing runs of whitespace and dropping blank lines reduce the PDF text to
        // one line per table row: "Item Qty" and "Paper 4".
        assertEquals(listOf("Item Qty", "Paper 4"), text.lines().map { it.trim().replace(Regex("\\s+"), " ") }.filter { it.isNotEmpty() })
        // In the table tab, this format option yields the Excel type asserted below.
        val xls = toOtherApps(R.id.jpg_lyt_format)
        assertEquals("application/vnd.ms-excel", xls.type)
        val workbook = Jsoup.parse(providedFile(app, xls.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!).readText())
        // The child selector takes both header and data cells of each body row, in document order.
        assertEquals(listOf("Item", "Qty", "Paper", "4"), workbook.select("tbody tr > *").map { it.text() })

        activity.findViewById<View>(R.id.radioBtnPhoto).performClick()
        val sizes = formats(R.id.editDocBottomNavigationPhoto).apply { findViewById<View>(R.id.pdf_lyt_format).performClick() }
        assertEquals("100KB", sizes.findViewById<TextView>(R.id.original_size_text).text.toString())
        // The format sheet is closed before the photo tab's More action is tapped.
        activity.supportFragmentManager.fragments.filterIsInstance<FileQualityShareSheet>().single().dismiss()
        // Only print jobs added after this count are considered.
        val jobsBefore = PrintManagerStandIn.jobs.size
        activity.findViewById<View>(R.id.editDocBottomNavigationPhoto).findViewById<View>(R.id.id_7f0a0075).performClick()
        waitFor("the document's actions") { activity.supportFragmentManager.fragments.filterIsInstance<DocumentDetailsBottomSheet>().singleOrNull()?.dialog }
            .findViewById<View>(R.id.rlPrint).performClick()
        val (name, printed) = waitFor("the print job") { PrintManagerStandIn.jobs.drop(jobsBefore).singleOrNull() }
        assertEquals("Stock", name)
        Loader.loadPDF(printed).use {
            assertEquals(1, it.numberOfPages)
            val shown = PDFRenderer(it).renderImage(0)
            // The centre pixel is packed as ARGB. Shifting right by 16 and masking gives red, and
            // the low byte is blue. Pure red 0xFFFF0000 gives 255 and 0, and the loose bounds
            // allow for JPEG error.
            val centre = shown.getRGB(shown.width / 2, shown.height / 2)
            assertTrue(Integer.toHexString(centre), (centre shr 16 and 0xff) > 200 && (centre and 0xff) < 60)
        }
    }
}
