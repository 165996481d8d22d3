/*
 * Hides the page counter and the apply-to-all option and unchecks its switch; this is used when
 * only one page is being edited.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.view.View

class SetTempPagesListHideControls(private val activity: EditFromCameraActivity) {
    operator fun invoke(){
        activity.binding.pageCountLayout.visibility = View.GONE
        activity.binding.applyToAllPagesSwitch.isChecked = false
        activity.binding.applyToAllPagesLayout.visibility = View.GONE
    }
}
