package com.zoho.android.documentscanner.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Job: home list (grid) -> tap a document's name -> type a new one -> Done -> the document is
// stored and shown under the new name.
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
        val row = waitFor("the document's row") { rows.findViewHolderForAdapterPosition(position)?.itemView }
        row.findViewById<View>(R.id.docNameGrid).performClick()
        val name = row.findViewById<EditText>(R.id.docNameEditTextGrid)
        assertEquals("Scan 1", name.text.toString())
        name.setText("Electricity bill ")
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)

        waitFor("the new name stored") {
            background { DocumentHelper.getDocumentById(document._id) }?.takeIf { it.documentName == "Electricity bill" }
        }
        assertEquals("Electricity bill", row.findViewById<TextView>(R.id.docNameGrid).text.toString())
    }
}
