package com.zoho.android.documentscanner.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that can page vertically by swapping touch axes and moving pages along Y.
 */
class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var mSwipeOrientation: Int = 0

    /**
     * Set the desired orientation of the swipe. Can be either CustomViewPager.HORIZONTAL or CustomViewPager.VERTICAL
     *
     * @param swipeOrientation the desired orientation of the swipe
     */
    fun setSwipeOrientation(swipeOrientation: Int) {
        // Only 0 and 1 are accepted.
        if (swipeOrientation != HORIZONTAL && swipeOrientation != VERTICAL) {
            throw IllegalStateException("Swipe Orientation can be either CustomViewPager.HORIZONTAL or CustomViewPager.VERTICAL")
        }

        mSwipeOrientation = swipeOrientation

        if (swipeOrientation == VERTICAL) {
            // The majority of the magic happens here
            setPageTransformer(true, VerticalPageTransformer())
            // The easiest way to get rid of the overscroll drawing that happens on the left and right
            overScrollMode = OVER_SCROLL_NEVER
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    fun swapAxes(ev: MotionEvent) {
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()

        // Maps each axis proportionally onto the other. In a 1000×2000 view, (250,1500) becomes
        // (750,500), and swapping again restores (250,1500). Zero width or height gives non-finite
        // coordinates.
        val swappedX = (ev.y / height) * width
        val swappedY = (ev.x / width) * height

        ev.setLocation(swappedX, swappedY)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (mSwipeOrientation == VERTICAL) {
            swapAxes(ev)
            val intercept = super.onInterceptTouchEvent(ev)
            // A second swap restores the original coordinates, so children see unswapped events.
            swapAxes(ev) // return touch coordinates to original reference frame for any child views
            return intercept
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var ev = ev
        if (mSwipeOrientation == VERTICAL) {
            // Not swapped back after super; the event stays in the swapped frame.
            swapAxes(ev)
        }
        return super.onTouchEvent(ev)
    }

    inner class VerticalPageTransformer :
        ViewPager.PageTransformer {

        override fun transformPage(view: View, position: Float) {

            // Pages outside [-1,1] are hidden.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            } else if (position <= 1) { // [-1,1]

                view.alpha = 1f

                // Counteract the default slide transition
                view.translationX = view.width * -position

                //set Y position to swipe in from top
                val yPosition = position * view.height
                view.translationY = yPosition

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }

    companion object {
        private val HORIZONTAL = 0
        private val VERTICAL = 1
    }
}
