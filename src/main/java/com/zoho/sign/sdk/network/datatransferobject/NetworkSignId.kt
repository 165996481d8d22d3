/*
 * Gson-mapped record of a signing id with the in-person signer's name and email, the host's sign
 * status, the received request host id and private notes.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only myRequestHostId is mutable, and it and privateNotes are the only fields with no default.
 */
@Keep
data class NetworkSignId(
    @SerializedName(value = "sign_id") @Expose val signId: String? = "",
    @SerializedName("in_person_name") @Expose val inPersonName: String? = "",
    @SerializedName("in_person_email") @Expose val inPersonEmail: String? = "",
    @SerializedName("my_host_sign_status") @Expose val myHostSignStatus: String? = "",
    @SerializedName("received_request_host_id") @Expose var myRequestHostId: String?,
    @SerializedName("private_notes") @Expose val privateNotes : String?,
)
