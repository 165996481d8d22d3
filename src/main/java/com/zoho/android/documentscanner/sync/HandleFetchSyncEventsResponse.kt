/*
 * Turns a sync events response into a queued "FETCH_EVENTS" record keyed by the event received
 * time, then asks the handler to run syncing.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.response.SyncEventsResponse

fun handleFetchSyncEventsResponse(
    handler: SyncHandler,
    showLocalLoading: Boolean,
    response: SyncEventsResponse?,
) {
    val helper = handler.getSyncHelper()
    val existing = helper.findSync(1021, "FETCH_EVENTS_STATE", 0L)
    // When a type 1021 record for "FETCH_EVENTS_STATE" with id 0 exists, no fetch record is added
    // but the sync run still starts.
    if (existing == null) {
        // A null response or time gives key 0, so two null responses both look up model id 0.
        val ert = response?.eventReceivedTime ?: 0L
        val existingFetchEvent = helper.findSyncByLocalId(ert, "FETCH_EVENTS")
        var insertNew = false
        if (existingFetchEvent == null) {
            insertNew = true
        } else if (existingFetchEvent.status == -2 || existingFetchEvent.status == -1) {
            // A fetch for this event time is already queued
            return
        } else {
            // An earlier record for this time in any other status does not block the insert, so
            // two rows can share the key.
            insertNew = true
        }
        if (insertNew) {
            val sync = Sync()
            sync.modelId = ert
            sync.syncType = 1013
            sync.syncModel = "FETCH_EVENTS"
            sync.priority = 30
            helper.insertSync(sync)
        }
    }
    handler.startSyncForRecords(fetchSyncEvents = showLocalLoading)
}
