/*
 * When a is invoked, dismisses the service's progress dialog, if there is one, and reports
 * onOperationFailed to the service's callback.
 */
package com.zoho.android.documentscanner.services.onedrive

internal class CreateFolderCallback(private val service: OneDriveClientService) :
    sb.a_2 {
    override fun a(ex: tb.a_2) {
        service.getProgressBar()?.dismiss()
        service.callback?.onOperationFailed()
    }
}
