/*
 * Applies a fetched list of integrations to local data. Signing entries mark the matching document
 * as signed and store its request and signed document ids. CRM entries build an updated copy of
 * the document's contact. Each entry finds its document by using the integration's resourceId as a
 * remote file id. Once every entry is processed, or when the response or its list is null, the
 * sync record is deleted and the sync type is reported to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.response.AllIntegrationResponse
import org.json.JSONObject

suspend fun handleIntegrationsSuccess(
    result: AllIntegrationResponse?,
    syncProcessor: SyncProcessor,
    syncRecord: Sync,
    apiCallListener: ApiCallListener
) {
    // A null result or a null list skips straight to deleting the sync record.
    result?.integrations?.let {
        it.forEach { integration ->
            if (integration?.integratedService == "ZOHO_SIGN") {
                val document = integration.resourceId?.let { resourceId ->
                    syncProcessor.documentHelper.getDocumentByRemoteFileId(resourceId)
                }
                if (document != null) {
                    document.isSigned = true
                    document.signIntegrationId = integration.integrationId
                    // properties is parsed as a JSON string. getString throws JSONException when a
                    // key is missing, which stops the remaining entries and skips the record
                    // deletion below.
                    document.signedRequestId = JSONObject(integration.properties).getString("request_id")
                    document.signedDocumentId =
                        JSONObject(integration.properties).getString("signed_document_id")
                    syncProcessor.documentHelper.updateDocument(document)
                }
            }
            if (integration?.integratedService == "ZOHO_CRM") {
                val document = integration.resourceId?.let { resourceId ->
                    syncProcessor.documentHelper.getDocumentByRemoteFileId(resourceId)
                }
                if (document != null) {
                    // The contact is looked up by the document's local id, not its remote file id.
                    val contact = syncProcessor.contactHelper.getContact(document._id)
                    if (contact != null) {
                        val updatedContact = contact.copy(
                            crmOrgId = JSONObject(integration.properties).getString("org_id"),
                            crmModuleName = JSONObject(integration.properties).getString("module"),
                            lastSavedOrUpdatedTime = integration.integratedUpdatedTime,
                            crmIntegrationId = integration.integrationId
                        )
                        syncProcessor.contactHelper.removeContact(updatedContact)
                    }
                }
            }
        }
    }
    syncProcessor.syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
