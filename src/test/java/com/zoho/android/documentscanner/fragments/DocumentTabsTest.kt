/*
 * Seeds a document directly into the database, opens it in NewDocumentEditActivity, and checks one
 * behaviour each of the OCR tab, the Photos tab's page pager and the E-Sign action. Every test
 * starts with openDocument, which starts providers, skips onboarding, clears and refills the
 * tables on a worker thread, and only then builds the activity. Fragments and their data arrive
 * asynchronously, so each check goes through the local waitFor, which idles the main looper
 * between reads and fails if nothing non-null arrives.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// A saved document opened in its editor (as the home list opens it): the OCR tab shows the page's
// text; a page tapped on the Photos tab opens in the page view; a guest's E-Sign asks to sign in.
@RunWith(RobolectricTestRunner::class)
class DocumentTabsTest {

    @Test
    fun theOcrTabShowsThePageText() {
        // The text is stored as the page's OCR result, so the tab has nothing to recognise and
        // only has to display it.
        val editor = openDocument("Total 42.00")

        editor.mBinding.ocr.performClick()
        val ocr = waitFor { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull() }

        // getOcrPageText may throw or return empty before the load lands; both cases count as not
        // yet arrived.
        assertEquals("Total 42.00", waitFor { runCatching { ocr.getOcrPageText(0) }.getOrNull()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aTappedPageOpensInThePageView() {
        val editor = openDocument("", pageCount = 2)

        editor.mBinding.photos.performClick()
        val pages = waitFor { shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { it.docImageList.size == 2 } }
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the cast
        // gives access to its view holders.
        val pager = pages.requireView().findViewById<ViewPager2>(R.id.document_pager).getChildAt(0) as RecyclerView
        pager.scrollToPosition(1)
        // Scrolling binds the holder for position 1; it stays null until then, which is what the
        // wait covers.
        val second = waitFor { pager.findViewHolderForAdapterPosition(1) as? DocImagePagerAdapter.viewHolder }
        second.documentImage.performClick()

        val zoom = waitFor { shownFragments(editor).filterIsInstance<DocumentZoomFragment>().firstOrNull()?.view }
        // The zoom pager opens on index 1, the page that was tapped.
        assertEquals(1, zoom.findViewById<ViewPager2>(R.id.zoomDocumentViewPager).currentItem)
    }

    @Test
    fun aGuestsESignAsksToSignIn() {
        val editor = openDocument("")

        editor.mBinding.photos.performClick()
        val pages = waitFor { shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { it.docImageList.isNotEmpty() } }
        pages.requireView().findViewById<android.view.View>(R.id.actionESign).performClick()
        // Idling the looper lets the click's posted work show the dialog before it is looked up.
        ShadowLooper.idleMainLooper()

        // The page editor's prompt is an AppCompat alert.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        // The prompt's message view must show exactly the login_warn string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_warn),
            prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /**
     * Each call clears every table first, so a test sees only the document made here, with
     * pageCount pages that all carry pageText.
     */
    private fun openDocument(pageText: String, pageCount: Int = 1): NewDocumentEditActivity {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        // id is written on the worker thread and read only after join, which makes the write
        // visible here.
        var id = 0L
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, "Lunch bill", 0L)
            DocumentHelper.saveDocument(document)
            // Pages are saved without an orderIndex; the tests here only count pages or pick one
            // by position.
            repeat(pageCount) {
                PageHelper.savePage(PageHelper.createNewPage(context).apply {
                    documentId = document._id
                    textOcr = pageText
                })
            }
            id = document._id
        }.join()
        // The extras the home list's document tap puts in.
        val intent = Intent(context, NewDocumentEditActivity::class.java).putExtra("DocumentID", id)
        // setup runs the activity through create, start and resume, so its loads are already
        // started when this returns.
        return Robolectric.buildActivity(NewDocumentEditActivity::class.java, intent).setup().get()
    }

    // Loads run on Room's and the app's IO threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        // At most 100 tries 50 ms apart, so a wait gives up after about 5 seconds.
        for (i in 0 until 100) {
            read()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // One last read after the loop covers a value that arrived during the final idle.
        return read() ?: throw AssertionError("nothing arrived")
    }
}
