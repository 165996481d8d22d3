/*
 * Seeds the database off the main thread with two named documents, in one test giving a page with
 * OCR text to one of them. It then opens the home screen, types into its toolbar SearchView and
 * reads back the document names in the list adapter. searchHome waits for both documents before
 * typing, so the later one-item list can only come from the filter.
 */
package com.zoho.android.documentscanner.activities

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// Typing in the home screen's search box narrows the list to the documents whose names match, or
// whose pages' OCR text holds the words typed.
@RunWith(RobolectricTestRunner::class)
class DocumentListSearchTest {

    @Test
    fun theSearchBoxFiltersTheHomeListByName() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            DocumentHelper.saveDocument(DocumentHelper.createDocument(context, "Invoice March", 0L))
            DocumentHelper.saveDocument(DocumentHelper.createDocument(context, "Tax return", 0L))
        }.join()

        assertEquals(listOf("Invoice March"), searchHome("invoice"))
    }

    @Test
    fun theSearchBoxFindsADocumentByItsPageText() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val invoice = DocumentHelper.createDocument(context, "Invoice March", 0L)
            DocumentHelper.saveDocument(invoice)
            PageHelper.savePage(PageHelper.createNewPage(context).apply {
                documentId = invoice._id
                textOcr = "Account number 5521"
            })
            DocumentHelper.saveDocument(DocumentHelper.createDocument(context, "Tax return", 0L))
        }.join()

        assertEquals(listOf("Invoice March"), searchHome("5521"))
    }

    // The home list once both documents show, then the words typed in its toolbar's search box.
    private fun searchHome(query: String): List<String> {
        val home = launchStart() as DocumentListActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // Waiting for exactly two names first ensures the unfiltered list has loaded; an empty or
        // partial first list could otherwise pass the later size check.
        waitFor { names(list).takeIf { it.size == 2 } }

        val search = home.findViewById<Toolbar>(com.zoho.android.documentscanner.R.id.toolBar).menu
            .let { menu -> (0 until menu.size()).firstNotNullOf { menu.getItem(it).actionView as? SearchView } }
        // With submit false, setQuery only changes the query text, so any filtering comes from the
        // query-change listener rather than a submit.
        search.setQuery(query, false)

        // Only a size of one is awaited; the caller's assertEquals then checks it is the right
        // document.
        return waitFor { names(list).takeIf { it.size == 1 } }
    }

    /**
     * Only document rows are counted; folder rows in currentList are dropped.
     */
    private fun names(list: NewDocumentListFragment) = list.newDocumentListAdapter.currentList
        .filterIsInstance<FolderDocument.DocumentItem>().map { it.document.documentName }

    // The lists load on Room's threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        // Up to 100 rounds of 50 ms, about five seconds, each followed by draining the main looper
        // so posted list updates land; a final read gets one more chance before failing.
        for (i in 0 until 100) {
            read()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return read() ?: throw AssertionError("nothing arrived")
    }
}
