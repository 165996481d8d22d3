/*
 * Callback that receives either a fetched access token or an error message.
 */
package com.zoho.android.documentscanner.services.zoho_login

interface AccessTokenFetchListener {
    fun onSuccess(token : String)

    fun onFailure(error: String)
}
