/*
 * Clears the fragment's document preview list and, when asked, ends the host activity with result
 * code 1 and signals the animation listener.
 */
package com.zoho.android.documentscanner.fragments

class CameraViewFragmentDeleteAlertAction(
    private val fragment: CameraViewFragment,
    private val finishActivity: Boolean
) {

    fun run() {
        fragment.documentPreviewList.clear()
        if (finishActivity) {
            fragment.requireActivity().setResult(1)
            fragment.requireActivity().finish()
            fragment.animationListener?.onAnimationEnd()
        }
    }
}
