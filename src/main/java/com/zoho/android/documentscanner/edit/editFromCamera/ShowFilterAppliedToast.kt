/*
 * Shows a short confirmation toast after a filter is applied, then dismisses the progress
 * indicator.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

import android.widget.Toast

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator

internal fun EditFromCameraActivity.showFilterAppliedToast() {
	Toast.makeText(this, getString(R.string.filter_applied), Toast.LENGTH_SHORT).show()
	ProgressIndicator.dismiss()
}
