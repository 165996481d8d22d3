/*
 * Forwards Google service events to the optional handler. Logout and login success both pass 111,
 * so the handler cannot tell them apart by code. Failure, upload and file-list events are ignored,
 * and a null handler turns every call into a no-op.
 */
package com.zoho.android.documentscanner.compose.helper

import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import java.util.ArrayList

class GoogleLoginCallback(private val onLoginSuccess: CloudAutoUploadToggleHandler?) :
    GoogleClientService.GoogleServiceCallback {
    override fun logoutSuccess() {
        onLoginSuccess?.invoke(111)
    }

    override fun onUploadComplete() {
        
    }

    override fun logFailed() {
        
    }

    override fun loginSuccess() {
        onLoginSuccess?.invoke(111)
    }

    override fun onFileUploaded(file: File?) {
        
    }

    override fun onFilesLoaded(hasMore: Boolean, list: ArrayList<File>?) {
        
    }

}
