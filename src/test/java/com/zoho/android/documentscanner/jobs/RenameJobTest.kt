/*
 * Checks renaming a document from two places: its name in a home-list grid row, and the title of
 * the opened page editor. In each test, documents are saved directly and the app is started. A new
 * name is typed into the name field and confirmed with the IME Done action. The stored name is
 * then read from the database through background, and the shown name from the views. The third
 * test checks that confirming an unchanged title only closes the title editor and keeps the name.
 */
package com.zoho.android.documentscanner.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

// Job: home list (grid) -> tap a document's name -> type a new one -> Done -> the document is
// stored and shown under the new name. The same from an opened document's title, where a name
// with a character a file name can't hold is refused.
@RunWith(RobolectricTestRunner::class)
class RenameJobTest {

    @Test
    fun aDocumentRenamedInTheHomeList() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val document = savedDocument(app, "Scan 1", 1)

        val list = shownFragments(launchStart()).filterIsInstance<NewDocumentListFragment>().single()
        val items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem } }
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == document._id }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.documentListRV)
        // Waits for the row's view because the RecyclerView may not have laid out that position
        // yet.
        val row = waitFor("the document's row") { rows.findViewHolderForAdapterPosition(position)?.itemView }
        // Tapping the shown name reveals the edit field, which must start with the current name.
        row.findViewById<View>(R.id.docNameGrid).performClick()
        val name = row.findViewById<EditText>(R.id.docNameEditTextGrid)
        assertEquals("Scan 1", name.text.toString())
        // The typed name ends with a space, but the name waited for below has none, so the stored
        // name is trimmed.
        name.setText("Electricity bill ")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val renamed = waitFor("the new name stored") {
            background { DocumentHelper.getDocumentById(document._id) }?.takeIf { it.documentName == "Electricity bill" }
        }
        // The rename is a local change to upload: its local version is the rename's date.
        assertEquals(renamed.modifiedDate, renamed.uploadDocLocalVer)
        // The same row view now shows the new name, without the list being reopened.
        assertEquals("Electricity bill", row.findViewById<TextView>(R.id.docNameGrid).text.toString())
    }

    @Test
    fun aDocumentRenamedFromItsTitle() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val document = savedDocument(app, "Scan 2", 1)
        // A second document is saved so that the home-list check at the end shows the rename
        // changed only the first.
        savedDocument(app, "Scan 3", 1)

        val home = launchStart()
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document, home)).setup().get()
        editor.mBinding.photos.performClick()
        val pages = waitFor("the page editor") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }
        pages.mBinding.documentName.performClick()
        val name = pages.mBinding.documentNameEditText
        // Rent/May holds a slash, which the editor refuses with a toast. The name is then retyped
        // without the slash and confirmed again.
        name.setText("Rent/May")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The refusal must be the latest toast, compared with the string resource the editor
        // shows.
        assertEquals(app.getString(R.string.string_7f130241), ShadowToast.getTextOfLatestToast())
        name.setText("Rent May")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)

        // Both the database and the title view are waited on, since the stored rename is not read
        // back in the same step.
        waitFor("the new name stored") {
            background { DocumentHelper.getDocumentById(document._id) }?.takeIf { it.documentName == "Rent May" }
        }
        waitFor("the title shown") { true.takeIf { pages.mBinding.documentName.text.toString() == "Rent May" } }
        // Once the new name appears, the home list must hold exactly the renamed document and the
        // untouched one. Sorting makes the comparison independent of list order.
        assertEquals(listOf("Rent May", "Scan 3"), homeItems(list, "the home list renamed") { rows ->
            rows.any { it is FolderDocument.DocumentItem && it.document.documentName == "Rent May" }
        }.map { (it as FolderDocument.DocumentItem).document.documentName }.sorted())
    }

    @Test
    fun doneOnTheUnchangedTitleClosesTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        val document = savedDocument(app, "Scan 4", 1)

        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document)).setup().get()
        editor.mBinding.photos.performClick()
        val pages = waitFor("the page editor") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }
        pages.mBinding.documentName.performClick()
        val name = pages.mBinding.documentNameEditText
        assertEquals("Scan 4", name.text.toString())
        // Done is pressed without editing. The wait ends when the edit field is GONE, and the
        // title must still show the old name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)

        waitFor("the title editor closed") { true.takeIf { name.visibility == View.GONE } }
        assertEquals("Scan 4", pages.mBinding.documentName.text.toString())
    }
}
