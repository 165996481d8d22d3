/*
 * Handles the result of an OCR fetch for one page and finishes that page's sync record. Both
 * callbacks first drop the network call stored under networkCallKey, then do the rest inside the
 * processor's coroutine scope. On failure the record is saved with the error code and a timestamp,
 * and the API listener is told of the error. On success the OCR response is merged into the page.
 * For a "table" document the JSON content is rendered as an HTML table and exported to the page's
 * HTML path; otherwise the text is stored as edited OCR. The record is then deleted and handed to
 * onSync, or reported as an error when the page lacks ids.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.sync.converters.HtmlTags
import com.zoho.android.documentscanner.sync.converters.OcrConverter
import com.zoho.android.documentscanner.sync.converters.Table
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.OcrResponse
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.scanTable.ZohoSheetHelper
import com.google.gson.Gson
import kotlinx.coroutines.launch
import okhttp3.Headers
import java.io.File

class GetOcrCallListener(
    private val page: Page,
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String
) : SyncListener {

    override fun onFailure(code: Int?, errorMessage: String?) {
        Log.logDebug("DocScanSync", "API CALL : getOcr, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $errorMessage")
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // A null code is stored as 5031. The record is saved before onErrorCode runs in the
            // same coroutine, so the listener is only called after the update.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, responseHeaders: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        // A response that is not an OcrResponse becomes null, so the page update is skipped, but
        // the sync record is still deleted and reported below.
        with(response as? OcrResponse) {
            syncProcessor.coroutineScope.launch {
                this@with?.let {
                    val ocrToPage = OcrConverter().setOcrToPage(page, it)
                    (page.documentId?.toLong()?.let {
                        syncProcessor.documentHelper.getDocumentById(it)
                    })?.let { document ->
                        when (document.documentType) {
                            "table" -> {
                                ocrToPage.content?.let {
                                    var preData: String? = null
                                    try {
                                        // Content must be Table JSON. A parse failure, or too few
                                        // cells (see below), is caught and leaves preData null, so
                                        // nothing is exported.
                                        val table: Table = Gson().fromJson(it, Table::class.java) as Table
                                        val sb = StringBuilder()
                                        sb.append(HtmlTags.STARTING_SHEETS_TAGS.tag)
                                        sb.append(HtmlTags.buildTagMarkup(HtmlTags.TABLE_TAG, false))
                                        sb.append(HtmlTags.buildTagMarkup(HtmlTags.TBODY_TAG, false))
                                        // ptrData walks the cells in row-major order, so index =
                                        // row * columns + column. For example, with 3 columns, row
                                        // 1 column 0 reads cells[3]. The list must hold at least
                                        // rows * columns cells.
                                        var ptrData = -1
                                        for (row in 0 until table.rows) {
                                            sb.append(HtmlTags.buildTagMarkup(HtmlTags.TR_TAG, false))
                                            for (column in 0 until table.columns) {
                                                ptrData++
                                                val cell = table.cells[ptrData]
                                                // Blank cell text is replaced by a non-breaking
                                                // space so the cell is not written empty.
                                                val data = if (cell.data.isBlank()) "&nbsp;" else cell.data
                                                // cells spanning rows or columns carry their spans on the opening tag
                                                val headerTag: String = if(cell.rowSpan != null || cell.colSpan != null) {
                                                    "<td" + (cell.rowSpan?.let { " rowspan=\"$it\"" } ?: "") + (cell.colSpan?.let { " colspan=\"$it\"" } ?: "") + ">"
                                                } else {
                                                    HtmlTags.buildTagMarkup(HtmlTags.TD_TAG, false)
                                                }
                                                // Each cell is written as the opening tag, a space,
                                                // the data, a space and the closing tag. The cell
                                                // data is inserted as it is, with no escaping.
                                                sb.append(headerTag + " " + data + " " + HtmlTags.buildTagMarkup(HtmlTags.TD_TAG, true))
                                            }
                                            sb.append(HtmlTags.buildTagMarkup(HtmlTags.TR_TAG, true))
                                        }
                                        sb.append(HtmlTags.buildTagMarkup(HtmlTags.TBODY_TAG, true))
                                        sb.append(HtmlTags.buildTagMarkup(HtmlTags.TABLE_TAG, true))
                                        sb.append(HtmlTags.ENDING_SHEETS_TAGS.tag)
                                        preData = sb.toString()
                                    } catch (exception: Exception) {
                                        Log.logException(exception)
                                    }
                                    preData?.let {
                                        // The HTML path is built only once, as drive + document
                                        // uniqueName / page unique_name / unique_name_HTML.html,
                                        // and saved through the page DAO. A non-blank path is
                                        // reused unchanged.
                                        if (page.htmlPath.isBlank()) {
                                            page.htmlPath =
                                                StringBuilder()
                                                    .append(StorageUtils.getTargetDrive())
                                                    .append(document.uniqueName).append(File.separator)
                                                    .append(page.unique_name).append(File.separator)
                                                    .append(page.unique_name).append("_HTML.html").toString()
                                            DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.updateHtmlPath(
                                                    page.htmlPath,
                                                    page.unique_name
                                            )
                                        }
                                        // The HTML is written to the page's HTML path each time
                                        // OCR succeeds, so earlier content at that path is
                                        // replaced.
                                        ZohoSheetHelper.exportSheetHtml(syncProcessor.context, it, page.htmlPath)
                                    }
                                }
                            }
                            else -> {
                                ocrToPage.content?.let {
                                    // For every non-table document the converted text is saved by
                                    // the page's unique name.
                                    syncProcessor.pageHelper.updateEditedOcr(page.unique_name, it, false)
                                }
                            }
                        }

                    }
                }
                // The record is deleted whether or not the response could be used, so this OCR
                // call is not retried from it.
                syncProcessor.syncHelper.deleteSync(syncRecord)
                // The same record object is given the page and document ids before onSync. Without
                // both ids the listener gets onErrorCode instead.
                if (page._id != null && page.documentId != null) {
                    syncRecord.let {
                        it.modelId = page._id!!
                        it.parentId = page.documentId!!
                        apiCallListener.onSync(it)
                    }
                } else {
                    apiCallListener.onErrorCode(syncRecord.syncType)
                }
            }
            // Makes the with block yield Unit instead of the launched Job.
            Unit
        }
    }
}
