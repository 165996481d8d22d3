package com.zoho.apptics.core.device

/**
 * The form of the device the app runs on.
 */
enum class DeviceType {
    PHONE,
    TAB,
    FOLDABLE,
    CHROMEBOOK,
    TV
}
