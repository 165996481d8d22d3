/*
 * Wraps another API call listener so that an error code first notifies every listener registered
 * on the handler with the "CLEAR_ALL_SYNCED_DATA" model, then forwards the same code to the
 * wrapped listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.ApiCallListenerImpl
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListener

class DeleteAllSyncedDataListener(
    private val handler: SyncHandler,
    apiCallListener: ApiCallListenerImpl,
) : ApiCallListenerImpl() {
    private val apiCallListener: ApiCallListener = apiCallListener

    override fun onErrorCode(errCode: Int) {
        for (listener in handler.listOfListeners) {
            listener.onSyncModel("CLEAR_ALL_SYNCED_DATA")
        }
        apiCallListener.onErrorCode(errCode)
    }
}
