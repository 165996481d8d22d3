/*
 * An editable text field inside a RecyclerView that keeps vertical drags for its own scrolling. It
 * hands the drags back to the list when its text sits at the top edge and the finger moves down,
 * or at the bottom edge and the finger moves up. Every touch first asks parentView not to
 * intercept, and ACTION_MOVE events at an edge re-allow interception. setView must be called
 * before the first touch because parentView is lateinit. A back key-down is sent to the hosting
 * AppCompatActivity's onBackPressed.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

class ScrollableEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {
    lateinit var parentView: RecyclerView
    lateinit var view:View
    lateinit var mEvent: MotionEvent
    init {
        this.setOnTouchListener(ScrollableOnTouchListener())
    }

    fun setView(recyclerView: RecyclerView) {
        parentView = recyclerView
    }

    inner class ScrollableOnTouchListener : OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            view = v
            mEvent = event
            // The listener is attached only to this view, so the id check matches it.
            if (view.id == this@ScrollableEditText.getId()) {
                parentView.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_MOVE) {

                    view as ScrollableEditText
                    // Example: scrollY 0, earliest historical y 300, current y 320. The finger
                    // moved down with nothing above, so the list takes the gesture and the edge
                    // check is skipped.
                    if (view.scrollY == 0 && mEvent.historySize > 0 && mEvent.getHistoricalY(0) <= mEvent.y) {
                        parentView.requestDisallowInterceptTouchEvent(false)
                        return false
                    }

                    if (isScrollAtEdge(this@ScrollableEditText, view, mEvent)) {
                        parentView.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false lets the EditText's own touch handling, such as cursor placement and
            // scrolling, still run.
            return false
        }
    }
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Intercepting before the IME means a back press triggers activity back navigation rather
        // than only hiding the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            (context as AppCompatActivity).onBackPressed()
            return true
        }
        return false
    }
    override fun onTextChanged(
        text: CharSequence,
        lengthBefore: Int,
        lengthAfter: Int,
        lengthrequestLayout: Int
    ) {
        super.onTextChanged(text, lengthBefore, lengthAfter, lengthrequestLayout)
        // Remeasures and redraws after every text change, so the size and scroll range follow the
        // new content.
        requestLayout()
        invalidate()

    }

    private val verticalOffset: Int
        get() = computeVerticalScrollOffset()

    val verticalExtent: Int
        get() = computeVerticalScrollExtent()

    val verticalRange: Int
        get() = computeVerticalScrollRange()

    companion object {
        private var maxHeights = 0

        // True when the text is scrolled to its bottom and the gesture moves upwards
        fun isScrollAtEdge(
            scrollableEditText: ScrollableEditText, view: View,
            event: MotionEvent
        ): Boolean {

            view as ScrollableEditText
            // Example: extent 400 plus offset 600 reaches range 1000, so the text counts as
            // scrolled to its end.
            return view.scrollY != 0 &&
                    view.verticalExtent + view.verticalOffset >= view.verticalRange &&
                    event.historySize > 0 && event.getHistoricalY(0) >= event.y
        }

    }
}
