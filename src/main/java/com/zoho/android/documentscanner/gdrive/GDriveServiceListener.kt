/*
 * Callbacks a Drive task uses to report login, failure, cancellation, exceptions, retrieval and
 * upload completion.
 */
package com.zoho.android.documentscanner.gdrive

interface GDriveServiceListener {
    fun loggedIn(displayName: String)

    fun failed(error: String)

    fun cancelled()

    fun handleError(exception: Exception)

    fun onFolderOrDocumentRetrieved()

    fun onUploadCompleted()
}
