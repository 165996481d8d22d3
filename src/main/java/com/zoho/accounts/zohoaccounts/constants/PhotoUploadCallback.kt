/*
 * Declares three abstract hooks, for upload start, success and failure, that every subclass must
 * implement.
 */
package com.zoho.accounts.zohoaccounts.constants

abstract class PhotoUploadCallback {
    abstract fun onUploadStart()

    abstract fun onUploadSuccess()

    abstract fun onUploadFailure()
}
