/*
 * A one-method callback, notified after the preview animation is dismissed.
 */
package com.zoho.android.documentscanner.interfaces

interface SketchPreviewAnimDismissListener {
    fun onPreviewAnimDismissed()
}
