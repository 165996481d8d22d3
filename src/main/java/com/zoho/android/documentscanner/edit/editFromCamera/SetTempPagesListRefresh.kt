/*
 * Rebuilds the page adapters and then shows the filter panel, on the main thread.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

class SetTempPagesListRefresh(private val activity: EditFromCameraActivity) {
    operator fun invoke(){
        activity.setupPagesAdapters()
        activity.showFilterPanel()
    }
}
