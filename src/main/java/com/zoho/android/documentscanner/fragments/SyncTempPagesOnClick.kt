/*
 * A suspending wrapper that merges the latest temporary pages into the preview pages.
 */
package com.zoho.android.documentscanner.fragments

internal suspend fun CameraViewFragment.syncTempPagesOnClick() {
    syncLatestTempPagesIntoPreviewPages()
}
