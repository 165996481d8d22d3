/*
 * Shows the activity's progress bar through showProgressBar.
 */
package com.zoho.android.documentscanner.activities

internal fun TableEditActivity.showProgressOnUpdate() {
    showProgressBar()
}
