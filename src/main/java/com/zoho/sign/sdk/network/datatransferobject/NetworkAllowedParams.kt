/*
 * Gson-mapped flags for appending request and action ids; both are nullable, so an explicit JSON
 * null gives null, not false.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAllowedParams(

    @Expose
    @SerializedName("request_id")
    val appendRequestId: Boolean? = false,

    @Expose
    @SerializedName("action_id")
    val appendActionId: Boolean? = false,


    ) {

}
