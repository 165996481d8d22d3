package com.zoho.android.documentscanner.activities

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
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

// Typing in the home screen's search box narrows the list to the documents whose names match.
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

        val home = launchStart() as DocumentListActivity
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        waitFor { names(list).takeIf { it.size == 2 } }

        val search = home.findViewById<Toolbar>(com.zoho.android.documentscanner.R.id.toolBar).menu
            .let { menu -> (0 until menu.size()).firstNotNullOf { menu.getItem(it).actionView as? SearchView } }
        search.setQuery("invoice", false)

        assertEquals(listOf("Invoice March"), waitFor { names(list).takeIf { it.size == 1 } })
    }

    private fun names(list: NewDocumentListFragment) = list.newDocumentListAdapter.currentList
        .filterIsInstance<FolderDocument.DocumentItem>().map { it.document.documentName }

    // The lists load on Room's threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        for (i in 0 until 100) {
            read()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return read() ?: throw AssertionError("nothing arrived")
    }
}
