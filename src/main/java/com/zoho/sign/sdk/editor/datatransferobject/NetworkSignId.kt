package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data object for the NetworkSignId.
 */
data class NetworkSignId (
        @Expose
        @SerializedName("sign_id") val signId: String? = "",
        @Expose
        @SerializedName("in_person_name") val inPersonName: String? ="",
        @Expose
        @SerializedName("in_person_email") val inPersonEmail: String? = "",
        @Expose
        @SerializedName("my_host_sign_status") val myHostSignStatus:String? = "",
        @Expose
        @SerializedName("my_request_host_id") var myRequestHostId:String?
)
