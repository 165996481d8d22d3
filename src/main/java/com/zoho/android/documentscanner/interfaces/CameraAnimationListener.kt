/*
 * A one-method callback, notified once an animation has ended.
 */
package com.zoho.android.documentscanner.interfaces

public interface CameraAnimationListener {
    fun onAnimationEnd()
}
