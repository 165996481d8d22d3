package com.zoho.android.documentscanner.services.onedrive

class GetOneDriveUserNameCallback(private val service: OneDriveClientService) :
    sb.a_2 {
    /**
     * Only hides the progress dialog; the service callback is not notified.
     */
    override fun a(ex: tb.a_2) {
        service.getProgressBar()?.dismiss()
    }
}
