/*
 * Forwards an animator's end event to an optional listener's finish callback; with a null listener
 * only the base adapter runs.
 */
package com.zoho.android.documentscanner.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zoho.android.documentscanner.interfaces.ZNAnimationListener

class AnimateHamburgerListener(private val animationListener: ZNAnimationListener?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animationListener?.onAnimationFinished()
    }
}
