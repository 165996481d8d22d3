/*
 * On a long press, marks the paint view as long-pressed, but only when the view has a
 * viewModeListener set.
 */
package com.zoho.android.documentscanner.handdraw

import android.view.GestureDetector
import android.view.MotionEvent

internal class PaintViewGestureListener (private val paintView: PaintView) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        val listener = this.paintView.viewModeListener ?: return

        paintView.isLongPressed = true
    }
}
