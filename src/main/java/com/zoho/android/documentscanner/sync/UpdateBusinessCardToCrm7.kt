/*
 * Handles the outcome of pushing one contact to the CRM for a single sync record. Each callback
 * returns at once and does its work in a coroutine launched on the processor's scope. On failure,
 * the record keeps a status code and execution time and is reported through onSync. On success,
 * the contact is removed and the sync record deleted.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.CrmPushResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class UpdateBusinessCardToCrm7(
    val requestID: String,
    val processor: SyncProcessor,
    val syncRecord: Sync,
    val apiCallListener: ApiCallListener,
    val contact: Contact
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.logError(
            "DocScanSync",
            "API CALL : updateBusinessCardToCrm, REQUEST ID : $requestID, ERROR CODE : $code, ERROR MESSAGE : $message"
        )

        // lastExecutedTime holds epoch milliseconds from Date().time, and the record is saved
        // before onSync runs, so the listener gets the updated status.
        processor.coroutineScope.launch {
            // 5031 is used when the server sent no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onSync(syncRecord)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        // The safe cast yields null for null data or any other type rather than throwing.
        val crmPushResponse = data as? CrmPushResponse

        processor.coroutineScope.launch {
            // If data is not a CrmPushResponse, the saved time is set to null.
            val updatedContact = contact.copy(lastSavedOrUpdatedTime = crmPushResponse?.integratedUpdatedTime)
            processor.contactHelper.removeContact(updatedContact)

            apiCallListener.onErrorCode(syncRecord.syncType)
            processor.syncHelper.deleteSync(syncRecord)
        }
    }
}
