package com.zoho.android.documentscanner.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zoho.android.documentscanner.R

class CameraTooltipHelper(private val context: Context) {

    companion object {
        const val DEFAULT_AUTO_DISMISS_MS = 6000L

        private fun dpToPx(context: Context, dp: Float): Int {
            return (dp * context.resources.displayMetrics.density).toInt()
        }

        private fun isContextAlive(context: Context): Boolean {
            // A context that is not an Activity is treated as always alive.
            val activity = context as? Activity ?: return true
            return !activity.isFinishing && !activity.isDestroyed
        }

        private fun positionTooltip(
            helper: CameraTooltipHelper,
            overlayRoot: ViewGroup,
            tooltipView: View,
            anchorView: View,
            placeAbove: Boolean,
            isRoundedRectStyle: Boolean,
            popupWindow: PopupWindow
        ) {
            // This runs from a post, so the activity or window may be gone by now. Showing a
            // PopupWindow without a window token would fail.
            if (!isContextAlive(helper.context) || !overlayRoot.isAttachedToWindow || overlayRoot.windowToken == null) {
                helper.dismiss(false)
                return
            }

            tooltipView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val anchorLocation = IntArray(2)
            anchorView.getLocationInWindow(anchorLocation)

            val tooltipWidth = tooltipView.measuredWidth
            val tooltipHeight = tooltipView.measuredHeight
            val overlayWidth = overlayRoot.width
            val overlayHeight = overlayRoot.height
            val padding = dpToPx(helper.context, 8f)

            val anchorCenterX = anchorLocation[0] + anchorView.width / 2

            // The circle style has to keep the tooltip clear of the enlarged circular cutout.
            val tooltipVerticalOffset: Int = dpToPx(helper.context, 16f) + if (isRoundedRectStyle) {
                dpToPx(helper.context, 12f)
            } else {
                val ballR = dpToPx(helper.context, 8f)
                // This matches the cutout in SpotlightOverlay, which is max(width, height)/2 +
                // 8dp. For a 96x48 px anchor at density 1: clearance 48+8=56, minus half the
                // height 24 gives 32. Adding 4, the total offset is 16+32+4=52 px.
                val targetClearance = maxOf(anchorView.width, anchorView.height) / 2f + ballR
                val currentCenterDist = anchorView.height / 2f
                val neededGap = (targetClearance - currentCenterDist).toInt()
                maxOf(0, neededGap) + dpToPx(helper.context, 4f)
            }

            var x = anchorCenterX - tooltipWidth / 2
            // Width is 0 before the first layout, and horizontal clamping is skipped then.
            if (overlayWidth > 0) {
                val maxX = overlayWidth - tooltipWidth - padding
                // maxOf keeps the upper bound at least padding, so coerceIn never gets max below
                // min, which would throw. A tooltip wider than the overlay is pinned at the left
                // padding.
                x = x.coerceIn(padding, maxOf(padding, maxX))
            }

            fun horizontalOverlapsVertically(top: Int): Boolean {
                // True when the tooltip's vertical span intersects the anchor's, both in window
                // coordinates.
                return !(top + tooltipHeight <= anchorLocation[1] || top >= anchorLocation[1] + anchorView.height)
            }

            var y = if (placeAbove) anchorLocation[1] - tooltipHeight - tooltipVerticalOffset
            else anchorLocation[1] + anchorView.height + tooltipVerticalOffset

            var effectivePlaceAbove = placeAbove
            if (placeAbove) {
                if (y < padding || horizontalOverlapsVertically(y)) {
                    effectivePlaceAbove = false
                    y = anchorLocation[1] + anchorView.height + tooltipVerticalOffset
                }
            } else if (overlayHeight > 0 && y + tooltipHeight > overlayHeight - padding || horizontalOverlapsVertically(y)) {
                effectivePlaceAbove = true
                y = anchorLocation[1] - tooltipHeight - tooltipVerticalOffset
            }
            if (overlayHeight > 0) {
                val maxY = overlayHeight - tooltipHeight - padding
                y = y.coerceIn(padding, maxOf(padding, maxY))
            }

            // Clamping into the overlay can push the tooltip back over the anchor. The clear
            // position is then clamped again, so overlap can still remain on a small overlay.
            val stillOverlapping = horizontalOverlapsVertically(y)
            if (stillOverlapping) {
                // Below is kept only if it was both requested and still chosen; every other case
                // goes above.
                val clearY = if (!effectivePlaceAbove && !placeAbove) anchorLocation[1] + anchorView.height + tooltipVerticalOffset
                else anchorLocation[1] - tooltipHeight - tooltipVerticalOffset

                if (overlayHeight > 0) {
                    val maxY = overlayHeight - tooltipHeight - padding
                    y = clearY.coerceIn(padding, maxOf(padding, maxY))
                } else {
                    y = clearY
                }
            }

            var enterTranslationY = if (effectivePlaceAbove) 20f else -20f
            popupWindow.showAtLocation(overlayRoot, Gravity.NO_GRAVITY, x, y)

            tooltipView.alpha = 0f
            tooltipView.scaleX = 0.9f
            tooltipView.scaleY = 0.9f
            tooltipView.translationY = enterTranslationY

            tooltipView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .translationY(0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        private fun removeSpotlightOverlay(
            overlay: SpotlightOverlay,
            helper: CameraTooltipHelper,
            onDismissed: (() -> Unit)?
        ) {
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            // Identity check. An out-animation that finishes after a new show() must not clear the
            // newer overlay's reference.
            if (helper.spotlightOverlay === overlay) {
                helper.spotlightOverlay = null
            }
            onDismissed?.invoke()
        }

        private fun dismissPopup(popup: PopupWindow, helper: CameraTooltipHelper) {
            popup.dismiss()
            // Same identity rule as the overlay, so a fading old popup never nulls a newer one.
            if (helper.popupWindow === popup) {
                helper.popupWindow = null
            }
        }
    }

    private var popupWindow: PopupWindow? = null
    private var spotlightOverlay: SpotlightOverlay? = null
    private var onDismissCallback: (() -> Unit)? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var autoDismissRunnable: Runnable? = null

    fun show(
        targetView: View,
        message: String,
        onDismiss: (() -> Unit)?,
        placeAbove: Boolean = false,
        isMulticolorLayout: Boolean = false
    ) {
        // The previous tooltip is removed without firing its callback, so a replaced onDismiss
        // never runs.
        dismiss(triggerCallback = false)
        onDismissCallback = onDismiss

        val overlayRoot = targetView.rootView as? ViewGroup ?: return

        val spotlight = SpotlightOverlay(
            context = context,
            targetView = targetView,
            spotlightStyle = if (isMulticolorLayout) SpotlightStyle.ROUNDED_RECT else SpotlightStyle.CIRCLE
        )
        spotlight.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        overlayRoot.addView(spotlight)
        spotlight.animateIn()

        this.spotlightOverlay = spotlight

        val popupContentView = LayoutInflater.from(context).inflate(R.layout.camera_tooltip_layout, null)
        popupContentView.findViewById<TextView>(R.id.tooltipMessage).text = message

        val popup = PopupWindow(
            popupContentView,
            WRAP_CONTENT,
            WRAP_CONTENT,
            false
        ).apply {
            isOutsideTouchable = false
            // Not touchable, so taps fall through to the spotlight overlay, whose click listener
            // dismisses.
            isTouchable = false
            elevation = 10f
        }

        // Deferred so the target has been laid out and has a window location before measuring.
        targetView.post {
            // A tooltip dismissed or replaced before this runs is never shown.
            if (this.popupWindow === popup) {
                positionTooltip(this, overlayRoot, popupContentView, targetView, placeAbove, isMulticolorLayout, popup)
            }
        }

        this.popupWindow = popup

        spotlightOverlay?.setOnClickListener {
            dismiss(triggerCallback = true)
        }

        autoDismissRunnable = Runnable { dismiss(triggerCallback = true) }
        mainHandler.postDelayed(autoDismissRunnable!!, DEFAULT_AUTO_DISMISS_MS)
    }

    fun dismiss(triggerCallback: Boolean = false) {
        autoDismissRunnable?.let { mainHandler.removeCallbacks(it) }
        autoDismissRunnable = null

        // The callback is taken and cleared up front, so it runs at most once even if dismiss is
        // called again mid-animation.
        val callback = if (triggerCallback) onDismissCallback else null
        onDismissCallback = null

        // With the activity finishing, animations are skipped and the callback runs synchronously.
        if (!isContextAlive(context)) {
            spotlightOverlay?.let { overlay ->
                (overlay.parent as? ViewGroup)?.removeView(overlay)
            }
            spotlightOverlay = null
            popupWindow?.let { popup ->
                if (popup.isShowing) popup.dismiss()
            }
            popupWindow = null
            callback?.invoke()
            return
        }

        spotlightOverlay?.let { overlay ->
            val callbackRef = callback
            overlay.animateOut {
                removeSpotlightOverlay(overlay, this, callbackRef)
            }
        } ?: callback?.invoke()

        popupWindow?.let { popup ->
            if (popup.isShowing) {
                popup.contentView.animate()
                    .alpha(0f)
                    .scaleX(0.9f)
                    .scaleY(0.9f)
                    .setDuration(200L)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction {
                        dismissPopup(popup, this)
                    }
                    .start()
            } else {
                // A popup that was never shown only has its reference dropped.
                popupWindow = null
            }
        }
    }

    fun isShowing(): Boolean {
        // The overlay reference is cleared only when its out-animation ends, so this stays true
        // during the fade.
        return spotlightOverlay != null || (popupWindow?.isShowing == true)
    }

    enum class SpotlightStyle {
        CIRCLE,
        ROUNDED_RECT
    }

    class SpotlightOverlay(
        context: Context,
        private val targetView: View,
        private val spotlightStyle: SpotlightStyle
    ) : View(context) {

        private val backgroundPaint = Paint().apply {
            color = Color.parseColor("#AA000000")
            style = Paint.Style.FILL
        }

        private val clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }

        private val highlightPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(context, 2f).toFloat()
            isAntiAlias = true
        }

        private val basePadding = dpToPx(context, 4f).toFloat()
        private val cornerRadius = dpToPx(context, 8f).toFloat()
        private val spotlightRect = RectF()
        private var animProgress = 0f
        private var pulseExtraPadding = 0f
        private var pulseAnimator: ValueAnimator? = null
        private var growAnimator: ValueAnimator? = null
        private val targetCircleRadius: Float

        init {
            // CLEAR needs an offscreen layer to punch through only this view; drawn directly it
            // would clear the window buffer.
            setLayerType(LAYER_TYPE_HARDWARE, null)
            val clearancePadding = dpToPx(context, 8f)
            // Fixed at construction from the target's current size. For a 48x48 px target at
            // density 2: (48+32)/2 = 40 px. A target not yet laid out gets only 8dp.
            val cutoutRadius = (maxOf(targetView.width + clearancePadding * 2, targetView.height + clearancePadding * 2)) / 2f
            targetCircleRadius = cutoutRadius
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Stops the grow and the infinite pulse from invalidating a detached view.
            growAnimator?.cancel()
            pulseAnimator?.cancel()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // Recomputed each frame, so the cutout follows the target if it moves.
            val targetLocation = IntArray(2).also { targetView.getLocationInWindow(it) }
            val parentView = parent as? View
            val parentLocation = IntArray(2).also { parentView?.getLocationInWindow(it) }

            val targetX = (targetLocation[0] - parentLocation[0]).toFloat()
            val targetY = (targetLocation[1] - parentLocation[1]).toFloat()
            val targetCenterX = targetX + targetView.width / 2f
            val targetCenterY = targetY + targetView.height / 2f

            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)

            when (spotlightStyle) {
                SpotlightStyle.CIRCLE -> {
                    val circleR = targetCircleRadius * animProgress + pulseExtraPadding
                    if (circleR > 0f) {
                        canvas.drawCircle(targetCenterX, targetCenterY, circleR, clearPaint)
                        canvas.drawCircle(targetCenterX, targetCenterY, circleR, highlightPaint)
                    }
                }
                SpotlightStyle.ROUNDED_RECT -> {
                    val rectPadding = basePadding + pulseExtraPadding
                    val rightEdge = targetX + targetView.width + rectPadding
                    val bottomEdge = targetY + targetView.height + rectPadding
                    // This reduces to (size + 2*padding)/2 scaled by progress, so the rect grows
                    // from the target's center.
                    val halfW = ((rightEdge - (targetX - rectPadding)) / 2f) * animProgress
                    val halfH = ((bottomEdge - (targetY - rectPadding)) / 2f) * animProgress

                    spotlightRect.set(targetCenterX - halfW, targetCenterY - halfH, targetCenterX + halfW, targetCenterY + halfH)

                    if (animProgress > 0f) {
                        canvas.drawRoundRect(spotlightRect, cornerRadius, cornerRadius, clearPaint)
                        canvas.drawRoundRect(spotlightRect, cornerRadius, cornerRadius, highlightPaint)
                    }
                }
            }
        }

        fun animateIn() {
            growAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 400L
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation: ValueAnimator ->
                    animProgress = animation.animatedValue as Float
                    // The pulse is kept at zero while the cutout grows.
                    pulseExtraPadding = 0.0f
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    private var cancelled = false
                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        // The pulse starts only after the grow animation ends.
                        if (!cancelled) startPulse()
                    }
                })
                start()
            }
        }

        fun animateOut(onComplete: () -> Unit) {
            // The shrink starts from the current progress, so interrupting the grow does not jump.
            // The pulse padding stays at its last value.
            growAnimator?.cancel()
            pulseAnimator?.cancel()
            ValueAnimator.ofFloat(animProgress, 0f).apply {
                duration = 300L
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    animProgress = it.animatedValue as Float
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onComplete()
                    }
                })
                start()
            }
        }

        private fun startPulse() {
            val maxPadding = dpToPx(context, 4f).toFloat()
            pulseAnimator = ValueAnimator.ofFloat(0f, maxPadding).apply {
                duration = 1000L
                // Each cycle goes 0 to 4dp and back over two seconds, with no end.
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { anim ->
                    pulseExtraPadding = anim.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }
    }
}
