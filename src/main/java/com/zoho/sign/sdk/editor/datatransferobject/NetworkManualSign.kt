/*
 * Holds one action's manual-sign details as Gson reads them. Both mappers in the received-details
 * file copy its four values unchanged into database and domain forms.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetworkManualSign (
    @SerializedName("approver_email")
    val approverEmail: String = "",
    @SerializedName("approver_name")
    val approverName: String = "",
    @SerializedName("uploaded_by")
    val uploadedBy: Int = 0,
    @SerializedName("signer_version_id")
    val signerVersionId: String = ""
)
