/*
 * Handles the result of the getAllSyncEvents call. On success it saves the last event time and the
 * paging offset, asks for the next page when the page came back full, and hands the events to the
 * processor's listener. On both success and failure it deletes the sync record, drops the tracked
 * network call and reports code 1013 from the processor's coroutine scope.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.AllSyncEventsResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import org.json.JSONException

internal class SyncEventsCallListener(
    private val processor: SyncProcessor, 
    private val syncRecord: Sync,
    private val networkCallKey: String, 
    private val apiCallStatusListener: ApiCallListener, 
    private val apiCallId: String
) : SyncListener {

    /**
     * On failure the network call key is removed at once, before the coroutine deletes the record.
     */
    override fun onFailure(code: Int?, msg: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : getAllSyncEvents, REQUEST ID : ").append(apiCallId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(msg).toString())
        processor.removeAPICall(networkCallKey)
        processor.scope.launch {
            processor.syncHelper.deleteSync(syncRecord)
            apiCallStatusListener.onErrorCode(1013)
        }
    }

    @Throws(JSONException::class)
    override fun onSuccess(response: Any?, headers: Headers) {
        val eventsSyncResponse = response as? AllSyncEventsResponse
        if(eventsSyncResponse != null) {
            // The last synced time is only updated when the response carries a value.
            eventsSyncResponse.lastEventReceivedTime?.toLong()?.let {
                processor.getAppPref().setLastSyncedTime(it)
            }
            // The offset received is stored first, then overwritten either with the advanced value
            // or with 0.
            eventsSyncResponse.offset?.toLong()?.let { offset ->
                processor.getAppPref().setSyncOffset(offset)
                // A full page means more events may follow, so move the offset on and fetch the next page
                if (eventsSyncResponse.syncEvents != null &&
                    eventsSyncResponse.syncEvents!!.size.toLong() >= (eventsSyncResponse.limit
                        ?: 0L)
                ) {
                    // Example: with offset 100, limit 50 and 50 events, the stored offset becomes
                    // 150 and another fetch starts from there.
                    processor.getAppPref().setSyncOffset(offset + (eventsSyncResponse.limit ?: 0L))
                    DocScanApplication.syncHandler?.run {
                        fetchSyncEvents(null, true)
                    }
                } else {
                    // A short page resets the offset, so the next fetch starts from the beginning.
                    processor.getAppPref().setSyncOffset(0L)
                }
            }
            // The events are forwarded even when a follow-up page fetch has just been started.
            processor.syncHandleListener?.onSyncEventsFetched(eventsSyncResponse.syncEvents)
        } else {
            // A response that is not an AllSyncEventsResponse also resets the offset to 0.
            processor.getAppPref().setSyncOffset(0L)
        }

        // Unlike the failure path, the call key is removed inside the coroutine, after the record
        // is deleted.
        processor.scope.launch {
            processor.syncHelper.deleteSync(syncRecord)
            processor.removeAPICall(networkCallKey)
            apiCallStatusListener.onErrorCode(1013)
        }
    }
}
