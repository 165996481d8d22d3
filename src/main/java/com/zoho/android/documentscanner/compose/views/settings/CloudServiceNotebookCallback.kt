/*
 * Receives Notebook service events for the cloud services settings screen. Only loginSuccess and
 * onLogoutDone act: each reloads the view model's service list so the row shows its new connection
 * state. Created, loaded and failure events are ignored.
 */
package com.zoho.android.documentscanner.compose.views.settings

import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import java.util.ArrayList

class CloudServiceNotebookCallback(private val cloudServiceViewModel: CloudServiceViewModel) : NotebookClientService.NoteBookServiceCallback {
    override fun onNotebookCreated(item: NoteBookItem)  {
        // do nothing
    }

    override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?)  {
        // do nothing
    }

    override fun onOperationFailed()  {
        // do nothing
    }

    override fun onLogoutDone() {
        cloudServiceViewModel.loadCloudServiceItems()
    }

    /**
     * A failed login reloads nothing, so the row keeps its unconnected look.
     */
    override fun logFailed()  {
        // do nothing
    }

    override fun loginSuccess() {
        cloudServiceViewModel.loadCloudServiceItems()
    }
}
