/*
 * Builds the JSON body for forwarding a guest document: the three inputs fill a details object,
 * which is wrapped under forward_details and serialized with the shared gson.
 */
package com.zoho.sign.sdk.editor.datatransferobject.queryparam

import com.zoho.sign.sdk.network.gson

object ForwardGuestDocumentQueryParamProvider {

    fun getQueryParams(
        recipientName: String,
        recipientEmail: String,
        reason: String
    ): String {
        val forwardGuestDocumentDetailsQueryParam = ForwardGuestDocumentDetailsQueryParam(
            recipientName = recipientName,
            recipientEmail = recipientEmail,
            reason = reason
        )
        val forwardGuestDocumentDataQueryParam = ForwardGuestDocumentDataQueryParam(
            forwardDetails = forwardGuestDocumentDetailsQueryParam
        )
        // Unlike the pending-documents provider, this JSON is returned as is, with no encodeString
        // step.
        return gson.toJson(forwardGuestDocumentDataQueryParam)
    }
}
