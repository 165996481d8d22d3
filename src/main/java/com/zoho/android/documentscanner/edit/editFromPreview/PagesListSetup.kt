/*
 * Hides the page count and apply-to-all controls, and unchecks the switch so later filter choices
 * apply to a single page.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

import android.view.View

internal fun EditFromPreviewActivity.hideApplyToAllControls() {
    binding.pageCountLayout.visibility = View.GONE
    binding.applyToAllPagesSwitch.isChecked = false
    binding.applyToAllPagesLayout.visibility = View.GONE
}
