package com.zoho.android.documentscanner.utils

import android.content.Context
import java.util.Date

/**
 * Dates shown on the document and folder lists.
 */
object DateUtils {

    /**
     * The date relative to now in days ("Today", "Yesterday", "3 days ago"), in the device
     * language; an unknown date shows as empty.
     */
    @JvmStatic
    fun formatRelativeDate(date: Date?, context: Context): String {
        if (date == null) return ""
        return android.text.format.DateUtils.getRelativeTimeSpanString(
            date.time,
            System.currentTimeMillis(),
            android.text.format.DateUtils.DAY_IN_MILLIS
        ).toString()
    }
}
