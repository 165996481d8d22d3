package com.zoho.apptics.core.lifecycle

/**
 * The activity lifecycle events dispatched to the modules.
 */
enum class ActivityLifeCycleEvents {
    ON_START,
    ON_STOP
}
