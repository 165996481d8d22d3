/*
 * Builds the JSON body for a self-sign request. Both public functions put the documents, numbered
 * by list position, and an optional request name into a "requests" map with "self_sign" set to
 * true, then serialize it with the shared Gson. getPostParams accepts editor
 * DomainUploadedDocument items, and getPostQueryParams accepts DomainUploadDocumentModel items.
 * Apart from the type of input, the two produce the same JSON shape.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.getGson
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.editor.domainmodel.DomainUploadedDocument

object CreateSelfSignRequestPostParamProvider {

    private fun constructCreateOrUpdateSelfSignParams(
        uploadedDocument: List<DomainUploadedDocument>,
        requestName: String? = null
    ): String {
        // document_order counts from 0 in list order.
        val uploadedDocuments = uploadedDocument.mapIndexed { index, uploadedDocumentModel ->
            mutableMapOf(
                "document_id" to uploadedDocumentModel.documentId,
                "document_order" to index
            )
        }

        // When no name is given, request_name is null.
        val uploadedDocumentConfig = mutableMapOf<String, Any?>(
            "requests" to mutableMapOf(
                "request_name" to requestName,
                "document_ids" to uploadedDocuments,
                "self_sign" to true,
            ))

        return getGson().toJson(uploadedDocumentConfig)
    }

    private fun constructCreateSelfSignParams(
        uploadedDocument: List<DomainUploadDocumentModel>,
        requestName: String? = null
    ): String {
        val uploadedDocuments = uploadedDocument.mapIndexed { index, uploadedDocumentModel ->
            mutableMapOf(
                "document_id" to uploadedDocumentModel.documentId,
                "document_order" to index
            )
        }

        val uploadedDocumentConfig = mutableMapOf<String, Any?>("requests" to mutableMapOf(
            "request_name" to requestName,
            "document_ids" to uploadedDocuments,
            "self_sign" to true,
        ))

        return getGson().toJson(uploadedDocumentConfig)
    }

    /**
     * Used for documents that come from the editor's uploaded-document model.
     */
    fun getPostParams(uploadedDocument: List<DomainUploadedDocument>, requestName: String? = null): String
    = constructCreateOrUpdateSelfSignParams(uploadedDocument, requestName)

    /**
     * Used for documents that come from the network upload model. It produces the same body as
     * getPostParams.
     */
    fun getPostQueryParams(uploadedDocument: List<DomainUploadDocumentModel>, requestName: String? = null): String
    = constructCreateSelfSignParams(uploadedDocument, requestName)


}
