/*
 * Makes the given view visible once an animator ends, so it appears only after the closing
 * animation finishes.
 */
package com.zoho.sign.sdk.editor.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CloseAnimationListener(val view : View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        view.visibility = View.VISIBLE
    }
}
