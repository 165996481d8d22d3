/*
 * Dismisses the owner's progress bar, if one is set, and ignores the activity argument.
 */
package com.zoho.android.documentscanner.crop

private class DismissProgressCallback(private val owner:CropActivity):(CropActivity)->Unit{
    override fun invoke(activity: CropActivity) {
        owner.customProgressBar?.dismiss()
    }

}
