package com.zoho.android.documentscanner.services.zoho_login

import android.app.Application
import com.zoho.android.documentscanner.utils.Log
import com.zoho.notebook_api_kit.UrlConstructionModel
import com.zoho.notebook_api_kit.ZNApiConfig

/**
 * The Notebook API kit's config that ZLoginHelper.initializeNotebook builds: the auth header value
 * fixed when it is built, the user's data-centre URL parts, and the app's log.
 */
class ZLoginHelperInitializeNotebookConfig internal constructor(
    val application: Application,
    private val authToken: String,
    private val model: UrlConstructionModel
) : ZNApiConfig() {
    override fun getAuthToken(): String? = authToken

    override fun getUrlModel(): UrlConstructionModel = model

    override fun printLog(tag: String, message: String) {
        Log.logDebug(tag, message)
    }
}
