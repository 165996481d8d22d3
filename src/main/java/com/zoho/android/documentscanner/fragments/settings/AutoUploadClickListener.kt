/*
 * Handles clicks on the auto-upload settings screen. The branch given at construction picks the
 * action, so one class serves several views. Branch 0 goes back. Branch 1 logs a folder-select
 * event and opens a folder picker for the fragment's service item. Any other branch logs a
 * service-select event, sets the host activity's result to RESULT_OK and then goes back.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.notebook.sdk.ui.NotebookSDK_UI

class AutoUploadClickListener(
    val fragment: AutoUploadSettingsFragment,
    val branch: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (branch) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> {
                Analytics.trackEvent(ZAEvents.CLOUD_SERVICE_FOLDER.FOLDER_SELECT)
                // For appID 1000 the notebook list is shown through the SDK, which needs the
                // context cast to Activity. Other services start their own activity class.
                if (fragment.serviceItem.appID == 1000) {
                    NotebookSDK_UI.showNotebookList(fragment.requireContext() as Activity)
                } else {
                    val intent = Intent(fragment.requireContext(), fragment.serviceItem.activities)
                    intent.putExtra("NEED_FOLDER", true)
                    // The activity is started from the fragment, so the result comes back to the
                    // fragment's onActivityResult under REQUEST_FOLDER.
                    fragment.startActivityForResult(intent, DocScannerConstants.REQUEST_FOLDER)
                }
            }
            else -> {
                Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.CLOUD_SERVICE_SELECT)
                (fragment.requireContext() as AppCompatActivity).setResult(Activity.RESULT_OK)
                DisplayUtils.isTablet(fragment.requireContext())
                (fragment.requireContext() as AppCompatActivity).onBackPressed()
            }
        }
    }
}
