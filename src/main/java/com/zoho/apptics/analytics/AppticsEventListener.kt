package com.zoho.apptics.analytics

/**
 * Told by AppticsEvents.trackEvent each time a custom event passes validation, before it is
 * tracked.
 */
interface AppticsEventListener {
    fun onEventTracked()
}
