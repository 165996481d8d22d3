package com.zoho.android.documentscanner.sync.models

/**
 * Every field defaults to null, so callers must handle a missing id or link.
 */
data
class SignDetails(private var sign_pdf_link: String? = null,
                  private var sign_request_id: String? = null,
                  private var sign_document_id: String? = null) {
    fun getSignDocumentId(): String? {
        return sign_document_id
    }
    fun getSignRequestId(): String? {
        return sign_request_id
    }
}
