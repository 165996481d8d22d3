package com.zoho.accounts.zohoaccounts

/**
 * Records an error the SDK recovered from (in the SDK's log, see LogUtil).
 */
object Log {
    @JvmStatic
    fun logNonFatalToJanalytics(throwable: Throwable?) {
        LogUtil.logException(throwable)
    }
}
