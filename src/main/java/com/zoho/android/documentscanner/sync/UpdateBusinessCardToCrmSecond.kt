/*
 * Same steps as the first business-card function: the record goes to onSync and is then deleted
 * through syncHelper.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun SyncProcessor.updateBusinessCardToCrmSecond(syncRecord: Sync,apiCallListener: ApiCallListener) {

        apiCallListener.onSync(syncRecord)

        syncHelper.deleteSync(syncRecord)
}
