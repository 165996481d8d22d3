/*
 * Back-press callback, enabled from construction, that forwards every back press to the fragment's
 * own handler.
 */
package com.zoho.android.documentscanner.fragments

import androidx.activity.OnBackPressedCallback

class CameraViewFragmentOnViewCreatedCallback(
    private val cameraViewFragment: CameraViewFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        cameraViewFragment.handleBackPress()
    }
}
