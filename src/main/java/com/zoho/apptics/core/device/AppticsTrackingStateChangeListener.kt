package com.zoho.apptics.core.device

/**
 * Told when the device's tracking consent state changes.
 */
interface AppticsTrackingStateChangeListener {
    fun onStateChange()
}
