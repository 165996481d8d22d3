/*
 * Moves a copy of the front card image (the preview card inside a full-screen container) from
 * where the header shows it to a centred, rounded frame, while a scrim fades in and the details
 * scroll view slides down; dismissal plays the reverse. showPreview sets visibility and z-order
 * right away, then posts animateShow so that views are measured after layout. animateShow stores
 * the peek height that dismiss later uses to rebuild the expanded frame. While the preview is up,
 * listeners on the scroll view keep it at the top and turn taps outside the card into
 * onDismissRequested. resetPreviewState undoes every change.
 */
package com.zoho.android.documentscanner.businesscard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ActivityBusinessCardDetailsBinding

/**
 * Handles the front-card image preview animation and manages touch-blocking
 * on the details scroll view while the preview is active.
 */
class CardImagePreviewAnimator(
    private val binding: ActivityBusinessCardDetailsBinding,
    private val onDismissRequested: () -> Unit
) {
    /**
     * Pairs the sheet's downward translation with the height of the sheet left visible, both
     * worked out in animateShow.
     */
    private data class PreviewBottomSheetMetrics(
        val translationY: Float,
        val peekHeight: Int
    )

    /**
     * Becomes true only in the show animation's end listener, so while the show animation runs the
     * visible container is the only sign that a preview is active.
     */
    private var isPreviewVisible = false
    /**
     * Holds the show or dismiss set that is running. Every entry point cancels it before starting
     * another, so only one set runs at a time.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Holds the peek height measured in animateShow. dismiss passes it back to computeTargetRect
     * to get the expanded frame it shrinks from. It is zero after a reset.
     */
    private var savedPeekHeight: Int = 0
    private var savedScrollTranslation: Float = 0f
    /**
     * Consumes every touch on the profile image container while the preview is active, so that
     * area cannot start its own gestures.
     */
    private val profileScrollBlockTouchListener = View.OnTouchListener { _, _ -> true }

    private val previewTouchListener = View.OnTouchListener { _, event ->
        handleTouchEvent(event)
    }

    /**
     * Posted by showPreview and removed by dismiss and cancelAnimation, so a pending show cannot
     * start after the preview has been closed.
     */
    private val showRunnable = Runnable { animateShow() }

    private val scrollResetListener = View.OnScrollChangeListener { _, _, scrollY, _, _ ->
        resetScrollOnChange(scrollY)
    }

    /**
     * The z values set the draw order: scrim 7, then details sheet and header 8, then card and
     * indicator 10, then top bar and share button 12. The sheet therefore draws over the scrim but
     * under the card.
     */
    companion object {
        private const val ANIMATION_DURATION_MS = 900L
        private const val HEADER_CARD_CORNER_RADIUS_DP = 0f
        private const val PREVIEW_CARD_CORNER_RADIUS_DP = 12f
        private const val DEFAULT_CARD_ASPECT_RATIO = 1.6f
        private const val PREVIEW_CONTAINER_TRANSLATION_Z = 1f
        private const val PREVIEW_SCRIM_TRANSLATION_Z = 7f
        private const val PREVIEW_CARD_TRANSLATION_Z = 10f
        private const val PREVIEW_DETAILS_TRANSLATION_Z = 8f
        private const val PREVIEW_TOP_BAR_TRANSLATION_Z = 12f
    }

    fun isPreviewActive(): Boolean {
        return isPreviewVisible || binding.cardImagePreviewContainer.visibility == View.VISIBLE
    }

    fun showPreview() {
        if (isPreviewVisible) return
        animatorSet?.cancel()
        animatorSet = null

        // Ensure scroll is at top before capturing the front card rect
        binding.detailsScrollView.scrollTo(0, 0)
        setPreviewInteractive(true)

        binding.cardImagePreviewContainer.visibility = View.VISIBLE
        binding.cardImagePreviewContainer.alpha = 1f
        binding.cardImagePreviewScrim.alpha = 0f
        binding.cardImagePreviewCard.alpha = 1f
        binding.cardImagePreviewIndicator.alpha = 1f
        binding.frontCardImage.visibility = View.VISIBLE
        binding.frontCardImage.alpha = 1f
        binding.cardImageHeader.visibility = View.INVISIBLE

        binding.cardImagePreviewContainer.translationZ = PREVIEW_CONTAINER_TRANSLATION_Z
        binding.cardImagePreviewScrim.translationZ = PREVIEW_SCRIM_TRANSLATION_Z
        binding.cardImagePreviewCard.translationZ = PREVIEW_CARD_TRANSLATION_Z
        binding.cardImagePreviewIndicator.translationZ = PREVIEW_CARD_TRANSLATION_Z
        binding.detailsScrollView.translationZ = PREVIEW_DETAILS_TRANSLATION_Z
        binding.cardImageHeader.translationZ = PREVIEW_DETAILS_TRANSLATION_Z
        binding.topBar.translationZ = PREVIEW_TOP_BAR_TRANSLATION_Z
        binding.shareFab.translationZ = PREVIEW_TOP_BAR_TRANSLATION_Z

        // Posting waits for the layout pass caused by the scroll reset and the visibility changes,
        // so animateShow measures final positions.
        binding.cardImagePreviewContainer.post(showRunnable)
    }

    fun dismiss() {
        if (!isPreviewVisible && binding.cardImagePreviewContainer.visibility != View.VISIBLE) return
        binding.cardImagePreviewContainer.removeCallbacks(showRunnable)
        animatorSet?.cancel()
        animatorSet = null
        // This is cleared after the cancel on purpose: cancelling a show set runs its end
        // listener, which sets the flag back to true.
        isPreviewVisible = false

        // With an unchanged root size and drawable, the same peek height yields the same frame the
        // show ended on. The sheet reverses from its current translation, wherever that is.
        val startRect = computeTargetRect(savedPeekHeight)
        val endRect = getFrontCardRect()
        val startScrollY = binding.detailsScrollView.translationY

        // Keep front card hidden; ghost card animates back
        binding.frontCardImage.visibility = View.INVISIBLE
        binding.cardImagePreviewCard.alpha = 1f
        binding.cardImagePreviewIndicator.alpha = 1f

        // With expanding false the real front card stays hidden for the whole return;
        // resetPreviewState shows it again at the end.
        val cornerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                animateCardFrame(
                    animation = animation,
                    startRect = startRect,
                    endRect = endRect,
                    startCorner = PREVIEW_CARD_CORNER_RADIUS_DP,
                    endCorner = HEADER_CARD_CORNER_RADIUS_DP,
                    expanding = false
                )
            }
        }

        // The scrim fades out from its current alpha rather than from 1, so a scrim that was only
        // partly faded in does not flash.
        val fadeOutAnimator = ObjectAnimator.ofFloat(binding.cardImagePreviewScrim, View.ALPHA, binding.cardImagePreviewScrim.alpha, 0f)
        val scrollUpAnimator = ObjectAnimator.ofFloat(binding.detailsScrollView, View.TRANSLATION_Y, startScrollY, 0f)

        animatorSet = AnimatorSet().apply {
            duration = ANIMATION_DURATION_MS
            interpolator = DecelerateInterpolator(1.5f)
            playTogether(cornerAnimator, fadeOutAnimator, scrollUpAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after a cancel, so a cancelled dismissal
                    // still resets every view.
                    resetPreviewState()
                }
            })
            start()
        }
    }

    /**
     * Cancelling fires the end listeners first; the reset afterwards restores the views whenever
     * any preview state was showing.
     */
    fun cancelAnimation() {
        binding.cardImagePreviewContainer.removeCallbacks(showRunnable)
        animatorSet?.cancel()
        animatorSet = null
        if (isPreviewVisible || binding.cardImagePreviewContainer.visibility == View.VISIBLE) {
            resetPreviewState()
        }
    }

    // --- Private helpers ---

    private fun handleTouchEvent(event: MotionEvent): Boolean {
        // The checks run in this order: card, then indicator, then profile band, then dismissal.
        // Touches that reach the pager are never counted as a tap outside the card.
        if (!isPreviewActive()) return false

        // Pass through touches on the preview card itself for pager swiping
        if (isTouchOnPreviewCard(event.rawX, event.rawY)) {
            return false
        }

        // Pass through touches on the expanded indicator so ViewPager interactions work.
        if (isTouchOnPreviewIndicator(event.rawX, event.rawY)) {
            return false
        }

        // Inside the profile area above the header bottom only move events are consumed
        if (isTouchOnFrontCardArea(event.rawX, event.rawY)) {
            // In this band only moves are consumed, so scrolling is blocked but a tap there
            // neither dismisses nor is swallowed.
            return event.actionMasked == MotionEvent.ACTION_MOVE
        }

        // Dismiss on ACTION_UP
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // Only a finger lifted outside the card, the indicator and the profile band asks for
            // dismissal.
            onDismissRequested.invoke()
        }
        // Consume all other events to prevent reaching the scroll view
        return true
    }

    private fun animateShow() {
        val density = binding.root.resources.displayMetrics.density
        val spaceCenterBottomDp = 12
        // A 12dp gap; on a density 3 screen this is 36px.
        val spaceCenterBottom = (spaceCenterBottomDp * density).toInt()

        // The details sheet slides down until it sits just below the header text
        val headerBottomY = getHeaderBottom()

        val scrollViewY = IntArray(2)
        binding.detailsScrollView.getLocationOnScreen(scrollViewY)
        val scrollViewTop = scrollViewY[1]
        val screenBottom = binding.root.height

        // Example: root height 2400, header bottom 900 and a 36px gap give 2400 − 36 − 900 =
        // 1464px of downward translation. It is clamped so the sheet never moves up.
        val scrollUpBy = (screenBottom - spaceCenterBottom - headerBottomY).toFloat().coerceAtLeast(0f)
        // Continuing the example with the sheet top at 700: 2400 − 700 − 1464 = 236px of the sheet
        // stays visible. This becomes the lower limit for centring the card.
        val peekHeight = (screenBottom - scrollViewTop - scrollUpBy).toInt().coerceAtLeast(0)
        val metrics = PreviewBottomSheetMetrics(scrollUpBy, peekHeight)

        savedScrollTranslation = metrics.translationY
        savedPeekHeight = metrics.peekHeight

        // The start frame comes from the real card's position relative to the container, so the
        // copy starts exactly on top of it.
        val startRect = getFrontCardRect()
        val endRect = computeTargetRect(savedPeekHeight)

        // The copy is placed on the header frame before the first animation frame, so it does not
        // jump into place.
        applyCardFrame(
            rect = startRect,
            cornerRadiusDp = HEADER_CARD_CORNER_RADIUS_DP
        )
        updateIndicatorMargin(startRect.bottom)
        applyCenterCropScale()

        val cornerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                animateCardFrame(animation, startRect, endRect, HEADER_CARD_CORNER_RADIUS_DP, PREVIEW_CARD_CORNER_RADIUS_DP, true)
            }
        }

        val fadeInAnimator = ObjectAnimator.ofFloat(binding.cardImagePreviewScrim, View.ALPHA, 0f, 1f)
        val scrollDownAnimator = ObjectAnimator.ofFloat(binding.detailsScrollView, View.TRANSLATION_Y, 0f, savedScrollTranslation)

        animatorSet = AnimatorSet().apply {
            duration = ANIMATION_DURATION_MS
            interpolator = DecelerateInterpolator(1.5f)
            playTogether(cornerAnimator, fadeInAnimator, scrollDownAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isPreviewVisible = true
                    // The scale type is set again once the pager has settled, because pages
                    // attached during the animation may have missed the per-frame call.
                    applyCenterCropScale()
                }
            })
            start()
        }
    }

    private fun animateCardFrame(
        animation: ValueAnimator,
        startRect: Rect,
        endRect: Rect,
        startCorner: Float,
        endCorner: Float,
        expanding: Boolean
    ) {
        // t comes from the 0..1 animator after the set's decelerate curve. Example: a left edge of
        // 0 moving to 72 is at 36 when t is 0.5.
        val t = animation.animatedValue as Float
        val interpolatedRect = Rect(
            (startRect.left + (endRect.left - startRect.left) * t).toInt(),
            (startRect.top + (endRect.top - startRect.top) * t).toInt(),
            (startRect.right + (endRect.right - startRect.right) * t).toInt(),
            (startRect.bottom + (endRect.bottom - startRect.bottom) * t).toInt()
        )
        val cornerRadius = startCorner + (endCorner - startCorner) * t
        
        applyCardFrame(
            rect = interpolatedRect,
            cornerRadiusDp = cornerRadius
        )
        applyCenterCropScale()

        // While expanding, hide the real front card once the ghost card has started moving.
        if (expanding) {
            // The real card stays until the copy has visibly started moving, so there is no frame
            // with neither card shown.
            if (t > 0.01f) {
                binding.frontCardImage.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The card sits in a FrameLayout, so top-start gravity plus left and top margins place it
     * exactly at the rect. The corner radius goes only to the pages the pager has attached right
     * now.
     */
    private fun applyCardFrame(rect: Rect, cornerRadiusDp: Float) {
        val card = binding.cardImagePreviewCard
        card.layoutParams = (card.layoutParams as FrameLayout.LayoutParams).apply {
            width = rect.width()
            height = rect.height()
            gravity = Gravity.TOP or Gravity.START
            leftMargin = rect.left
            topMargin = rect.top
        }
        val radiusPx = cornerRadiusDp * binding.root.resources.displayMetrics.density
        val pager = binding.cardImagePreviewPager
        for (i in 0 until pager.childCount) {
            val page = pager.getChildAt(i)
            page.findViewById<CardView>(R.id.previewCardView)?.radius = radiusPx
        }
        binding.cardImagePreviewCard.requestLayout()
        updateIndicatorMargin(rect.bottom)
    }

    private fun updateIndicatorMargin(cardBottom: Int) {
        // A hidden indicator keeps its layout params unchanged.
        if (binding.cardImagePreviewIndicator.visibility != View.VISIBLE) {
            return
        }
        // Keeps the indicator 12dp below the card's current bottom edge, so it follows the card
        // every frame.
        val indicatorMarginTop = (12 * binding.root.resources.displayMetrics.density).toInt()
        val params = binding.cardImagePreviewIndicator.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        params.topMargin = cardBottom + indicatorMarginTop
        binding.cardImagePreviewIndicator.layoutParams = params
    }

    /**
     * Reverses every change made by showPreview and the show animation, and clears the saved
     * metrics.
     */
    private fun resetPreviewState() {
        isPreviewVisible = false
        savedPeekHeight = 0
        savedScrollTranslation = 0f
        binding.cardImagePreviewContainer.visibility = View.GONE
        binding.cardImagePreviewContainer.translationZ = 0f
        binding.cardImagePreviewScrim.translationZ = 0f
        binding.cardImagePreviewCard.translationZ = 0f
        binding.cardImagePreviewIndicator.translationZ = 0f
        binding.cardImagePreviewScrim.alpha = 1f
        binding.cardImagePreviewCard.alpha = 1f
        binding.cardImagePreviewIndicator.alpha = 1f
        binding.detailsScrollView.translationY = 0f
        binding.detailsScrollView.translationZ = 0f
        setPreviewInteractive(false)
        binding.cardImageHeader.translationZ = 0f
        binding.topBar.translationZ = 0f
        binding.shareFab.translationZ = 0f
        binding.frontCardImage.visibility = View.VISIBLE
        binding.frontCardImage.alpha = 1f
        binding.cardImageHeader.visibility = View.VISIBLE
    }

    private fun setPreviewInteractive(interactive: Boolean) {
        if (interactive) {
            // Starts from the top so that the front card position and the header bottom are
            // measured with no scroll offset.
            binding.detailsScrollView.scrollTo(0, 0)
            // Nested scrolling is turned off so the sheet's parents cannot scroll it while the
            // preview is up.
            binding.detailsScrollView.isNestedScrollingEnabled = false
            binding.detailsScrollView.setOnTouchListener(previewTouchListener)
            binding.detailsScrollView.setOnScrollChangeListener(scrollResetListener)
            binding.profileImageContainer.setOnTouchListener(profileScrollBlockTouchListener)
        } else {
            binding.detailsScrollView.isNestedScrollingEnabled = true
            binding.detailsScrollView.setOnTouchListener(null)
            // The cast picks the View.OnScrollChangeListener overload of the setter for the null
            // argument.
            binding.detailsScrollView.setOnScrollChangeListener(null as View.OnScrollChangeListener?)
            binding.profileImageContainer.setOnTouchListener(null)
        }
    }

    private fun isTouchOnPreviewCard(rawX: Float, rawY: Float): Boolean {
        if (binding.cardImagePreviewCard.visibility != View.VISIBLE) {
            return false
        }
        val rect = Rect()
        // getGlobalVisibleRect returns false when the view is fully clipped; a touch on it then
        // counts as outside.
        if (!binding.cardImagePreviewCard.getGlobalVisibleRect(rect)) {
            return false
        }
        return rect.contains(rawX.toInt(), rawY.toInt())
    }

    private fun isTouchOnPreviewIndicator(rawX: Float, rawY: Float): Boolean {
        if (binding.cardImagePreviewIndicator.visibility != View.VISIBLE) {
            return false
        }
        val rect = Rect()
        if (!binding.cardImagePreviewIndicator.getGlobalVisibleRect(rect)) {
            return false
        }
        return rect.contains(rawX.toInt(), rawY.toInt())
    }

    /**
     * The band has the scroll view's horizontal bounds and runs from the top of the profile
     * container down to the header bottom, both ends included.
     */
    private fun isTouchOnFrontCardArea(rawX: Float, rawY: Float): Boolean {
        val scrollRect = Rect()
        if (!binding.detailsScrollView.getGlobalVisibleRect(scrollRect)) return false
        if (rawX < scrollRect.left || rawX > scrollRect.right) return false

        // The area spans from the top of the profile image container down to the header bottom.
        val cardRect = Rect()
        if (!binding.profileImageContainer.getGlobalVisibleRect(cardRect)) return false

        val headerBottom = getHeaderBottom()
        return rawY >= cardRect.top && rawY <= headerBottom
    }

    private fun getHeaderBottom(): Int {
        // Uses the first visible view of title and companyName, else nameLayout, and returns the
        // screen Y of its bottom edge.
        val titleView = when {
            binding.title.visibility == View.VISIBLE -> binding.title
            binding.companyName.visibility == View.VISIBLE -> binding.companyName
            else -> binding.nameLayout
        }
        val titleY = IntArray(2)
        titleView.getLocationOnScreen(titleY)
        return titleY[1] + titleView.height
    }

    private fun resetScrollOnChange(scrollY: Int) {
        // Any scroll while the preview is active is undone at once, so the sheet stays at the top.
        if (isPreviewActive() && scrollY != 0) {
            binding.detailsScrollView.scrollTo(0, 0)
        }
    }

    private fun getFrontCardRect(): Rect {
        val cardView = binding.frontCardImage
        val containerView = binding.cardImagePreviewContainer
        val cardLocation = IntArray(2)
        val containerLocation = IntArray(2)
        cardView.getLocationOnScreen(cardLocation)
        containerView.getLocationOnScreen(containerLocation)
        // Subtracting the two screen positions gives container coordinates, which match the card's
        // margins inside the container.
        val left = cardLocation[0] - containerLocation[0]
        val top = cardLocation[1] - containerLocation[1]
        return Rect(left, top, left + cardView.width, top + cardView.height)
    }

    private fun computeTargetRect(peekHeight: Int): Rect {
        val marginDp = 24
        val marginPx = (marginDp * binding.root.resources.displayMetrics.density).toInt()
        // Example: root width 1080 at density 3 gives a 72px margin and a 936px card width.
        val cardWidth = binding.root.width - (marginPx * 2)
        
        val drawable = binding.frontCardImage.drawable
        // Uses the drawable's own ratio when both sides are positive, else 1.6. For 936px wide at
        // 1.6 the height is 585px.
        val cardAspectRatio = if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        } else {
            DEFAULT_CARD_ASPECT_RATIO
        }
        
        val cardHeight = (cardWidth / cardAspectRatio).toInt()

        val topBarBottom = binding.topBar.bottom
        val bottomLimit = binding.root.height - peekHeight
        val availableHeight = bottomLimit - topBarBottom
        // The card is centred between the top bar and the visible sheet. With top bar bottom 200,
        // root 2400 and peek 236 the space is 1964px, so top = 200 + (1964 − 585) / 2 = 889. A
        // card taller than the space is pinned to the top bar.
        val centeredTop = topBarBottom + ((availableHeight - cardHeight) / 2).coerceAtLeast(0)
        return Rect(
            marginPx,
            centeredTop,
            marginPx + cardWidth,
            centeredTop + cardHeight
        )
    }

    private fun applyCenterCropScale() {
        val pager = binding.cardImagePreviewPager
        var matrixView: ImageView? = null
        // Only the first attached page that contains previewMatrix gets CENTER_CROP; other pages
        // keep their scale type.
        for (i in 0 until pager.childCount) {
            val page = pager.getChildAt(i)
            matrixView = page.findViewById(R.id.previewMatrix)
            if (matrixView != null) {
                break
            }
        }
        val imageView = matrixView ?: return
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
