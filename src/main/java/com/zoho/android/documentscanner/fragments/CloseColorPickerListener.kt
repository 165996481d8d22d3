/*
 * Implements the animation listener with all three callbacks empty, so start, repeat and end
 * events cause nothing.
 */
package com.zoho.android.documentscanner.fragments

import android.view.animation.Animation

class CloseColorPickerListener: Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {
    }
}
