/*
 * Forwards an animator's end to an optional ZAnimationListener's onFinished; with a null listener
 * the end passes unnoticed.
 */
package com.zoho.android.documentscanner.applock

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FadeInAnimatorListener(private val listener: ZAnimationUtils.ZAnimationListener?) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        listener?.onFinished()
    }
}
