/*
 * Handles the table data returned by the WebView's JavaScript after an edit. It parses the value,
 * rebuilds and reloads the sheet HTML, and queues a sync record for the page. It then switches the
 * screen from edit mode back to view mode. The document is marked modified even when parsing gives
 * null.
 */
package com.zoho.android.documentscanner.activities

import android.view.View
import android.webkit.ValueCallback
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.utils.scanTable.ZohoSheetHelper

class TableEditActivitySaveEditedTableCallback(private val activity: TableEditActivity) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        activity.newTableData = activity.parseJsonString(value)
        if (activity.newTableData != null) {
            // The first character is upper-cased before export, so "table…" becomes "Table…".
            activity.newTableData?.replaceFirstChar { it.uppercaseChar() }?.let { sheetData ->
                activity.htmlTableData = ZohoSheetHelper.exportSheetHtml(
                    activity, sheetData, activity.tablePage?.htmlPath
                )
                // The asset base URL lets relative references in the exported HTML, such as
                // stylesheets, resolve against the app's bundled assets.
                activity.mBinding.webView.loadDataWithBaseURL(
                    "file:///android_asset/table.css", activity.htmlTableData!!, "text/html", "utf-8", null
                )
                activity.tablePage?.let { DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                    "OCR", W_2.g(it), 1001
                ) }
            }
            activity.attachSaveThumbListener()
            activity.isTableEdited = false
            activity.mBinding.editDocBottomNavigation.visibility = View.VISIBLE
            activity.toolBarBinding.titleTextView.text = activity.savedTitle
            activity.mBinding.tabLayout.visibility = View.VISIBLE
            activity.setCardMargins(activity.mBinding.documentLayout, 10)
        }
        activity.markTableDocModified()
    }
}
