package com.zoho.android.documentscanner.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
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
// folder's documents.
@RunWith(RobolectricTestRunner::class)
class DocumentListWidgetTest {

    @Test
    fun theWidgetListsTheFolderChosenWhenPlacingIt() {
        startProviders()
        val context = RuntimeEnvironment.getApplication()
        lateinit var lunchBill: Document
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val folder = FolderHelper.createNewFolder().apply { folderName = "Receipts" }
            FolderHelper.saveFolder(folder)
            lunchBill = DocumentHelper.createDocument(context, "Lunch bill", folder._id)
            DocumentHelper.saveDocument(lunchBill)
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
        assertEquals(listOf(lunchBill._id), (0 until list.count).map { list.getItemId(it) })
    }
}
