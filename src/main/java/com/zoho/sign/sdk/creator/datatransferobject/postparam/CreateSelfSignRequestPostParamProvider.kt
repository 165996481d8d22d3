/*
 * Builds the JSON body for a self-sign request. It lists the uploaded documents in their given
 * order, adds the optional request name and sets self_sign to true, all nested under a "requests"
 * key. The public method only delegates to the private builder.
 */
package com.zoho.sign.sdk.creator.datatransferobject.postparam

import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.network.getGson

internal object CreateSelfSignRequestPostParamProvider {
    @JvmSynthetic
    fun getPostParams(
            uploadedDocument : List<DomainUploadedDocument>,
            requestName : String?= null
    ): String{
        return constructCreateOrUpdateSelfSignParams(uploadedDocument, requestName)
    }

    private fun constructCreateOrUpdateSelfSignParams(
        uploadedDocument : List<DomainUploadedDocument>,
        requestName : String? = null
    ): String {
        // document_order is the list position, counted from 0, so the first document is sent with
        // order 0.
        val documentIds = uploadedDocument.mapIndexed{index, it ->
            mutableMapOf<String, Any?>(
                "document_id" to it.documentId,
                "document_order" to index
            )
        }

        val templateMap = mutableMapOf<String, Any?>(
            "requests" to mutableMapOf(
                "request_name" to requestName, "document_ids" to documentIds,
                "self_sign" to true
            )
        )
        // A null requestName is handed to the Gson from getGson as is.
        return getGson().toJson(templateMap)
    }
}
