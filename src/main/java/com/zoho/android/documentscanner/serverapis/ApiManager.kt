/*
 * Creates one ApiClient from the stored context on first request, then returns that same client on
 * every later call.
 */
package com.zoho.android.documentscanner.serverapis

import android.content.Context

import com.zoho.android.documentscanner.sync.requestHelper.ApiClient

class ApiManager(private val mContext: Context) {
    private var apiClient: ApiClient?=null
    fun getApiClient(): ApiClient {
        if (apiClient == null) {
            apiClient = ApiClient(mContext)
        }
        return apiClient!!
    }

}
