/*
 * Applies the result of an integration fetch to local data. On success, one service value marks
 * the given document as signed, using ids parsed from the response's JSON properties. Another
 * service value looks up a document by the response's resource id and passes a copy of its
 * contact, carrying org, module and integration fields, to removeContact. After either branch, or
 * an unmatched or missing payload, the sync record is deleted and its sync type is reported
 * through onErrorCode. On failure, the record is kept and only its status is updated.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.IntegrationResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers
import java.io.File
import org.json.JSONObject

class IntegrationSyncListener(
    private val document: Document,
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String,
) : SyncListener {
    override fun onSuccess(o: Any?, headers: Headers) {
        // Removed before the coroutine starts, so the call stops being tracked whatever the later
        // database work does.
        processor.removeAPICall(networkCallKey)

        // Any payload that is not an IntegrationResponse becomes null, and processing skips
        // straight to deleting the record.
        val integrationResponse = o as? IntegrationResponse

        processor.getCoroutineScope().launch {

            integrationResponse?.let { response->
                if (response.integratedService == "ZOHO_SIGN") {
                    document.run {
                        isSigned = true
                        // The properties string is parsed anew for each value. getString throws
                        // JSONException when a key is absent, which ends the coroutine before the
                        // sync record is deleted.
                        signedRequestId =
                            JSONObject(response.properties).getString("request_id")
                        signedDocumentId =
                            JSONObject(response.properties).getString(
                                "signed_document_id"
                            )
                        signIntegrationId = response.integrationId
                    }

                    document.run {
                        // Any earlier signed PDF on disk is deleted and its path cleared before
                        // the document is saved.
                        if (signedDocPdfPath != null) {
                            if(File(signedDocPdfPath!!).exists())File(signedDocPdfPath!!).delete()
                            signedDocPdfPath = null
                        }
                    }

                    // Saved once, after both the signature ids and the cleared path are set.
                    processor.documentHelper.updateDocument(document)
                    // The signed-documents counter is incremented.
                    processor.getAppPref().run {
                        // Read-then-write increment of the stored count.
                        setSignedDocumentsCount(getSignedDocumentsCount() + 1)
                    }
                } else if (response.integratedService == "ZOHO_CRM") {
                    // The lambda's document shadows the constructor's document. A null resource
                    // id, no matching document, or no contact leaves everything unchanged.
                    response.resourceId?.let { fileId ->
                        processor.documentHelper.getDocumentByRemoteFileId(
                            fileId
                        )?.let { document ->
                            processor.contactHelper.getContact(document._id)
                                ?.let { contact ->
                                    contact.copy(
                                        crmOrgId = JSONObject(response.properties).getString(
                                            "org_id"
                                        ),
                                        crmModuleName = JSONObject(response.properties).getString(
                                            "module"
                                        ),
                                        lastSavedOrUpdatedTime = response.integratedUpdatedTime,
                                        crmIntegrationId = response.integrationId
                                    )
                                }
                                ?.let { contact ->
                                    processor.contactHelper.removeContact(
                                        contact
                                    )
                                }

                        }
                    }
                }
            }
            // Runs for every payload, including null ones and service values matching neither
            // branch.
            processor.syncHelper.run {
                deleteSync(syncRecord)
            }
            apiCallListener.onErrorCode(
                syncRecord.syncType
            )
        }
    }

    /**
     * Logs the request id and error, then stops tracking the call before the record is updated.
     */
    override fun onFailure(integer: Int?, s: String?) {
        Log.logError("DocScanSync", "API CALL : getIntegration, REQUEST ID : $requestId, ERROR CODE : $integer, ERROR MESSAGE : $s")
        processor.removeAPICall(networkCallKey)

        processor.getCoroutineScope().launch {
            processor.syncHelper.run {
                // The record is updated rather than deleted; a null error code is stored as 5031.
                syncRecord.status = integer ?: 5031
                updateSync(syncRecord)
            }
            apiCallListener.onErrorCode(
                syncRecord.syncType
            )
        }
    }
}
