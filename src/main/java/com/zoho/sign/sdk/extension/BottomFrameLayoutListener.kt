package com.zoho.sign.sdk.extension

import android.view.View
import android.view.ViewTreeObserver

internal class BottomFrameLayoutListener(private val bottomFrame: View,
                                         private val viewpager: View
) : ViewTreeObserver.OnGlobalLayoutListener{

    /**
     * Must be assigned before the first layout pass, or onGlobalLayout throws.
     */
    lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    // Hands the shared listener over to the view pager once the bottom frame is laid out.
    override fun onGlobalLayout() {
        bottomFrame.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // The same object moves on, so the view pager's next layout pass reaches it.
        viewpager.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
