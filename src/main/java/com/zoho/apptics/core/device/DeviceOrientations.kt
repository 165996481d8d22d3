/*
 * Pairs the two orientations with Android's Configuration constant values.
 */
package com.zoho.apptics.core.device

import android.content.res.Configuration

enum class DeviceOrientations(val value: Int) {
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT),
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE)
}
