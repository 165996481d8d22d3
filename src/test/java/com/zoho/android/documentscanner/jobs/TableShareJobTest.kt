/*
 * Checks how documents of type table are shared when several are selected on the home list.
 * tableDocument writes each page's HTML to a file and stores its path on the page. The tests
 * select through the home list, pick a format on the FileQualityShareSheet, then the other-apps
 * target, and read the files behind the chooser's stream URIs through providedFile. Workbooks are
 * parsed with Jsoup and compared cell by cell, while PDFs are reduced to trimmed lines with
 * PDFTextStripper.
 */
package com.zoho.android.documentscanner.jobs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.services.share.MultipleDocumentShareSheet
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jsoup.Jsoup
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// Job: two scanned tables selected in the home list -> Share -> Excel or PDF -> other apps: each
// table goes out as its own workbook (.xls, the Excel type: the tables in HTML), its cells as the
// table has them, or as its own PDF. A selection that holds a photo document too offers pictures, not Excel.
@RunWith(RobolectricTestRunner::class)
class TableShareJobTest {

    /**
     * The mixed selection is tried first (a table with a photo document), checked and then
     * dismissed; the same list then selects the two tables.
     */
    @Test
    fun twoTablesSharedAsWorkbooks() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        // Stock has a header row of th cells, and Prices opens with a cell spanning two columns;
        // the last assertion checks that span.
        val stock = tableDocument(app, "Stock", "<table><tr><th>Item</th><th>Qty</th></tr><tr><td>Paper</td><td>4</td></tr></table>")
        val prices = tableDocument(app, "Prices", "<table><tr><td colspan=\"2\">Prices 2024</td></tr><tr><td>Ink</td><td>12.50</td></tr></table>")
        val photo = savedDocument(app, "Receipt", 1)

        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // Selecting starts only once all three documents are listed as rows.
        homeItems(list, "the three documents") { rows -> rows.count { it is FolderDocument.DocumentItem } == 3 }
        // select is handed the list and the documents to mark, and the count check confirms
        // exactly two are selected.
        select(list, stock, photo)
        assertEquals(2, list.getSelectedItemCount())
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)
        val formats = waitFor("the format sheet") { home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet }
        // tv_share_as_jpg is the label that reads Excel for a table-only selection; with the photo
        // selected, it must read something else.
        assertNotEquals(app.getString(R.string.y_excel), formats.requireView().findViewById<TextView>(R.id.tv_share_as_jpg).text.toString())
        // Dismissed so that the sheet looked up next under the same tag belongs to the second
        // selection.
        formats.dismiss()

        select(list, stock, prices)
        assertEquals(2, list.getSelectedItemCount())
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)
        // The lookup yields the sheet's view, so the wait also covers the view being created.
        val tables = waitFor("the format sheet") {
            (home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet)?.view
        }
        assertEquals(app.getString(R.string.y_excel), tables.findViewById<TextView>(R.id.tv_share_as_jpg).text.toString())
        // jpg_lyt_format is the slot whose label was just checked as Excel, so tapping it picks
        // workbooks.
        tables.findViewById<View>(R.id.jpg_lyt_format).performClick()
        tables.findViewById<View>(R.id.quality_Share_btn).performClick()
        val targets = waitFor("the share targets") {
            home.supportFragmentManager.fragments.filterIsInstance<MultipleDocumentShareSheet>().firstOrNull()?.view
        }
        targets.findViewById<View>(R.id.ll_share_via_other_icon).performClick()

        val chooser = waitFor("the chooser") { shadowOf(home).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Two files mean ACTION_SEND_MULTIPLE, with a list of streams rather than a single one.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // The type is the Excel one even though the files hold HTML.
        assertEquals("application/vnd.ms-excel", send.type)
        // Each file is keyed by its URI's last segment; for example, a URI ending in /Stock.xls is
        // keyed Stock.xls.
        val files = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
            .associate { uri -> uri.lastPathSegment!! to providedFile(app, uri).readText() }
        assertEquals(setOf("Stock.xls", "Prices.xls"), files.keys)
        // The header cells are included because Jsoup puts rows written without a tbody into one,
        // and cells takes every child of a body row.
        assertEquals(listOf("Item", "Qty", "Paper", "4"), cells(files.getValue("Stock.xls")))
        assertEquals(listOf("Prices 2024", "Ink", "12.50"), cells(files.getValue("Prices.xls")))
        // The first td in a body is the spanning cell, and its colspan of 2 must be kept.
        assertEquals("2", Jsoup.parse(files.getValue("Prices.xls")).selectFirst("tbody td")!!.attr("colspan"))
    }

    /**
     * A two-page table must yield one workbook that holds both pages' rows, page one first.
     */
    @Test
    fun aTableOfTwoPagesSharedAsOneWorkbookWithBoth() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        // Each of Stock's two pages holds a single row.
        val stock = tableDocument(app, "Stock", "<table><tr><td>Paper</td><td>4</td></tr></table>", "<table><tr><td>Ink</td><td>2</td></tr></table>")
        val prices = tableDocument(app, "Prices", "<table><tr><td>Ink</td><td>12.50</td></tr></table>")

        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "the two tables") { rows -> rows.count { it is FolderDocument.DocumentItem } == 2 }
        select(list, stock, prices)
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)
        val formats = waitFor("the format sheet") {
            (home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet)?.view
        }
        formats.findViewById<View>(R.id.jpg_lyt_format).performClick()
        formats.findViewById<View>(R.id.quality_Share_btn).performClick()
        waitFor("the share targets") { home.supportFragmentManager.fragments.filterIsInstance<MultipleDocumentShareSheet>().firstOrNull()?.view }
            .findViewById<View>(R.id.ll_share_via_other_icon).performClick()

        // One workbook a table, the two-page one with both pages' cells.
        val send = waitFor("the chooser") { shadowOf(home).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Sorted because the order of the URI list is not checked.
        assertEquals(listOf("Prices.xls", "Stock.xls"), uris.map { it.lastPathSegment!! }.sorted())
        // Page one's Paper row must come before page two's Ink row.
        assertEquals(listOf("Paper", "4", "Ink", "2"), cells(providedFile(app, uris.first { it.lastPathSegment == "Stock.xls" }).readText()))
    }

    /**
     * The same selection as in the first workbook test, but with PDF picked, must give one PDF per
     * table.
     */
    @Test
    fun twoTablesSharedAsPdfs() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val stock = tableDocument(app, "Stock", "<table><tr><th>Item</th><th>Qty</th></tr><tr><td>Paper</td><td>4</td></tr></table>")
        val prices = tableDocument(app, "Prices", "<table><tr><td>Ink</td><td>12.50</td></tr></table>")

        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        homeItems(list, "the two tables") { rows -> rows.count { it is FolderDocument.DocumentItem } == 2 }
        select(list, stock, prices)
        shadowOf(home).clickMenuItem(R.id.toolBarDocOrFolderShare)
        val formats = waitFor("the format sheet") {
            (home.supportFragmentManager.findFragmentByTag("MultipleDocumentShareSheet") as? FileQualityShareSheet)?.view
        }
        formats.findViewById<View>(R.id.pdf_lyt_format).performClick()
        formats.findViewById<View>(R.id.quality_Share_btn).performClick()
        waitFor("the share targets") { home.supportFragmentManager.fragments.filterIsInstance<MultipleDocumentShareSheet>().firstOrNull()?.view }
            .findViewById<View>(R.id.ll_share_via_other_icon).performClick()

        // Each table printed to its own PDF, a row a line.
        val send = waitFor("the chooser") { shadowOf(home).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        // Each PDF's text is split into lines, runs of whitespace are collapsed and blank lines
        // are dropped; for example, Item   Qty becomes Item Qty.
        val texts = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.associate { uri ->
            uri.lastPathSegment!! to Loader.loadPDF(providedFile(app, uri)).use { PDFTextStripper().getText(it) }.lines().map { it.trim().replace(Regex("\\s+"), " ") }.filter { it.isNotEmpty() }
        }
        // The whole map is compared, so there must be exactly two PDFs, named after the documents,
        // with one line per table row.
        assertEquals(mapOf("Stock.pdf" to listOf("Item Qty", "Paper 4"), "Prices.pdf" to listOf("Ink 12.50")), texts)
    }

    // The workbook's cells, row by row: those of its tables' bodies, which is what Zoho Sheet's upload sends.
    private fun cells(workbook: String) = Jsoup.parse(workbook).select("tbody tr > *").map { it.text() }
}

