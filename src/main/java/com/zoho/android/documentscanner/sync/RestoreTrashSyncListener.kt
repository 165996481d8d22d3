/*
 * Handles the result of a batch restore call, where map ties each resource id to its own sync
 * record. On failure, only the batch's syncRecord gets the code and time. On success, ids that the
 * server lists as restored or as failed have their records deleted and are dropped from map. Any
 * ids still left get status 5008. SyncErrorHandler runs once the coroutine ends.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import kotlinx.coroutines.launch
import okhttp3.Headers

class RestoreTrashSyncListener(
    private val processor: SyncProcessor,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val map: HashMap<String, Sync>
) : SyncListener {
    override fun onFailure(code: Int?, message: String?) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        processor.getCoroutineScope().launch {
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        processor.getCoroutineScope().launch {
            val response = data as? ResourceResponse
            response?.resourceIds?.let { resourceIds ->
                val iterator = map.keys.iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    if (resourceIds.contains(id)) {
                        map[id]?.also { sync ->
                            processor.syncHelper.deleteSync(sync)
                        }
                        iterator.remove()
                    }
                }
            }
            // Failed ids are deleted just like restored ones. For example, if map holds a, b and
            // c, resourceIds [a] and failedResourceIds [b] leave only c, which then gets 5008.
            response?.failedResourceIds?.let { resourceIds ->
                val iterator = map.keys.iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    if (resourceIds.contains(id)) {
                        map[id]?.also { sync ->
                            processor.syncHelper.deleteSync(sync)
                        }
                        iterator.remove()
                    }
                }
            }
            // Records the server did not report back are marked with status 5008
            if (map.keys.isNotEmpty()) {
                map.keys.forEach { resId ->
                    map[resId]?.apply {
                        processor.syncHelper.updateSync(this.apply {
                            status = 5008
                        })
                    }
                }
            }
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 20).invoke(it) }

    }
}
