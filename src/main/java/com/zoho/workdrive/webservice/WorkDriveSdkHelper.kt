/*
 * Contract the host app implements to supply an Android context and access tokens, either returned
 * directly or delivered through a callback.
 */
package com.zoho.workdrive.webservice

import android.content.Context

interface WorkDriveSdkHelper {

    fun getContext(): Context

    fun getOAuthToken(callBack: (accessToken: String) -> Unit)

    fun getAccessToken(): String?

}
