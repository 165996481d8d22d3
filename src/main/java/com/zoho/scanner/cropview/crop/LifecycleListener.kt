package com.zoho.scanner.cropview.crop

/** Asked by the crop view before it reports back, so nothing reaches a screen that has finished. */
interface LifecycleListener {
    fun isActivityAlive(): Boolean
}
