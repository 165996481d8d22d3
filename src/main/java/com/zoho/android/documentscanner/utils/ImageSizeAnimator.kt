/*
 * Resizes a ResizableImageView as a ValueAnimator runs: registered as an update listener, each
 * frame moves the view's layout width and height linearly from the start values to the end values
 * by the animated fraction and asks for a new layout.
 */
package com.zoho.android.documentscanner.utils

import android.animation.ValueAnimator
import android.view.ViewGroup

class ImageSizeAnimator(
    val startWidth: Int,
    val endWidth: Int,
    val startHeight: Int,
    val endHeight: Int,
    val view: ResizableImageView,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val fraction = animation.animatedFraction
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams

                // Linear interpolation truncated toward zero: start 100, end 300 and fraction 0.25
                // give 150; the fraction, not the animated value, drives the size.
                layoutParams.width = (startWidth + (endWidth - startWidth) * fraction).toInt()
                layoutParams.height = (startHeight + (endHeight - startHeight) * fraction).toInt()
                view.layoutParams = layoutParams
                view.requestLayout()
            }

            else -> {
                val fraction = animation.animatedFraction
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams

                layoutParams.width = (startWidth + (endWidth - startWidth) * fraction).toInt()
                layoutParams.height = (startHeight + (endHeight - startHeight) * fraction).toInt()
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }
    }

}
