/*
 * Merges two selected documents from the home list and checks pages, tags, rows and the toast. Two
 * documents are seeded with one tag each through the helpers, and the list is loaded. A long press
 * starts the selection on one document row, a tap adds the other, and the toolbar's merge item
 * runs. The list order decides which document is kept. The test therefore takes the destination
 * from the first selected row instead of assuming a or b.
 */
package com.zoho.android.documentscanner.jobs

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

// Job: home list -> select two documents -> Merge -> the pages of both stand in the first one,
// the second's pages numbered after the first's and its tags added to the first's; the emptied
// second leaves the list, the first's row counts all pages and the selection ends.
@RunWith(RobolectricTestRunner::class)
class MergeDocumentsJobTest {

    @Test
    fun twoDocumentsMergedFromTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        // Contract has two pages and Annex one, so three pages are expected after the merge.
        val a = savedDocument(app, "Contract", 2)
        val b = savedDocument(app, "Annex", 1)
        background {
            listOf(a to "contracts", b to "annexes").forEach { (document, name) ->
                val tag = Tag.newInstance().apply { tagName = name; createdDate = Date(); _id = TagHelper.insertTagReturningId(this)!! }
                DocumentTagJoinHelper.addTagJoin(DocumentTagJoin.newInstance().apply { tagId = tag._id; documentId = document._id })
            }
        }

        val home = launchStart()
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val items = homeItems(list, "both documents in the home list") { rows -> rows.count { it is FolderDocument.DocumentItem } == 2 }
        // withIndex keeps each row's adapter position, which the click handlers take.
        val docs = items.withIndex().filter { it.value is FolderDocument.DocumentItem }
        // The long press starts selection mode, so the following click adds to the selection
        // instead of opening the document.
        list.onItemLongClick(docs[0].value, docs[0].index)
        list.onFolderDocumentClick(docs[1].value, docs[1].index)
        shadowOf(home).clickMenuItem(R.id.toolBarDocMerge)

        // The merge keeps the first selected row of the list.
        val destination = (docs[0].value as FolderDocument.DocumentItem).document
        val source = if (destination._id == a._id) b else a
        val merged = waitFor("the pages in one document") {
            // The query is polled until all three pages belong to the destination.
            background { PageHelper.getUnsyncedPages(destination._id) }?.takeIf { it.size == 3 }
        }
        assertEquals(0, background { PageHelper.getUnsyncedPages(source._id) }!!.size)
        // Source pages are found by the "<name>_page(i)" prefix that savedDocument gives them.
        val sourcePages = merged.filter { it.page_name.startsWith(source.documentName!!) }
        assertEquals(source.count, sourcePages.size)
        // The source's pages must take the last order slots. With Annex as source: 3 - 1 + 1 until
        // 4 gives [3.0]. With Contract as source: 3 - 2 + 1 until 4 gives [2.0, 3.0].
        assertEquals((merged.size - sourcePages.size + 1 until merged.size + 1).map { it.toDouble() }, sourcePages.map { it.orderIndex }.sorted())

        val rows = homeItems(list, "the merged document alone") { rows -> rows.size == 1 }
        val row = (rows.single() as FolderDocument.DocumentItem).document
        assertEquals(destination._id, row._id)
        // The row's page count includes the pages moved from the source.
        assertEquals(3, row.pageCount)
        // Tag names are sorted, so the check does not depend on the order of the joins.
        assertEquals(listOf("annexes", "contracts"), background { DocumentTagJoinHelper.getTagJoinsByDocument(destination._id)!!.map { it.tagName }.sorted() })
        // The source document row is gone after the merge.
        assertNull(background { DocumentHelper.getDocumentById(source._id) })
        assertEquals(0, list.getSelectedItemCount())
        // The toast joins the pdf_created_name string with the destination's name in quotes.
        assertEquals("${app.getString(R.string.pdf_created_name)} \"${destination.documentName}\"", ShadowToast.getTextOfLatestToast())
    }
}
