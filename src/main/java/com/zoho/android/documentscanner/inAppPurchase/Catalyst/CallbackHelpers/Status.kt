/*
 * Error codes for CatalystError: two HTTP statuses matched in CallbackAdapter, plus
 * ERROR_CALL_FAILED.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers

class Status {
    companion object {
        const val ERROR_CALL_FAILED = 7004
        const val ERROR_REQUEST_TIMEOUT = 408
        const val ERROR_UPDATING_VALUE = 451
    }
}
