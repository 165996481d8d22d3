package com.zoho.android.documentscanner.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.services.DocumentListWidgetService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

// Placing the document list widget: its configure screen keeps the folder chosen for the widget,
// and the widget's list (the factory the host asks DocumentListWidgetService for) shows that
// folder's documents, newest first, by name; a tap on a row opens that document.
@RunWith(RobolectricTestRunner::class)
class DocumentListWidgetTest {

    @Test
    fun theWidgetListsTheFolderChosenWhenPlacingIt() {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        lateinit var lunchBill: Document
        lateinit var parking: Document
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val folder = FolderHelper.createNewFolder().apply { folderName = "Receipts" }
            FolderHelper.saveFolder(folder)
            lunchBill = DocumentHelper.createDocument(context, "Lunch bill", folder._id)
            DocumentHelper.saveDocument(lunchBill)
            // Created a minute later: the list is newest first.
            parking = DocumentHelper.createDocument(context, "Parking", folder._id).apply { createdDate = java.util.Date(lunchBill.createdDate!!.time + 60_000) }
            DocumentHelper.saveDocument(parking)
            PageHelper.savePage(PageHelper.createNewPage(context).apply { documentId = parking._id })
            DocumentHelper.saveDocument(DocumentHelper.createDocument(context, "Tax return", 0L))
        }.join()

        // The home screen binds a new widget to the provider, then opens its configure screen.
        val widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(DocumentListWidget::class.java, R.layout.document_list_widget)
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClass(context, DocumentListWidgetConfigureActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        val screen = Robolectric.buildActivity(DocumentListWidgetConfigureActivity::class.java, configure).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.widgetConfigFolderListView)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // Row 0 is "All documents"; the saved folder follows.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(widgetId, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

        val list = Robolectric.setupService(DocumentListWidgetService::class.java)
            .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        list.onCreate()
        assertEquals(listOf(parking._id, lunchBill._id), (0 until list.count).map { list.getItemId(it) })
        // Rows are applied as the host applies a collection's items.
        val rowViews = (0 until list.count).map {
            list.getViewAt(it).apply { addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }.apply(context, FrameLayout(context))
        }
        assertEquals(listOf("Parking", "Lunch bill"), rowViews.map { it.findViewById<TextView>(R.id.textview_document_name).text.toString() })

        // The host shows the rows in the widget's list; a tap on Parking's row (the one with a page).
        val shown = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId).findViewById<ListView>(R.id.widget_recyclerview)
        shown.adapter = object : BaseAdapter() {
            override fun getCount() = rowViews.size
            override fun getItem(position: Int) = rowViews[position]
            override fun getItemId(position: Int) = list.getItemId(position)
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = rowViews[position]
        }
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        shown.layout(0, 0, 1080, 1920)
        shown.performItemClick(shown.getChildAt(0), 0, parking._id)
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(NewDocumentEditActivity::class.java.name, opened.component!!.className)
        assertEquals(parking._id, opened.getLongExtra("DocumentID", -1))
    }
}