// A scanned table as the table scan saves it: a "table" document whose pages hold the HTML, a page each.
fun tableDocument(context: Context, name: String, vararg html: String): Document {
    // One page is saved per HTML string.
    val document = savedDocument(context, name, html.size)
    background {
        // The type change is saved before the pages are touched, inside the same background block.
        document.documentType = "table"
        DocumentHelper.updateDocument(document)
        // zip pairs pages with HTML strings in the order getUnsyncedPages returns them and stops
        // at the shorter list.
        for ((page, text) in PageHelper.getUnsyncedPages(document._id)!!.zip(html)) {
            // Each page's HTML goes to filesDir/<unique_name>.html, and htmlPath stores that
            // file's path.
            page.htmlPath = File(context.filesDir, "${page.unique_name}.html").apply { writeText(text) }.path
            PageHelper.updatePage(page)
        }
    }
    return document
}

// The file behind a content URI of the app's file provider (res/xml/scanner_file_paths.xml).
fun providedFile(context: Context, uri: Uri): File {
    // Maps a provider URI's first path segment to a root directory, so these keys must match the
    // provider's path names.
    val roots = mapOf("files" to context.filesDir, "cache" to context.cacheDir,
        "external_files" to context.getExternalFilesDir(null), "external_cache" to context.externalCacheDir)
    // The remaining segments form the path under that root; for example, segments files, pdf
    // files, Tax return.pdf give filesDir/pdf files/Tax return.pdf. An unknown first segment makes
    // getValue throw, and a null external directory fails at !!.
    return File(roots.getValue(uri.pathSegments.first())!!, uri.pathSegments.drop(1).joinToString(File.separator))
}
