/*
 * Passes the record to the listener's onSync, then deletes it through syncHelper on the same
 * thread once onSync returns.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun SyncProcessor.updateBusinessCardToCrmFirst(syncRecord: Sync,apiCallListener: ApiCallListener) {

        apiCallListener.onSync(syncRecord)

        syncHelper.deleteSync(syncRecord)

}
