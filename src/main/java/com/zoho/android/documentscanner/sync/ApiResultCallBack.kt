/*
 * Sealed set of API outcomes: fetched user preferences, a successful unregister, or a failure with
 * an optional code and message.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.sync.response.UserPrefResponse

sealed class ApiResultCallBack {
    data class UserPrefsFetched(private val userPrefResponse: UserPrefResponse?) : ApiResultCallBack()
    object UnRegisterSuccess : ApiResultCallBack()
    data class ApiFailed(private val code: Int?, private val message: String?) : ApiResultCallBack()
}
