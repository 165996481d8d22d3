/*
 * Imports PDFs through the home list's overflow menu and checks the resulting document and its
 * page images. usersPdf writes one solid-coloured letter page per colour with PDFBox.
 * importFromTheHomeList opens the menu, taps the import entry in the popup and answers the chooser
 * with the file. middleColour reads back the centre of each saved page image. NATIVE graphics mode
 * makes decoded bitmaps hold real pixels, which middleColour depends on.
 */
package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import java.io.File

// Job: the home list's overflow -> Import PDF -> a PDF file picked: a three-page PDF becomes a
// three-page document, each page the picture of its PDF page; a damaged file makes no document and
// the app says so.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportPdfJobTest {

    @Test
    fun aThreePagePdfImportedFromTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        startProviders()
        val home = launchStart() as DocumentListActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()

        // A damaged file (its end cut off) is refused with the app's message: no document, and no crash.
        val crashReport = File(app.filesDir, "DocScannerCrashReport.txt").apply { delete() }
        val minutes = usersPdf(File(app.getExternalFilesDir(null), "Minutes.pdf"), Color.RED, Color.GREEN, Color.BLUE)
        // Only the first 200 bytes of a valid PDF are kept, so the header is intact but the rest
        // of the file is missing.
        val damaged = File(app.getExternalFilesDir(null), "Agenda.pdf").apply { writeBytes(minutes.readBytes().copyOf(200)) }
        importFromTheHomeList(home, damaged)
        // The latest toast is polled until it matches the string resource, which lets the failed
        // import finish first.
        waitFor("the app's message") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.string_7f13044a) } }
        // Importing the good file after the damaged one also shows the failure left the screen
        // usable.
        importFromTheHomeList(home, minutes)

        val imported = homeItems(list, "the imported document") { rows -> rows.any { it is FolderDocument.DocumentItem } }
            .filterIsInstance<FolderDocument.DocumentItem>().single().document
        assertEquals("Minutes", imported.documentName)
        // Exactly one not-removed document exists, so the damaged import added none.
        assertEquals(1, background { DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().getNotRemovedDocuments() }.size)
        assertFalse(crashReport.exists())
        // Pages can be stored after the document row appears, so their count is polled.
        val pages = waitFor("the three pages") { background { PageHelper.getPagesByFolderId(imported._id).orEmpty() }.takeIf { it.size == 3 } }
        // Sorting by orderIndex restores the PDF page order: red, green, blue.
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), pages.sortedBy { it.orderIndex }.map { middleColour(it.previewPath) })
    }

    // The overflow menu's Import PDF, and the file picked in the system's picker.
    private fun importFromTheHomeList(home: DocumentListActivity, pdf: File) {
        home.onOptionsItemSelected(RoboMenuItem(2131362628))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.id_7f0a0ada).performClick()
        val picker = shadowOf(home).nextStartedActivityForResult
        // The picker is wrapped in a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
    }

    private fun middleColour(path: String): Int {
        val picture = BitmapFactory.decodeFile(path)
        val c = picture.getPixel(picture.width / 2, picture.height / 2)
        // Each channel snaps to 0 or 255 around 127, so drift from rendering or compression still
        // matches a pure colour. For example, (250, 8, 3) becomes Color.RED.
        return Color.rgb(if (Color.red(c) > 127) 255 else 0, if (Color.green(c) > 127) 255 else 0, if (Color.blue(c) > 127) 255 else 0)
    }
}

// A PDF of the user's own: a letter-size page a colour, each filled with it.
fun usersPdf(file: File, vararg colours: Int): File {
    // use closes the document after saving, also when saving throws.
    PDDocument().use { pdf ->
        for (colour in colours) {
            val page = PDPage(PDRectangle.LETTER).also { pdf.addPage(it) }
            PDPageContentStream(pdf, page).use {
                // java.awt.Color(int) reads the low 24 bits of Android's packed colour as RGB and
                // ignores alpha.
                it.setNonStrokingColor(java.awt.Color(colour))
                // The fill covers the whole media box, so the page centre has that colour.
                it.addRect(0f, 0f, page.mediaBox.width, page.mediaBox.height)
                it.fill()
            }
        }
        pdf.save(file)
    }
    return file
}
