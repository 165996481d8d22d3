/*
 * Turns paging and sorting values into a page_context JSON object with the shared gson, then
 * returns that JSON after SignSDKUtil's encodeString.
 */
package com.zoho.sign.sdk.editor.datatransferobject.queryparam

import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.SignSDKUtil

object FetchPendingDocsPostParamProvider {

    private val signSDKUtil = SignSDKUtil.getInstance()

    fun getQueryParams(startIndex: String?, sortOrder: String?, sortColumn: String?) : String {
        // Every argument is passed explicitly, so a null here replaces the class defaults instead
        // of falling back to them.
        val pageContextRequestBody = PageContextRequestBody(
            startIndex,
            sortOrder,
            sortColumn
        )
        val pendingDocRequestBody = PendingDocRequestBody(pageContextRequestBody)
        return signSDKUtil.encodeString(gson.toJson(pendingDocRequestBody))
    }
}
