/*
 * Tag record for Gson, with both fields null until set or read from JSON.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APITag {
    @SerializedName("created_time")
    var createdTime: Long? = null
    var name: String? = null
}
