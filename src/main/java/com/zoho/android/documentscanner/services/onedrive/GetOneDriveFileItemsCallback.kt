/*
 * When a is invoked, dismisses the progress dialog and reports a null item list to
 * onFileItemsLoaded, together with this object's fromBack flag.
 */
package com.zoho.android.documentscanner.services.onedrive

internal class GetOneDriveFileItemsCallback(private val service: OneDriveClientService) :
    sb.a_2 {
    var parent: String? = null
    var fromBack = false

    override fun a(ex: tb.a_2) {
        service.getProgressBar()?.dismiss()
        service.callback?.onFileItemsLoaded(null, fromBack)
    }
}
