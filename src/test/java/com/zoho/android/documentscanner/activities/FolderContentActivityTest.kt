/*
 * Opens a folder from the home list. The tests seed a folder and its documents on a worker thread,
 * wait for the home adapter to fill, and call the list fragment's click handler for the folder
 * row. They then build FolderContentActivity from the intent that click started. One test checks
 * the folder screen's DocumentListFragment lists the single document. The other gives each
 * document its own tag and checks that documentTagMap keeps them apart.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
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
import java.util.Date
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
            // Passing folder._id is what places the document in the folder the test later opens.
            DocumentHelper.saveDocument(DocumentHelper.createDocument(context, "Lunch bill", folder._id))
        }.join()

        val home = launchStart()
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = waitFor { list.newDocumentListAdapter.currentList.takeIf { it.isNotEmpty() } }
        // indexOfFirst gives -1 if the folder row is missing, and items[-1] then fails the test
        // with an index error.
        val position = items.indexOfFirst { it is FolderDocument.FolderItem && it.folder.folderName == "Receipts" }
        // The handler is called directly with the item and its position, skipping the touch, so
        // only the navigation it performs is tested.
        list.onFolderDocumentClick(items[position], position)

        val opened = shadowOf(home).nextStartedActivity
        // nextStartedActivity removes the intent from the shadow's queue, so a second read would
        // return the next started activity, not this one.
        assertEquals(FolderContentActivity::class.java.name, opened.component!!.className)
        val folderScreen = Robolectric.buildActivity(FolderContentActivity::class.java, opened).setup().get()
        val documents = shownFragments(folderScreen).filterIsInstance<DocumentListFragment>().single()
        // An empty list counts as not yet loaded, so polling continues until a name appears.
        val names = waitFor { documents.arrDocument.map { it.documentName }.takeIf { it.isNotEmpty() } }
        assertTrue(names.toString(), names == listOf("Lunch bill"))
    }

    // Each listed document's tags are read with it: the folder's two documents, each with its own
    // tag, keep their own tag names in the list's tag map.
    @Test
    fun theFolderListHoldsEachDocumentsOwnTags() {
        val context = RuntimeEnvironment.getApplication()
        AppPreferences(context).apply {
            setShowOnBoardingPreference(false)
            clearShowPreviousUsersOnBoarding()
        }
        val documents = ArrayList<Long>()
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val folder = FolderHelper.createNewFolder().apply { folderName = "Receipts" }
            FolderHelper.saveFolder(folder)
            for ((name, tagName) in listOf("Lunch bill" to "food", "Train ticket" to "travel")) {
                val document = DocumentHelper.createDocument(context, name, folder._id)
                DocumentHelper.saveDocument(document)
                val tag = Tag.newInstance().apply { this.tagName = tagName; createdDate = Date(); modifiedDate = createdDate }
                // The join row needs the tag's stored id, so the returned id is copied onto the
                // tag first; the !! fails the setup if the insert returns null.
                tag._id = TagHelper.insertTagReturningId(tag)!!
                DocumentTagJoinHelper.addTagJoin(DocumentTagJoin.newInstance().apply { tagId = tag._id; documentId = document._id })
                // Ids are kept in creation order, so the expected lists line up with the loop:
                // food, then travel.
                documents.add(document._id)
            }
        }.join()

        val home = launchStart()
        val homeList = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = waitFor { homeList.newDocumentListAdapter.currentList.takeIf { it.isNotEmpty() } }
        val position = items.indexOfFirst { it is FolderDocument.FolderItem && it.folder.folderName == "Receipts" }
        homeList.onFolderDocumentClick(items[position], position)
        val folderScreen = Robolectric.buildActivity(FolderContentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = shownFragments(folderScreen).filterIsInstance<DocumentListFragment>().single()
        // A null for any document id means its tags have not arrived yet, so polling continues; a
        // non-Tag entry would show as a null name and fail the assertion.
        val tags = waitFor { documents.map { id -> list.documentTagMap[id]?.map { (it as? Tag)?.tagName } }.takeIf { it.all { names -> names != null } } }
        assertEquals(listOf(listOf("food"), listOf("travel")), tags)
    }

    // The lists load on Room's threads and arrive on the main looper.
    private fun <T> waitFor(read: () -> T?): T {
        // At most 100 polls of 50 ms, draining the main looper after each.
        for (i in 0 until 100) {
            read()?.let { return it }
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return read() ?: throw AssertionError("nothing arrived")
    }
}
