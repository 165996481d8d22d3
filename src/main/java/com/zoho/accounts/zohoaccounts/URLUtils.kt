package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.net.Uri

/**
 * Builds the accounts server URLs the SDK opens or calls.
 */
object URLUtils {

    /**
     * The accounts server of the chosen data center; "china" and "local" name the other servers.
     */
    @JvmStatic
    fun getBaseUrl(context: Context?, type: String): String = when (type) {
        "china" -> ZIAMDC.getChinaDC().baseUrl
        "local" -> "https://accounts.localzoho.com"
        else -> IAMConfig.getInstance().accountsUrl ?: ZIAMDC.getUSDC().baseUrl
    }

    @JvmStatic
    fun appendParams(uri: Uri, params: Map<String, String?>?): Uri {
        val builder = uri.buildUpon()
        params?.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value) }
        return builder.build()
    }

    @JvmStatic
    fun appendQueryParams(url: Uri, params: Map<String, String?>?): Uri = appendParams(url, params)

    @JvmStatic
    fun buildUrl(context: Context?, baseUrl: String?, params: Map<String, String?>?): String =
        appendParams(Uri.parse(baseUrl ?: getBaseUrl(context, "default")), params).toString()

    /**
     * The authorisation page: client id, scopes, offline access and the redirect the app handles.
     */
    @JvmStatic
    fun buildAuthUrl(context: Context?, isIDPLogin: Boolean): String {
        val config = IAMConfig.getInstance()
        val params = HashMap<String, String?>(config.loginParams.build())
        params["client_id"] = config.clientId
        params["scope"] = config.scopes
        params["response_type"] = "code"
        params["access_type"] = "offline"
        params["redirect_uri"] = config.redirectUrl
        if (isIDPLogin) params["hide_fs"] = "false"
        return appendParams(Uri.parse(getBaseUrl(context, "default") + "/oauth/v2/auth"), params).toString()
    }
}
