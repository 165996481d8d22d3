package com.zoho.android.documentscanner.businesscard

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Overlay reveal:
 * - Overlay starts visible; the left edge of its clip moves from 0 to the full width in [REVEAL_DURATION_MS] (~6s),
 *   uncovering what lies beneath from left to right.
 * - Only [View.setClipBounds] changes per frame.
 * - When the animation ends, overlay hides and [onRevealComplete] runs.
 */
class CardRevealOverlayAnimator(
    private val overlayView: View,
    private val onRevealComplete: () -> Unit
) {

    companion object {
        const val REVEAL_DURATION_MS = 6000L
    }

    private var overlayWidth = 0
    private var overlayHeight = 0
    private var revealAnimator: ValueAnimator? = null
    private var revealComplete = false

    private val durationMs = REVEAL_DURATION_MS

    /**
     * Starts the reveal animation, provided [overlayView] has already been laid out.
     */
    fun start() {
        // Width or height 0 means the view has not been laid out yet. The call then does nothing:
        // no animator starts, so finishReveal and onRevealComplete do not run from here.
        if (overlayView.width == 0 || overlayView.height == 0) {
            return
        }
        overlayWidth = overlayView.width
        overlayHeight = overlayView.height
        // The first clip is the whole overlay, so nothing beneath shows before the first animation
        // frame.
        updateClip(0)
        revealAnimator = ValueAnimator.ofInt(0, overlayWidth).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val visiblePx = animator.animatedValue as Int
                updateClip(visiblePx)
            }
            addListener(object : AnimatorListenerAdapter() {
                // Animator.cancel() also delivers onAnimationEnd, so cancelReveal ends up here
                // too.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    finishReveal()
                }
            })
            start()
        }
    }

    fun finishReveal() {
        // Guards against a second run, so onRevealComplete fires at most once even when called
        // directly and again from onAnimationEnd.
        if (revealComplete) {
            return
        }
        revealComplete = true
        overlayView.clipBounds = null
        overlayView.visibility = View.GONE
        onRevealComplete.invoke()
    }

    fun updateClip(visiblePx: Int) {
        if (overlayWidth == 0 || overlayHeight == 0) {
            return
        }
        // The clip keeps only the part right of visiblePx. For example, width 1000 and visiblePx
        // 250 give Rect(250, 0, 1000, h), which uncovers the left quarter.
        val clipRect = Rect(visiblePx, 0, overlayWidth, overlayHeight)
        overlayView.clipBounds = clipRect
    }

    fun cancelReveal() {
        revealAnimator?.cancel()
        revealAnimator = null
    }

    fun isRevealComplete(): Boolean = revealComplete

    fun show() {
        revealComplete = false
        overlayView.visibility = View.VISIBLE
        // Posting lets a layout pass requested by the visibility change run first. If the size is
        // still zero, start waits for the next layout that gives the overlay a size.
        overlayView.post {
            if (overlayView.width == 0 || overlayView.height == 0) {
                overlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        if (right - left == 0 || bottom - top == 0) {
                            return
                        }
                        v.removeOnLayoutChangeListener(this)
                        start()
                    }
                })
            } else {
                start()
            }
        }
    }
}
