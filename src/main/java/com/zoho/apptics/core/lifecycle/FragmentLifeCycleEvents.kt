package com.zoho.apptics.core.lifecycle

/**
 * The fragment lifecycle events dispatched to the modules.
 */
enum class FragmentLifeCycleEvents {
    ON_START,
    ON_STOP
}
