package com.zoho.apptics.core.lifecycle

/**
 * The app coming to the foreground (ON_START) or leaving it (ON_STOP).
 */
enum class AppLifeCycleEvents {
    ON_START,
    ON_STOP
}
