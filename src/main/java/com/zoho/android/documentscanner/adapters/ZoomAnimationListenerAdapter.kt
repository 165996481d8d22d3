/*
 * Forwards the end of an Animator to ZNAnimationListener.onAnimationFinished each time an
 * animation ends; a null listener makes the end callback do nothing.
 */
package com.zoho.android.documentscanner.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.zoho.android.documentscanner.interfaces.ZNAnimationListener

class ZoomAnimationListenerAdapter(private val listener: ZNAnimationListener?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        listener?.onAnimationFinished()
    }
}
