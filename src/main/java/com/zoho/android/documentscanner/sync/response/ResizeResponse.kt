/*
 * Holds a resize reply's dimensions as a private lateinit integer array.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class ResizeResponse {

    @SerializedName("dimensions")
    private lateinit var dimensions: IntArray

}
