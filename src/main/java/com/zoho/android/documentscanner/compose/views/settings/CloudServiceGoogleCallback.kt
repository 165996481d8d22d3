package com.zoho.android.documentscanner.compose.views.settings

import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import java.util.ArrayList

/**
 * Google Drive events for the settings list. Only loginSuccess and onLogoutDone act, refreshing
 * the model's services. Upload, folder and failure events are ignored.
 */
class CloudServiceGoogleCallback(private val cloudServiceViewModel: CloudServiceViewModel) : GoogleClientService.GoogleServiceCallback {
    override fun onFileUploaded(file: File?)  {
        // do nothing
    }

    override fun onOperationFailed()  {
        // do nothing
    }

    override fun onLogoutDone() {
        cloudServiceViewModel.refreshCloudServices()
    }

    override fun logFailed()  {
        // do nothing
    }

    override fun loginSuccess() {
        cloudServiceViewModel.refreshCloudServices()
    }

    override fun onFolderItemsLoaded(displayLog: Boolean, items: ArrayList<*>) {
        // do nothing
    }
}
