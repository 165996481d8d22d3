/*
 * Forwards Dropbox service events to the optional handler. Logout and login success both pass 222,
 * so the code alone does not separate them. A failed login and the file events do nothing, and a
 * null handler makes every method empty.
 */
package com.zoho.android.documentscanner.compose.helper

import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.dropbox.core.v2.files.ListFolderResult
import com.dropbox.core.v2.files.Metadata

class DropBoxLoginCallback(private val onLoginSuccess: CloudAutoUploadToggleHandler?) :
    DropBoxClientService.DropBoxServiceCallback {
    override fun onLogoutDone() {
        onLoginSuccess?.invoke(222)
    }

    override fun loginSuccess() {
        onLoginSuccess?.invoke(222)
    }

    override fun logFailed() {
    }

    override fun onItemCreated(item: Metadata) {
    }

    override fun onFolderListed(entry: ListFolderResult?, fromBack: Boolean) {
    }

    override fun onOperationFailed() {
    }

}
