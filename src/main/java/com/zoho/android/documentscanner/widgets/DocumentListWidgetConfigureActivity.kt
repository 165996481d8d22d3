/*
 * Lets the user pick what a home-screen document list widget shows, then completes the widget
 * configuration handshake with the host. onCreate reads the widget id from the launching intent
 * and loads the active folders synchronously. It puts an all-documents label in front of them, so
 * the adapter shows one mixed list of a String followed by Folder objects. A row tap is resolved
 * by item type into a folder id, which saveWidgetAndFinish uses to refresh the widget, saves in
 * UserPreferences with the widget id and answers with RESULT_OK. Leaving any other way keeps the
 * RESULT_CANCELED set at the start.
 */
package com.zoho.android.documentscanner.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.appcompat.app.AppCompatActivity

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.ChooseFolderAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.databinding.DocumentListWidgetConfigureBinding
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class DocumentListWidgetConfigureActivity : AppCompatActivity() {
    private lateinit var mBinding: DocumentListWidgetConfigureBinding
    private lateinit var chooseFolderAdapter: ChooseFolderAdapter
    /**
     * Holds one String label and Folder objects side by side; the click listener tells them apart
     * by type, not by position.
     */
    private lateinit var folderList: MutableList<Any>
    /**
     * Stays INVALID_APPWIDGET_ID when the intent has no extras or lacks the id, which makes
     * onCreate finish at its end.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.setAppTheme(this)
        // Set before anything else so that finishing early, or pressing back, tells the widget
        // host to drop the widget instead of adding an unconfigured one.
        setResult(RESULT_CANCELED)
        mBinding = DocumentListWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        folderList = mutableListOf()

        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // Blocks the main thread until the folders load on the IO dispatcher; the !! throws if the
        // database instance is null.
        folderList.addAll(runBlocking(Dispatchers.IO) { DocScannerDatabase.getOrCreateInstance()!!.getFolderDao().getActiveFolders() })
        // Index 0 is always the label: with active folders A and B the list becomes [label, A, B],
        // and only position 0 reaches the String branch below.
        folderList.add(0, resources.getString(R.string.all_documents))

        val folderItemListener = object : FolderDocumentFuntionalListener<List<Any>>() {
            override fun onItemImageClicked(items: Any?, v: View, position: Int, item: View) {
                val itemList = items as List<*>
                if (itemList[position] is Folder) {
                    saveWidgetAndFinish((itemList[position] as Folder)._id)
                    Analytics.trackEvent(ZAEvents.APP_WIDGET.FOLDER_WIDGET_CREATED)
                } else if (itemList[position] is String){
                    // The all-documents row is saved as folder id 0.
                    saveWidgetAndFinish(0)
                    Analytics.trackEvent(ZAEvents.APP_WIDGET.ALL_DOCUMENTS_WIDGET_CREATED)
                }
            }
            override fun onFolderNameChanged(folder: Folder, name: String, listPosition: Int) {
                super.onFolderNameChanged(folder, name, listPosition)
            }
            override fun onPageItemClicked(itemList: Any?, v: View, position: Int, item: Page) {
            }
            override fun onViewClicked(view: View, position: Int) {
            }
        }

        chooseFolderAdapter = ChooseFolderAdapter(folderList, folderItemListener)

        mBinding.widgetConfigFolderListView.layoutManager = LinearLayoutManager(this)
        mBinding.widgetConfigFolderListView.setHasFixedSize(true)
        mBinding.widgetConfigFolderListView.adapter = chooseFolderAdapter
        val dividerItemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        val horizontalDivider = getDrawable(R.drawable.document_row_divider)!!
        dividerItemDecoration.setDrawable(horizontalDivider)
        mBinding.widgetConfigFolderListView.addItemDecoration(dividerItemDecoration)

        // If they gave us an intent without the appWidgetId, just bail.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // The list above has already been built, but the activity closes with RESULT_CANCELED
            // still in place.
            finish()
        }
    }

    private fun saveWidgetAndFinish(folderId: Long) {
        val appWidgetManager = AppWidgetManager.getInstance(this@DocumentListWidgetConfigureActivity)
        // Refreshes the widget through updateWidgetViews before the folder id is saved below.
        updateWidgetViews(this@DocumentListWidgetConfigureActivity, appWidgetManager, appWidgetId)

        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Saves the chosen folder id together with the widget id in string form.
        UserPreferences(this).saveLong(folderId, appWidgetId.toString())
        // RESULT_OK carrying EXTRA_APPWIDGET_ID tells the host that configuration succeeded and
        // the widget should be placed.
        setResult(RESULT_OK, resultValue)
        finish()
    }
}
