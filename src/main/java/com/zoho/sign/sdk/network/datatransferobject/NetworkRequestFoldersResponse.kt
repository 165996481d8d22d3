package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2

import androidx.annotation.Keep

/**
 * pageContext has no default, so every construction must supply it; folders defaults to empty.
 */
@Keep
data class NetworkRequestFoldersResponse(
    @a_2
    @c_2("folders")
    val folders: List<NetworkRequestFolder> = emptyList(),

    @a_2
    @c_2("page_context")
    var pageContext: NetworkPageContext
): NetworkSignSDKApiResponse()
