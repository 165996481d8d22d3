/*
 * Handles the result of pushing one business-card contact to a CRM module and organization. On
 * success, a coroutine on the processor's scope copies the contact with the CRM details, passes
 * the copy to the contact helper and deletes the pending sync record. On failure, it logs the
 * error, stamps the record with a status and the run time, and hands it back through onSync.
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

class BusinessCardCrmListener(
    private val requestId: String,
    private val processor: SyncProcessor,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val contact: Contact,
    private val organizationId: String,
    private val moduleName: String,
) : SyncListener {
    override fun onSuccess(data: Any?, headers: Headers) {
        // If the payload is null or not a CrmPushResponse, the copy gets null integration id and
        // saved time, but module name and org id are still set.
        val response = data as? CrmPushResponse
        processor.coroutineScope.launch {
            val contact = contact.copy(
                crmIntegrationId = response?.integrationId,
                crmModuleName = moduleName,
                crmOrgId = organizationId,
                lastSavedOrUpdatedTime = response?.integratedTime,
            )

            // The updated copy, not the constructor's contact, is what goes to removeContact; the
            // sync record is deleted only after this call.
            processor.contactHelper.removeContact(contact)
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onFailure(code: Int?, message: String?) {
        Log.logDebug("DocScanSync",
            "API CALL : saveBusinessCardToCrm, " +
                    "REQUEST ID : $requestId, " +
                    "ERROR CODE : $code, " +
                    "ERROR MESSAGE : $message"
        )

        // The record is saved before onSync, so the listener gets the new status and
        // lastExecutedTime, which is in epoch milliseconds.
        processor.coroutineScope.launch {
            // 5031 is used when no error code came back
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onSync(syncRecord)
        }
    }
}
