/*
 * Runs onDimensionsReady once, on the view pager's next global layout; layoutListener must hold
 * the registered listener beforehand, because onGlobalLayout removes that instance first.
 */
package com.zoho.sign.sdk.extension

import android.view.View
import android.view.ViewTreeObserver

internal class ViewPagerLayoutListener(private val viewpager: View,
                                       private val onDimensionsReady: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener{

    lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onGlobalLayout() {
        viewpager.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        onDimensionsReady()
    }
}
