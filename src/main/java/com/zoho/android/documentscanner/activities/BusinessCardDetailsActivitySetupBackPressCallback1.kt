package com.zoho.android.documentscanner.activities

import android.view.View
import androidx.activity.OnBackPressedCallback

// Used by: BusinessCardDetailsActivity.setupBackPressCallback
class BusinessCardDetailsActivitySetupBackPressCallback1(
    private val activity: BusinessCardDetailsActivity
) : OnBackPressedCallback(true) {

    /**
     * Each back press closes one layer: card preview first, then profile preview, and only then
     * the activity.
     */
    override fun handleOnBackPressed() {
        // Priority 1: Back dismisses the card image preview
        if (activity.cardImagePreviewAnimator?.isPreviewActive() == true) {
            activity.hideCardImagePreview()
            // Returning consumes the press, so the activity stays open.
            return
        }
        // Priority 2: Back dismisses profile image preview
        if (activity.binding.profileImagePreviewContainer.visibility == View.VISIBLE) {
            activity.hideProfileImagePreview()
            return
        }
        // Default: go back to previous screen
        activity.finish()
    }
}
