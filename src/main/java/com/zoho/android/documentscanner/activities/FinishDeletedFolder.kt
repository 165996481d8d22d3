/*
 * Flags the activity's folder as deleted, then navigates back out of it.
 */
package com.zoho.android.documentscanner.activities

fun finishDeletedFolder(activity: FolderContentActivity) {
    activity.markFolderDeleted()
    activity.onBackPressed()
}
