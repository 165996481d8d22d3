package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

/** Columns a request list can be sorted by, under the names the server takes. */
@Keep
enum class SortColumn(val columnName: String) {
    REQUESTED_TIME("requested_time")
}
