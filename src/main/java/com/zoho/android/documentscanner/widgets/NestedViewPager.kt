package com.zoho.android.documentscanner.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A pager inside a scrolling parent: once a touch reaches the pager, the parent may not take the
 * gesture over, so horizontal swipes turn pages instead of scrolling the parent.
 */
class NestedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }
}
