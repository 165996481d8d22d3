package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.DocumentListFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// A folder tapped in the home list opens FolderContentActivity, which lists the folder's documents.
@RunWith(RobolectricTestRunner::class)
class FolderContentActivityTest {

    @Test
    fun tappingASavedFolderOpensItsDocuments() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val folder = FolderHelper.createNewFolder().apply { folderName = "Receipts" }
            FolderHelper.saveFolder(folder)
            DocumentHelper.saveDocument(DocumentHelper.createDocument(context, "Lunch bill", folder._id))
        }.join()

        val home = launchStart()
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = waitFor { list.newDocumentListAdapter.currentList.takeIf { it.isNotEmpty() } }
        val position = items.indexOfFirst { it is FolderDocument.FolderItem && it.folder.folderName == "Receipts" }
        list.onFolderDocumentClick(items[position], position)

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(FolderContentActivity::class.java.name, opened.component!!.className)
        val folderScreen = Robolectric.buildActivity(FolderContentActivity::class.java, opened).setup().get()
        val documents = shownFragments(folderScreen).filterIsInstance<DocumentListFragment>().single()
        val names = waitFor { documents.arrDocument.map { it.documentName }.takeIf { it.isNotEmpty() } }
        assertTrue(names.toString(), names == listOf("Lunch bill"))
    }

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
