/*
 * Makes the given view visible as soon as an animator starts, so it shows throughout the opening
 * animation.
 */
package com.zoho.sign.sdk.editor.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class OpenAnimationListener(val resizeView: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        resizeView.visibility = View.VISIBLE
    }
}
