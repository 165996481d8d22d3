package com.zoho.sign.sdk.creator.fragment.bottomsheet

import android.content.Context
import com.zoho.sign.sdk.extension.getDeviceCountryCode

/**
 * Only null or empty strings use the device country code; whitespace-only strings are returned
 * unchanged.
 */
private fun String?.getCountryCode(context : Context): String? = if (this == null || isEmpty()) {
    context.getDeviceCountryCode("+1")
} else {
    this
}
