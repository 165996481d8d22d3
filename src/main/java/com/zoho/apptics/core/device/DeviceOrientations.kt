package com.zoho.apptics.core.device

enum class DeviceOrientations {
    PORTRAIT,
    LANDSCAPE
}
