/*
 * Holds one manual-sign record parsed from JSON, with Gson mapping snake_case keys such as
 * approver_email onto these properties.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@Keep
data class NetworkManualSign (
   @SerializedName("approver_email") @Expose val approverEmail :String = "",
   @SerializedName("approver_name") @Expose val approverName : String = "",
   @SerializedName("uploaded_by") @Expose val uploadedBy : Int = 0,
   @SerializedName("signer_version_id") @Expose val signerVersionId : String = ""
)
