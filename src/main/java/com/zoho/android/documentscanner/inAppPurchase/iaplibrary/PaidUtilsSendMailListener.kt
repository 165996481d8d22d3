package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.zoho.android.documentscanner.sync.listeners.SyncListener
import okhttp3.Headers

/**
 * [SyncListener] for `sendMail(...)` that ignores both success and failure.
 */
class PaidUtilsSendMailListener: SyncListener {
    /**
     * A failed mail is neither retried nor reported to the caller.
     */
    override fun onFailure(errCode: Int?, errMsg: String?) {
        //nothing to do
    }

    override fun onSuccess(responseObject: Any?, headers: Headers) {
    }

}
