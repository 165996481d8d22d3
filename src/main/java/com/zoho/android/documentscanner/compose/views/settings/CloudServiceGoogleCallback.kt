package com.zoho.android.documentscanner.compose.views.settings

import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel
import java.util.ArrayList

/**
 * Google Drive events for the settings list. Only loginSuccess and logoutSuccess act, refreshing
 * the model's services. Upload, folder and failure events are ignored.
 */
class CloudServiceGoogleCallback(private val cloudServiceViewModel: CloudServiceViewModel) : GoogleClientService.GoogleServiceCallback {
    override fun onFileUploaded(file: File?)  {
        // do nothing
    }

    override fun onUploadComplete()  {
        // do nothing
    }

    override fun logoutSuccess() {
        cloudServiceViewModel.loadCloudServiceItems()
    }

    override fun logFailed()  {
        // do nothing
    }

    override fun loginSuccess() {
        cloudServiceViewModel.loadCloudServiceItems()
    }

    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?) {
        // do nothing
    }
}
