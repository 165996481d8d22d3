/*
 * Turns touches on the camera preview into focus and mode changes. A single tap focuses at the
 * touch point unless touches are blocked, and each swipe moves the camera mode tab by one step.
 */
package com.zoho.android.documentscanner.fragments

import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.utils.OnSwipeTouchListener

class CameraViewFragmentTouchListener(
    private val fragment: CameraViewFragment,
    fragmentActivity: FragmentActivity
) : OnSwipeTouchListener(fragmentActivity) {

    override fun onSingleTap(e: MotionEvent) {
        if (!fragment.isTouchBlocked) {
            fragment.cameraView?.focusAt(e.rawX, e.rawY)
        }
    }

    /**
     * A left swipe moves mode 0 to 1 and mode 1 to 2, and a right swipe reverses this; any other
     * mode is left unchanged.
     */
    override fun onSwipeLeft() {
        val cameraMode = fragment.cameraMode
        if (cameraMode != 0) {
            if (cameraMode == 1) {
                fragment.animateCameraModeTabs(2)
            }
        } else {
            fragment.animateCameraModeTabs(1)
        }
    }

    override fun onSwipeRight() {
        val cameraMode = fragment.cameraMode
        if (cameraMode != 1) {
            if (cameraMode == 2) {
                fragment.animateCameraModeTabs(1)
            }
        } else {
            fragment.animateCameraModeTabs(0)
        }
    }
}
