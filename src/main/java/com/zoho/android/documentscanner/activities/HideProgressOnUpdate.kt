/*
 * Shows nothing itself; it hides the activity's progress bar through hideProgressBar.
 */
package com.zoho.android.documentscanner.activities

internal fun TableEditActivity.hideProgressOnUpdate() {
    hideProgressBar()
}
