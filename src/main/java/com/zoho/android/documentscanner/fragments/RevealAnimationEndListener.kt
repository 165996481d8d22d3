/*
 * An animator listener that, when the animation ends, removes the image view's clip bounds and
 * then runs an optional callback.
 */
package com.zoho.android.documentscanner.fragments

import android.animation.Animator
import android.widget.ImageView

class RevealAnimationEndListener(
    private val rawImageView: ImageView,
    private val onAnimationEnd: (() -> Unit)?,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        // Setting clipBounds to null lets the whole image draw once the animation is over.
        rawImageView.clipBounds = null
        onAnimationEnd?.invoke()
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
