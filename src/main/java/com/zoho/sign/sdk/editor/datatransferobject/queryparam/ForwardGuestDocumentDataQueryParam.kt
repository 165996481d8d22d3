/*
 * Top-level JSON body for forwarding a guest document, nesting the details under forward_details.
 */
package com.zoho.sign.sdk.editor.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName

data class ForwardGuestDocumentDataQueryParam(
    @SerializedName("forward_details")
    val forwardDetails: ForwardGuestDocumentDetailsQueryParam? = null
)
