/*
 * Builds helpers and runs actions for the camera fragment, with the mode deciding what invoke
 * does. Helper and filter instances come from the fragment's activity or preferences. Modes 1, 5
 * and 6 act for their side effects and return Unit. Modes that use mActivity throw if the activity
 * reference is null when invoked.
 */
package com.zoho.android.documentscanner.fragments

import android.app.ActivityOptions
import android.content.Intent
import com.zoho.android.documentscanner.edit.editFromCamera.EditFromCameraActivity
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.scanner.ratio.ImageSizeFilter

class CameraViewProvider(val fragment: CameraViewFragment, val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
                0 -> return StorageUtils(fragment.mActivity!!) as Any

                1 -> {
                    val intent = Intent(fragment.requireContext(), EditFromCameraActivity::class.java)
                    
                    intent.putExtra("isFromCameraOrGallery", true)

                    val options = ActivityOptions.makeCustomAnimation(
                        fragment.requireContext(), 
                        2130772062, 
                        2130772082
                    )
                    
                    // Request code 16 tags this launch, so the fragment's activity-result handling
                    // can tell the edited output apart from other results.
                    fragment.startActivityForResult(intent, 16, options.toBundle())

                    return Unit as Any
                }

                2 -> return CameraViewFragment.createCameraResource(fragment) as Any

                3 -> return CameraViewFragment.createCameraHelper(fragment) as Any

                4 -> return CameraViewFragment.showPreScanInfo(fragment) as Any

                // Each tooltip mode marks its tooltip as shown before it refreshes auto-capture,
                // so the refresh sees the stored flag.
                5 -> {
                    fragment.appPreferences.markCameraScanSettingsTooltipShown()
                    fragment.updateAutoCaptureState()
                    return Unit as Any
                }

                6 -> {
                    fragment.appPreferences.markDocumentItemTooltipShown()
                    fragment.updateAutoCaptureState()
                    return Unit as Any
                }

                7 -> {
                    // The app-wide default image size becomes the size limit handed to the filter.
                    val maxDim = fragment.appPreferences.defaultImageSizeForApp
                    return ImageSizeFilter(maxDim) as Any
                }

                else -> return BitmapUtils(fragment.mActivity!!) as Any
            }
    }
}
