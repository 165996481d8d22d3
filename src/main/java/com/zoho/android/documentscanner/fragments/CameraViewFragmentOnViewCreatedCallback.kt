package com.zoho.android.documentscanner.fragments

import d.w_2

class CameraViewFragmentOnViewCreatedCallback(
    private val cameraViewFragment: CameraViewFragment
) : w_2(true) {

    /**
     * This forwards to handleBackPress on the fragment passed in.
     */
    override fun d() {
        cameraViewFragment.handleBackPress()
    }
}
