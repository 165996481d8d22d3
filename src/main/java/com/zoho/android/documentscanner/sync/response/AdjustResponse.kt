/*
 * Brightness and contrast values read from a response, each null if its key is missing.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

class AdjustResponse {

    @SerializedName("brightness")
    var brightness: Int? = null
        /**
         * The private setter blocks writes from callers, but Gson still fills the field by
         * reflection.
         */
        private set

    @SerializedName("contrast")
    var contrast: Int? = null
        private set

}
