/*
 * A one-method callback handed a MotionEvent to update from.
 */
package com.zoho.android.documentscanner.interfaces

import android.view.MotionEvent

public interface Updatable {
    fun onMotionUpdate(point: MotionEvent)
}
