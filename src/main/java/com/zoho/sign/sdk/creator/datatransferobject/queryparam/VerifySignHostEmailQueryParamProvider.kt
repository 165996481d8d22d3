package com.zoho.sign.sdk.creator.datatransferobject.queryparam

import com.zoho.sign.sdk.util.SignSDKUtil
import org.json.JSONArray

object VerifySignHostEmailQueryParamProvider {

    private val signSDKUtil = SignSDKUtil.getInstance()

    fun getQueryParams(
        email: String
    ): String {
        val rootArray = JSONArray()
        rootArray.put(email)
        return signSDKUtil.encodeString(rootArray.toString())
    }
}
