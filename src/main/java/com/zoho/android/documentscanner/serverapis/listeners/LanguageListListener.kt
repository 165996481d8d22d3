/*
 * Receives either the parsed language list or a nullable error code and message.
 */
package com.zoho.android.documentscanner.serverapis.listeners

import com.zoho.android.documentscanner.serverapis.responses.LanguageListResponse

interface LanguageListListener {
    fun onSuccess(response: LanguageListResponse)
    fun onFailure(code: Int?, msg: String?)
}
