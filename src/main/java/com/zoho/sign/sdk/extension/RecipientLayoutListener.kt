package com.zoho.sign.sdk.extension

import android.view.View
import android.view.ViewTreeObserver

internal class RecipientLayoutListener(
    private val recipientLayout: View,
    private val bottomFrame : View
) : ViewTreeObserver.OnGlobalLayoutListener{

    /**
     * Must be assigned before layout; the same object is detached from recipientLayout and
     * attached to bottomFrame.
     */
    lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    // Hands the shared listener over to the bottom frame once the recipient layout is laid out.
    override fun onGlobalLayout() {
        recipientLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        bottomFrame.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
