/*
 * Plays short property animations on a view, each started at once and doing nothing for a null
 * view; none attaches a listener here, so ZAnimationListener is only declared for the listener
 * classes to use.
 */
package com.zoho.android.documentscanner.applock

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.LinearLayout

object ZAnimationUtils {
    interface ZAnimationListener {
        fun onFinished()
    }

    fun fadeIn(view: View?) {
        if (view != null) {
            val pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0.3f, 1f)
            val rotationAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhAlpha)
            // Alpha runs 0.3 to 1 over 500 ms; zoomIn and shake keep the animator's default
            // duration.
            rotationAnim.duration = 500
            rotationAnim.start()
        }
    }

    fun zoomIn(view: LinearLayout?) {
        if (view != null) {
            val pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f)
            val pvhY = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f)
            val zoomAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY)
            zoomAnim.start()
        }
    }

    fun shake(view: View?) {
        if (view != null) {
            val ANIMATION_KEY = "translationX"
            // Swings left and right with shrinking amplitude, 25, 15, then 6 pixels, ending at 0
            // offset.
            val moveAnim = ObjectAnimator.ofFloat(
                view, ANIMATION_KEY, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
            )
           moveAnim.start()
        }
    }
}
