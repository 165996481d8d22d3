/*
 * Access-token listener that only logs when a token arrives; it never reads the token value and
 * ignores failures.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.services.zoho_login.AccessTokenFetchListener
import com.zoho.android.documentscanner.utils.Log

class GetTokenListener : AccessTokenFetchListener {
    override fun onSuccess(token: String) {
        Log.logDebug("DocScanSync","User token received")
    }

    override fun onFailure(errMsg: String) {
    }

}
