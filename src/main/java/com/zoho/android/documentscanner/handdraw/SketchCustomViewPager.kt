/*
 * A ViewPager whose swiping can be switched off and which turns a fast downward fling into the
 * swipe-down listener's onUndoClicked. While paging is enabled, onTouchEvent feeds each event to a
 * GestureDetector first and consumes it when the detector reports it handled; otherwise ViewPager
 * handles it. With paging disabled, this pager neither intercepts nor handles touches and returns
 * false for both.
 */
package com.zoho.android.documentscanner.handdraw

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.zoho.android.documentscanner.interfaces.SketchToolsOnClickListener

class SketchCustomViewPager(mContext: Context, attrs: AttributeSet) : ViewPager(mContext, attrs) {

    private var isPagingEnabled: Boolean = true

    private val gestureDetector: GestureDetector
    private var swipeDownListener: SketchToolsOnClickListener? = null


    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true makes the detector report every ACTION_DOWN as handled, so onTouchEvent
         * returns there without passing the down to ViewPager.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if(e1 == null){
                return false
            }
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x- e1.x
                // The larger axis decides. A fling from y 100 to y 260 with a 40 px x change at
                // 500 px/s exceeds both thresholds downward and triggers notifySwipeDown. Upward
                // or horizontal flings return false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Horizontal swipes are not handled
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        return false
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            notifySwipeDown()
                            return true
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return false
        }
    }

    init {
        gestureDetector = GestureDetector(mContext, GestureListener())
    }

    fun notifySwipeDown() {
        swipeDownListener?.onUndoClicked()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (this.isPagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false

    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (this.isPagingEnabled) {
            if (gestureDetector.onTouchEvent(ev)) return true
            super.onTouchEvent(ev)
        } else false

    }

    fun setPagingEnabled(enabled: Boolean) {
        this.isPagingEnabled = enabled
    }

    fun setSwipeDownListener(listener: SketchToolsOnClickListener) {
        swipeDownListener = listener
    }

    companion object {
        /**
         * Minimum fling distance in pixels and minimum velocity in pixels per second, compared
         * against the absolute values.
         */
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
