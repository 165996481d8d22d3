/*
 * Routes each animation frame to a handler picked by the mode fixed at construction. Modes 0 to 2
 * forward the animator to static helpers on CameraViewFragment, and any other mode recolours a
 * TextView target.
 */
package com.zoho.android.documentscanner.fragments

import android.animation.ValueAnimator
import android.widget.TextView

class CameraAnimationListener2(val target: Any, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
                0 -> CameraViewFragment.onDocTabAnimationUpdate(target as CameraViewFragment, valueAnimator)

                1 -> CameraViewFragment.onTableTabAnimationUpdate(target as CameraViewFragment, valueAnimator)

                2 -> CameraViewFragment.updateHandwritingTabX(target as CameraViewFragment, valueAnimator)

                else -> {
                    // This branch needs an animator that yields Int values, because the value is
                    // cast to Int and used as the text colour; a Float animator would throw here.
                    val animatedValue = valueAnimator.getAnimatedValue() as Int
                    (target as TextView).setTextColor(animatedValue)
                }
            }
    }
}
