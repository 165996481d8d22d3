/*
 * Applies the save-to-gallery toggle once the permission request answers: a grant stores the
 * chosen value, and a denial turns both the switch and the preference off.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener

class SaveToGalleryPermissionCallback(
    private val fragment: NewSettingsFragment,
    private val isChecked: Boolean
) : RequestPermissionListener {

    override fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.getAppPreferences().setSaveToGalleryPreference(isChecked)
        } else {
            // Keeps the switch in line with the stored false value.
            fragment.mBinding.switchSaveToGallery.isChecked = false
            fragment.getAppPreferences().setSaveToGalleryPreference(false)
        }
    }
}
