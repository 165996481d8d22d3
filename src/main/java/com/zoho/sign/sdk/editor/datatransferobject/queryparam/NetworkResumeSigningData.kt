/*
 * Data of the resume-signing response: the transaction reference and the redirect URL.
 */
package com.zoho.sign.sdk.editor.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName

data class NetworkResumeSigningData(
    @SerializedName("txn_ref") var transactionRef: String? = null,
    @SerializedName("redirect_url") var redirectUrl: String? = null
)
