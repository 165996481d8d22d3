/*
 * Holds an array of tag ids under the tag_ids key, where null means unset.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class APITagJoin {
    @SerializedName("tag_ids")
    var tagIds: Array<String>? = null
}
