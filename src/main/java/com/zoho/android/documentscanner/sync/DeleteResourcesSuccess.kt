/*
 * Applies a delete-resources response to the local sync rows, which syncMap holds keyed by
 * resource id, and then tells the listener about the triggering record's sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse

fun handleDeleteResourcesSuccess(
    resourceResponse: ResourceResponse?,
    apiCallListener: ApiCallListener,
    syncRecord: Sync,
    processor: SyncProcessor,
    syncMap: HashMap<String, Sync>
) {
    if (resourceResponse != null) {
        // Each id the server deleted loses its sync row before the permanent delete runs on it;
        // ids not found in syncMap are skipped.
        resourceResponse.resourceIds?.forEach { resourceId ->
            syncMap[resourceId]?.let {
                processor.syncHelper.deleteSync(it)
                SyncProcessor.performPermanentDeleteAfterSuccess(processor, it)
            }
        }
        resourceResponse.failedResourceIds?.forEach { resourceId ->
            syncMap[resourceId]?.let {
                // Ids that failed keep their sync row, with its status set to -1.
                SyncHelper.updateSyncStatus(-1, it._id)
            }
        }
        apiCallListener.onErrorCode(syncRecord.syncType)
    } else {
        // With no response, only the triggering sync row is removed.
        processor.syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
