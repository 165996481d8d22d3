package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.adapters.TextOcrPageVPAdapter
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.savedDocument
import com.zoho.android.documentscanner.jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The document editor's OCR tab: Edit, the page's text corrected, Done: the page keeps the
// corrected text.
@RunWith(RobolectricTestRunner::class)
class TextOcrServiceFragmentTest {

    @Test
    fun anEditedPageTextIsSavedFromTheOcrTab() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val document = savedDocument(app, "Receipt", 1)
        background {
            val page = PageHelper.getUnsyncedPages(document._id)!!.single()!!
            page.textOcr = "Totl 42.00"
            PageHelper.updatePage(page)
        }
        // The extras the home list's document tap puts in.
        val intent = Intent(app, NewDocumentEditActivity::class.java).putExtra("DocumentID", document._id)
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, intent).setup().get()

        editor.mBinding.ocr.performClick()
        val ocr = waitFor("the OCR tab") { shownFragments(editor).filterIsInstance<TextOcrServiceFragment>().firstOrNull()?.view }
        val pager = ocr.findViewById<ViewPager2>(R.id.ocrPages)
        fun holder() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as? TextOcrPageVPAdapter.Holder
        waitFor("the page text shown") { holder()?.takeIf { it.pageOcrTv.text.toString() == "Totl 42.00" } }

        ocr.findViewById<BottomNavigationView>(R.id.ocrDocBottomNavigation).findViewById<View>(R.id.menu_edit).performClick()
        waitFor("the page editor") { holder()?.pageOcr?.takeIf { it.visibility == View.VISIBLE } }.setText("Total 42.00")
        ocr.findViewById<View>(R.id.editDoneBtn).performClick()

        assertEquals("Total 42.00", waitFor("the saved text") {
            background { PageHelper.getUnsyncedPages(document._id)!!.single()!!.textOcr }.takeIf { it != "Totl 42.00" }
        })
    }
}
