package com.zoho.sign.sdk.network.datatransferobject.queryparam

import java.net.URLEncoder

/**
 * The addresses a document is mailed to, comma separated and URL-encoded because the rest service
 * sends email_id with encoded = true.
 */
object MailDocumentQueryParamProvider {

    fun getQueryParams(emailIds: List<String>): String =
        URLEncoder.encode(emailIds.joinToString(","), "UTF-8")
}
