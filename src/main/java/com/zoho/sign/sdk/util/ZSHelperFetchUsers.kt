/*
 * Searches users by an optional keyword through the default SDK repository and gives the callback
 * contacts from the result's data along with its message. A non-Success result still reaches
 * onResponse rather than onFailure. Only ZSSDKFailureException is routed to onFailure, and any
 * other exception propagates out of this suspend function.
 */
package com.zoho.sign.sdk.util

import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.filterDomainUserContacts
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

internal suspend fun fetchUsers(searchKeyword: String?, callback: ZSSDKResponseCallback<List<DomainUserContact>>) {
    try {
        val zssdkRepository = ZSSDK.getDefaultInstance().getZSSDKRepository()
        // A failed search gives no Success, and the safe calls then send null into the extension
        // instead of throwing.
        val domainUsersContactWrapper = zssdkRepository.getUsers(searchKeyword) as? Success<*>
        val response = domainUsersContactWrapper?.message.getStringOrDefault("")
        val data = domainUsersContactWrapper?.data.filterDomainUserContacts()
        // The callback is invoked exactly once per call, either here or in the catch block below.
        callback.onResponse(data, response)
    } catch (e : ZSSDKFailureException) {
        callback.onFailure(e)
    }
}
