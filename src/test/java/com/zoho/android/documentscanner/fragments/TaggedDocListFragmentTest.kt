/*
 * Checks TaggedDocListActivity against a database filled on a worker thread, with one document
 * joined to a tag. Each test clears all tables first, so rows from earlier tests in the same JVM
 * don't reach the list. The tag id from the insert goes into the selectedTags extra. The list is
 * polled until it can be read, since it isn't ready right after setup. The second test drives a
 * row tap through TaggedDocItemListener and answers the started editor with a result that carries
 * only isReordered.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zoho.android.documentscanner.activities.TaggedDocListActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import kotlin.concurrent.thread

// A tag's document list (the tag list's Done opens it with the chosen tag ids) shows the
// documents joined to the tag and no others.
@RunWith(RobolectricTestRunner::class)
class TaggedDocListFragmentTest {

    @Test
    fun aTagListsItsDocumentsOnly() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        // tagId is written inside the worker thread, and join() makes the value visible here
        // before the intent is built.
        var tagId = 0L
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val tagged = DocumentHelper.createDocument(context, "Water bill", 0L)
            DocumentHelper.saveDocument(tagged)
            DocumentHelper.saveDocument(DocumentHelper.createDocument(context, "Holiday notes", 0L))
            // insertTagReturningId may return null. The !! fails the test at that point rather
            // than passing a null id on.
            tagId = TagHelper.insertTagReturningId(Tag.newInstance().apply {
                tagName = "bills"
                createdDate = Date()
                modifiedDate = createdDate
            })!!
            DocumentTagJoinHelper.addTagJoin(DocumentTagJoin.newInstance().apply {
                documentId = tagged._id
                // this.tagId is the join's field, while the bare tagId on the right is the local
                // read back from the insert.
                this.tagId = tagId
            })
        }.join()

        val intent = Intent(context, TaggedDocListActivity::class.java).putExtra("selectedTags", arrayListOf(tagId))
        val activity = Robolectric.buildActivity(TaggedDocListActivity::class.java, intent).setup().get()
        val list = shownFragments(activity).filterIsInstance<TaggedDocListFragment>().single()
        var names: List<String>? = null
        // Up to 100 tries 50 ms apart, about 5 s in all. runCatching turns a read that throws into
        // null, so the loop keeps waiting, and each turn idles the main looper so posted work can
        // run.
        for (i in 0 until 100) {
            names = runCatching { list.taggedDocumentList.map { it.documentName } }.getOrNull()
            if (names != null) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        // Only the tagged document is listed; "Holiday notes" has no join and must not appear.
        assertEquals(listOf("Water bill"), names)
    }

    // The document editor, opened from the list, returns a new first-page preview and no saved
    // title (the name was not changed there): the row keeps the document's name.
    @Test
    fun anEditorResultWithoutATitleKeepsTheName() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        var tagId = 0L
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val tagged = DocumentHelper.createDocument(context, "Water bill", 0L)
            DocumentHelper.saveDocument(tagged)
            tagId = TagHelper.insertTagReturningId(Tag.newInstance().apply { tagName = "bills"; createdDate = Date(); modifiedDate = createdDate })!!
            DocumentTagJoinHelper.addTagJoin(DocumentTagJoin.newInstance().apply { documentId = tagged._id; this.tagId = tagId })
        }.join()
        val intent = Intent(context, TaggedDocListActivity::class.java).putExtra("selectedTags", arrayListOf(tagId))
        val activity = Robolectric.buildActivity(TaggedDocListActivity::class.java, intent).setup().get()
        val list = shownFragments(activity).filterIsInstance<TaggedDocListFragment>().single()
        for (i in 0 until 100) {
            // Waits for exactly the one tagged row, not just any readable list.
            if (runCatching { list.taggedDocumentList.size }.getOrNull() == 1) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        // The row's tap, as the list's adapter passes it on.
        val row = View(activity)
        // Index 0 is the only row, and the same view fills both view arguments.
        TaggedDocItemListener(list).onItemImageClicked(list.taggedDocumentList, row, 0, row)
        val editor = shadowOf(activity).nextStartedActivityForResult
        // The result sets isReordered and carries no title extra, which is the case under test.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("isReordered", "preview.jpg"))

        // The row's name is unchanged after the result is handled.
        assertEquals("Water bill", list.taggedDocumentList[0].documentName)
    }
}
