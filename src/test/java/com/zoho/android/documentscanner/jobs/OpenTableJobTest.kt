package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.TableEditActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.utils.StorageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

// Job: a saved table document opened in the table screen -> the page's stored table is shown in
// its web view under the document's name; the bar's Edit opens it for editing.
@RunWith(RobolectricTestRunner::class)
class OpenTableJobTest {

    @Test
    fun aSavedTableShownInTheTableScreen() {
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        pastOnboarding(app)
        val table = "<table><tr><td>Item</td><td>Qty</td></tr><tr><td>Paper</td><td>4</td></tr></table>"
        val document = savedDocument(app, "Stock", 1)
        background {
            document.documentType = "table"
            DocumentHelper.updateDocument(document)
            val page = PageHelper.getUnsyncedPages(document._id)!!.single()
            page.htmlPath = File(app.filesDir, "${page.unique_name}.html").apply { writeText(table) }.path
            PageHelper.updatePage(page)
            // The page's folder in the app's storage, as the scan's save leaves it.
            File(StorageUtils.getTargetDrive(), "${document.uniqueName}/${page.unique_name}").mkdirs()
        }

        val intent = Intent(app, TableEditActivity::class.java).putExtra("DocumentID", document._id)
        val activity = Robolectric.buildActivity(TableEditActivity::class.java, intent).setup().get()

        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        assertEquals(table, waitFor("the table loaded") { web.lastLoadDataWithBaseURL?.data })
        assertEquals("Stock", activity.findViewById<android.widget.TextView>(R.id.title_text_view).text.toString())

        // The table's bar: Edit makes the table editable in place.
        val bar = activity.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation)
        assertEquals(listOf("Edit", "Share", "Tags", "More"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        bar.findViewById<View>(R.id.id_7f0a005b).performClick()
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("contenteditable=\"true\"><table>"))
    }
}
