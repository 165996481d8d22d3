package com.zoho.android.documentscanner.activities

import android.animation.ValueAnimator

/**
 * Holds the activity reference for as long as the animator keeps this listener.
 */
class DocumentListAnimationListener(val activity: DocumentListActivity): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // No work is done on animation updates
    }
}
