package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that swaps the touch coordinates for vertical paging and
 * ignores the IllegalArgumentException thrown while handling touch events.
 */
class HackyProblematicViewGroup
        protected constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var mIsDisallowIntercept : Boolean = false

    /**
     * Swaps the x and y coordinates of the event, scaled to the view's size.
     */
    fun remapTouchEvent(event: MotionEvent): MotionEvent {

        try {
            val x = width.toFloat()
            val y = height.toFloat()
            val action = event.action
            // Events with more than two pointers pass through unchanged.
            if (event.pointerCount > 2) {
                return event
            }

            val xPoint = event.getX(0)
            val yPoint = event.getY(0)

            // The swap is its own inverse. At 200x400, (20,100) becomes (50,40), and a second call
            // returns (20,100).
            val xPos = yPoint / y * x
            val yPos = xPoint / x * y

            event.setLocation(xPos, yPos)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return event
    }

    // Both scroll checks report false, so parents never see this pager as scrollable.
    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {

            // The second remapTouchEvent restores the event's original coordinates after the pager
            // used the swapped ones.
            val intercepted = super.onInterceptTouchEvent(remapTouchEvent(ev))
            remapTouchEvent(ev)
            return intercepted
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return false
        }

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked != MotionEvent.ACTION_POINTER_DOWN &&
                ev.actionMasked != MotionEvent.ACTION_POINTER_UP) {
            try {
                val value = super.onTouchEvent(remapTouchEvent(ev))
                remapTouchEvent(ev)
                return value
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return false
            }
        }
        return false
    }

    class VerticalPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
                return
            }
            if (position <= 1) { // [-1,1]
                view.alpha = 1f

                // Counteract the default slide transition
                view.translationX = pageWidth * -position

                // Move it vertically
                view.translationY = pageHeight * position
                return
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
