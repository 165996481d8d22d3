/*
 * Forwards each WebView scroll change to at most one listener, after the platform has handled it.
 * The listener can be an OnScrollChangeListener or a four-argument lambda. The interface's default
 * four-argument method passes only the vertical offset on to its one-argument method, so
 * implementers can override either one.
 */
package com.zoho.sign.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that reports its scroll changes to one listener. */
class ScrollObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    interface OnScrollChangeListener {
        fun onScrollChanged(scrollY: Int) {}

        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            onScrollChanged(t)
        }
    }

    private var onScrollChangeListener: OnScrollChangeListener? = null

    fun setOnScrollChangedCallback(listener: OnScrollChangeListener?) {
        onScrollChangeListener = listener
    }

    /**
     * Replaces any listener set before. The lambda receives all four offsets, and the one-argument
     * method is not called for it.
     */
    fun setOnScrollChangedCallback(callback: (l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) {
        onScrollChangeListener = object : OnScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) = callback(l, t, oldl, oldt)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangeListener?.onScrollChanged(l, t, oldl, oldt)
    }
}
