/*
 * Holds the sign PDF link, sign request id and sign document id that Gson reads from the matching
 * JSON keys. Only the two ids have getters, and any of the three may be null.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

data
class SignDetails(@SerializedName("sign_pdf_link")
                  private var signedDocPdf: String? = null,
                  @SerializedName("sign_request_id")
                  private var signRequestId: String? = null,
                  @SerializedName("sign_document_id")
                  private var signDocumentId: String? = null) {
    fun getSignDocumentId(): String? {
        return signDocumentId
    }
    fun getSignRequestId(): String? {
        return signRequestId
    }
}
