/*
 * Turns fling gestures on a view into four open callbacks for subclasses to override. Every touch
 * event is passed to a GestureDetector. The inner listener picks the dominant axis, then the sign
 * of the movement chooses the direction, and a callback fires only when both distance and speed
 * pass 100.
 */
package com.zoho.android.documentscanner.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity

open class SwipeTouchListener(ctx: FragmentActivity) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims the down event; without it the detector never reports the later
         * fling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // With no starting event the distance cannot be measured, so the fling is not
            // consumed.
            if (e1 == null) return false
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // Example: dx=150, dy=40 and velocityX=300 give a horizontal swipe with dx>0, so
                // onSwipeRight runs; with dx=80 no callback runs.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                    }
                    result = true
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeTop()
                    }
                }
                // Any fling that gets this far is reported as consumed, whether or not a callback
                // ran.
                result = true
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }
    }

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeTop() {}
    open fun onSwipeDown() {}

    companion object {
        /**
         * Distance is measured in pixels and velocity in pixels per second, the units
         * GestureDetector supplies.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
