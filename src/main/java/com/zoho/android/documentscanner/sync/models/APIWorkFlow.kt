/*
 * Workflow record with a name and created and modified timestamps, each kept null until set.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APIWorkFlow {
    @SerializedName("created_time")
    var createdTime: Long? = null
    @SerializedName("modified_time")
    var modifiedTime: Long? = null
    var name: String? = null
}
