package com.zoho.sign.sdk.network.datatransferobject

import json.Expose
import json.JsonFieldName
import androidx.annotation.Keep

/**
 * Kept from shrinking; every field has a default, so a no-argument instance has blank strings and
 * zero.
 */
@Keep
data class NetworkManualSign (
   @JsonFieldName("approver_email") @Expose val approverEmail :String = "",
   @JsonFieldName("approver_name") @Expose val approverName : String = "",
   @JsonFieldName("uploaded_by") @Expose val uploadedBy : Int = 0,
   @JsonFieldName("signer_version_id") @Expose val signerVersionId : String = ""
)
