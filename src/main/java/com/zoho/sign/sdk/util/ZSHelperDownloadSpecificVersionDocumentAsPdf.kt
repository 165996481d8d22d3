/*
 * Calls the default SDK repository's version-document PDF call for the given request, version and
 * document IDs, then signals completion with null data and an empty message; only
 * ZSSDKFailureException reaches onFailure.
 */
package com.zoho.sign.sdk.util

import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback

internal suspend fun downloadSpecificVersionDocumentAsPDF(requestId : String, versionId : String,
    documentId : String, callback: ZSSDKResponseCallback<Unit>) {
    try {
        val zssdkRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
        zssdkRepository.downloadVersionDocumentsAsPdf(requestId, versionId, documentId)
        callback.onResponse(null, "")

    } catch (e : ZSSDKFailureException) {
        callback.onFailure(e)
    }
}
