/*
 * Wrapper that places the paging settings under the page_context key.
 */
package com.zoho.sign.sdk.editor.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName

data class PendingDocRequestBody(
    @SerializedName("page_context")
    var pageContext: PageContextRequestBody?
)
