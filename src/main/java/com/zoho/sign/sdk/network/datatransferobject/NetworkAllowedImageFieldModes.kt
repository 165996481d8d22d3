/*
 * Gson-mapped flags for whether an image field allows upload or capture; a missing key leaves the
 * flag false.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAllowedImageFieldModes(

    @Expose
    @SerializedName("upload")
    val upload: Boolean = false,

    @Expose
    @SerializedName("capture")
    val capture: Boolean = false,



    ) {

}
