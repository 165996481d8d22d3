/*
 * Forwards Notebook service events to the optional handler. Logout and login success both pass
 * 1000, so they share one code. A failed login, loaded items, a new notebook and failed operations
 * do nothing, and a null handler skips every call.
 */
package com.zoho.android.documentscanner.compose.helper

import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import java.util.ArrayList

class NotebookLoginCallback(private val onLoginSuccess: CloudAutoUploadToggleHandler?) :
    NotebookClientService.NoteBookServiceCallback {
    override fun onLogoutDone() {
        onLoginSuccess?.invoke(1000)
    }

    override fun loginSuccess() {
        onLoginSuccess?.invoke(1000)
    }

    override fun logFailed() {
    }

    override fun onNotebookItemsLoaded(hasMore: Boolean, list: ArrayList<NoteBookItem>?) {
    }

    override fun onNotebookCreated(item: NoteBookItem) {
    }

    override fun onOperationFailed() {
    }

}
