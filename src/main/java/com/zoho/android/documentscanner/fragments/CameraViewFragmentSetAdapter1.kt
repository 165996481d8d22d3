/*
 * Handles taps and selections on the page list in the camera view and forwards them to the owning
 * fragment. A tap opens a page preview only when no work is in progress, and it first closes the
 * settings panel if that panel is open. Selecting a page opens the settings panel unless the photo
 * progress indicator is showing.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener

class CameraViewFragmentSetAdapter1(private val fragment: CameraViewFragment) :
    FolderDocumentFuntionalListener<List<Page>>() {

    override fun onItemImageClicked(listAny: Any?, view: View, i: Int, imageView: View){
        @Suppress("UNCHECKED_CAST")
        val list = listAny as List<Page>
        // Image clicks need no handling in the camera view
    }

    override fun onPageItemClicked(list: Any?, view: View, i: Int, page: Page) {
        if (!fragment.isInProgress) {
            // Visibility 0 is View.VISIBLE, so a tap while the settings panel is open only closes
            // the panel.
            if (fragment.mBinding.documentItemSettingsLayout.visibility == 0) {
                fragment.hideDocumentItemSettings()
                return
            }
            fragment.setClickItemPosition(i)
            fragment.setClickItemPositionByPageId(page.unique_name)
            fragment.runAfterPendingSaves(CameraPreviewAction(i, 1, fragment))
        }
    }

    override fun onPageSelected(i: Int, page: Page) {
        if (fragment.mBinding.photoProgress.visibility != 0) {
            fragment.showDocumentItemSettings(i, page)
        } else {
            Toast.makeText(fragment.mActivity!!, R.string.ocr_loading, Toast.LENGTH_SHORT).show()
        }
    }
}
