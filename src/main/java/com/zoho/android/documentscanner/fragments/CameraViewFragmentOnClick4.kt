/*
 * Permission callback that, only on a grant, logs the gallery-select analytics event and opens the
 * fragment's media picker; a denial does nothing.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.utils.Analytics

class CameraViewFragmentOnClick4(
    private val fragment: CameraViewFragment
) : RequestPermissionListener {
    override fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            Analytics.trackEvent(ZAEvents.CAMERA_GALLERY.GALLERY_SELECT)
            fragment.launchMediaPicker()
        }
    }
}
