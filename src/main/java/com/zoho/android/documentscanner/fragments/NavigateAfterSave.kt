/*
 * Sends the user from the camera screen to the right editor once a scan has been saved, then
 * finishes the hosting activity. The fragment's savePageType chooses the path. Value 0 opens the
 * table editor with the fragment's table state. Values 1 and 2 open the document editor for the
 * saved document, clear the in-progress state and mark an activity launch first. Any other value
 * falls through the when, so nothing is launched and nothing is finished. The function must run on
 * the main thread, because it starts activities and uses the fragment's context.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.TableEditActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.utils.Analytics

suspend fun CameraViewFragment.navigateAfterSave(document: Document, isNewDocument: Boolean) {
    // A detached fragment can't start activities, and requireContext below would throw, so
    // navigation stops here.
    if (!isAdded) {
        return
    }
    // Both branches build intents from mActivity, and the !! below depends on this check.
    if (mActivity == null) {
        return
    }
    // 0: table scan, 1 and 2: document scan (2 is handwriting)
    when (savePageType) {
        // The table path uses only the fragment's table fields; the document argument and
        // isNewDocument are ignored here.
        0 -> {
            Analytics.trackEvent(ZAEvents.TABLE_DOCUMENT.CREATED)
            val tableEditIntent = Intent(mActivity!!, TableEditActivity::class.java).apply {
                putExtra("new_table", true)
                putExtra("DocumentID", tableDocumentId)
                putExtra("table_page", tablePage)
                putExtra("isCalledFromFolder", isCalledFromFolder)
                putExtra("isFromShortcut", isFromShortcut)
                putExtra("isScanFromShortcut", isScanFromShortcut)
                putExtra("isCalledFromWidget", isFromWidget)
                putExtra("FolderID", folderId)
                putExtra("key_table_path", tablePath)
                putExtra("scan_table_data", scanTableData)
            }
            startActivity(tableEditIntent)
            // Finishing after the start means Back from the editor does not return to the camera.
            mActivity?.finish()
        }

        1, 2 -> {
            // Both values open the same editor; only value 2 sends the extra analytics event.
            if (savePageType == 2) {
                Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.CREATED)
            }
            val newDocumentEditIntent = Intent(
                mActivity!!,
                NewDocumentEditActivity::class.java
            ).apply {
                putExtra("DocumentID", document._id)
                putExtra("IsFromCamera", true)
                putExtra("isCalledFromFolder", isCalledFromFolder)
                putExtra("isFromShortcut", isFromShortcut)
                putExtra("isScanFromShortcut", isScanFromShortcut)
                putExtra("isCalledFromWidget", isFromWidget)
                putExtra("clickImgPosition", clickImagePosition)
                putExtra("isNewDocumentSavingProgress", isNewDocument)
                putExtra("isExistingNewDocumentSavingProgress", isExistingNewDocumentSavingProgress)
            }
            // The in-progress state is cleared before the launch, while isNewDocument is still
            // forwarded in the intent.
            clearInProgress()
            val isExistingPageSave = isExistingPageSave
            // A new-page save adds FolderID only for a real folder, so the extra is absent
            // otherwise. An existing-page save always sends FolderID, using 0L outside a folder,
            // together with the IsExistingPageSave flag.
            if (!isExistingPageSave) {
                if (isCalledFromFolder && folderId != 0L) {
                    newDocumentEditIntent.putExtra("FolderID", folderId)
                }
            } else {
                // if isCalledFromFolder is false, then folder_id will be passed as 0L (Default value)
                newDocumentEditIntent.putExtra(
                    "FolderID",
                    if (isCalledFromFolder) folderId else 0L
                )
                newDocumentEditIntent.putExtra("IsExistingPageSave", isExistingPageSave)
            }
            // The launch is flagged before starting, so the fragment's lifecycle code can tell
            // this exit apart from a user leaving.
            setLaunchingActivity(true)
            // The custom animation plays the editor entering from the left and the camera exiting
            // to the right.
            val activityOptions: ActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_enter_from_left,
                R.anim.activity_exit_to_right
            )
            // The request code 2 is the same value that any result handling in this fragment would
            // match.
            startActivityForResult(
                newDocumentEditIntent,
                2,
                activityOptions.toBundle()
            )
            // The host is finished right after the launch, as in the table path.
            mActivity?.finish()
        }
    }
}
