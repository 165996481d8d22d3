package com.zoho.android.documentscanner.sync.listeners

import com.zoho.android.documentscanner.database.model.Sync

/**
 * Reports an API call outcome either as a Sync record or as an integer error code.
 */
interface ApiCallListener {

    fun onSync(sync: Sync)

    /**
     * This is called to inform failure of the sync job due to error code.
     */
    fun onErrorCode(errorCode: Int)
}
