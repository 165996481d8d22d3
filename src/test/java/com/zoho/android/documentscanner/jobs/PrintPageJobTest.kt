/*
 * Checks that printing one page from the page editor sends a PDF of just that page, using
 * Robolectric with native graphics. It saves a two-page document, paints page one red and page two
 * blue into their preview files, and opens the document from the home list into the page editor.
 * The local print function moves the pager to a position and picks Print from that page's menu.
 * PrintManagerStandIn.jobs collects each job's name and PDF, and the PDF is loaded with PDFBox so
 * its centre pixel shows which page was drawn.
 */
package com.zoho.android.documentscanner.jobs

import android.graphics.Bitmap
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import host.print.PrintManagerStandIn
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

// Job: home list -> a two-page document opened -> its second page's menu -> Print: the print
// service gets a one-page PDF showing that page (and not the first). A page whose image is
// missing prints nothing.
@RunWith(RobolectricTestRunner::class)
class PrintPageJobTest {

    // The page is drawn onto the PDF page's canvas: real drawing, not the legacy no-op.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theShownPagePrintsAsAPdfOfIt() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val invoice = savedDocument(app, "Invoice", 2)
        // The pages are sorted by orderIndex so the colour list lines up as page 1 red and page 2
        // blue.
        val pages = background { PageHelper.getPagesByFolderId(invoice._id)!!.sortedBy { it.orderIndex } }
        // Page 1 red, page 2 blue.
        pages.zip(listOf(Color.RED, Color.BLUE)).forEach { (page, colour) ->
            val picture = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            // Each colour overwrites the page's preview file, the image the test later expects to
            // find in the PDF.
            File(page.previewPath).outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Only jobs added after this count are looked at.
        val jobsBefore = PrintManagerStandIn.jobs.size

        val home = launchStart() as FragmentActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = homeItems(list, "the document") { it.any { row -> row is FolderDocument.DocumentItem } }
        // Clicking the only document row starts NewDocumentEditActivity, which is built from
        // home's next started intent.
        list.onFolderDocumentClick(items.single(), 0)
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        editor.mBinding.photos.performClick()
        val pager = waitFor("the page editor") {
            // runCatching covers docImageList not being ready yet, and the editor is accepted only
            // once it holds both pages.
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { runCatching { it.docImageList.size == 2 }.getOrDefault(false) }
        }
        // Idling the main looper for half a second lets the pager attach its pages before one is
        // chosen.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        fun print(position: Int) {
            pager.mBinding.documentPager.setCurrentItem(position, false)
            // ViewPager2's first child is its inner RecyclerView, where each page's holder is
            // found by adapter position.
            val rows = pager.mBinding.documentPager.getChildAt(0) as RecyclerView
            waitFor("the page") { rows.findViewHolderForAdapterPosition(position) }.itemView.findViewById<View>(R.id.pageMenu).performClick()
            // The page menu appears as a popup window whose content is a ListView of MenuItems.
            val entries = waitFor("the page's menu") { app.let { shadowOf(it).latestPopupWindow?.takeIf { popup -> popup.isShowing } } }.contentView as ListView
            val item = (0 until entries.adapter.count).single { (entries.adapter.getItem(it) as MenuItem).itemId == R.id.print_pdf }
            entries.performItemClick(entries.adapter.getView(item, null, entries), item, entries.adapter.getItemId(item))
        }

        print(1)
        // Exactly one new job beyond jobsBefore is expected.
        val (name, pdf) = waitFor("the print job") { PrintManagerStandIn.jobs.drop(jobsBefore).singleOrNull() }
        assertEquals("Invoice", name)
        Loader.loadPDF(pdf).use { document ->
            assertEquals(1, document.numberOfPages)
            val shown = PDFRenderer(document).renderImage(0)
            val centre = shown.getRGB(shown.width / 2, shown.height / 2)
            // The low byte is blue and bits 16 to 23 are red, so blue above 200 with red below 60
            // means page 2 was drawn; 0xff0000ff passes, while red page 1's 0xffff0000 fails.
            assertTrue(Integer.toHexString(centre), (centre and 0xff) > 200 && (centre shr 16 and 0xff) < 60)
        }

        // Page 1's image gone: nothing goes to the print service.
        File(pages[0].previewPath).delete()
        print(0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The count is still jobsBefore plus one, because the page with no image added no job.
        assertEquals(jobsBefore + 1, PrintManagerStandIn.jobs.size)
    }
}
