/*
 * Dismisses the progress bar, refreshes OCR and then calls setResultBack, in that order.
 */
package com.zoho.android.documentscanner.crop

private class SaveImageCallback(private val owner: CropActivity):(CropActivity)->Unit{
    override fun invoke(activity: CropActivity) {
        owner.customProgressBar?.dismiss()
        owner.refreshOcr()
        owner.setResultBack()
    }

}
