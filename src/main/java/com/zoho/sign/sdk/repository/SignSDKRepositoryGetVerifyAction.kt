/*
 * Submits a verification code for a guest action. On success it stores the returned stateless auth
 * value, then returns the reply as a response wrapper. That token is the only state written here,
 * kept through signSDKUtil, and every exception, including the one raised for a rejected reply, is
 * rebuilt by jsonUtil.
 */
package com.zoho.sign.sdk.repository

import com.zoho.sign.sdk.editor.datatransferobject.NetworkStatelessSignatureResponse
import com.zoho.sign.sdk.editor.datatransferobject.asDomainModel
import com.zoho.sign.sdk.extension.getIntValue
import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.rest.RestService
import retrofit2.Response

/**
 * Verifies a guest action and stores stateless auth token.
 */
internal suspend fun SignSDKRepository.getVerifyActionRequest(actionId: String, signId: String, setCookie: Boolean, verificationCode: String, isFromSMS: Boolean): SignSDKResponseWrapper? {
    var await: Response<NetworkStatelessSignatureResponse>?
    try {
        await = NetworkProvider.create(RestService::class.java, guest = true).verifyAction(actionId, signId, setCookie, verificationCode, isFromSMS).await()
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }

    await!!
    try {
        if (await.isSuccessful && getStringValue(await.body()?.status) == "success") {
            val response = await.body() ?: return null

            // The token is encoded and saved before asDomainModel runs, so it stays stored even if
            // mapping or wrapping later throws.
            signSDKUtil.setStatelessAuth(signSDKUtil.encodeString(response.statelessSignature?.statelessAuth))
            return constructResponseWrapper(response.message, response.asDomainModel())
        } else {
            throw jsonUtil.constructSignSDKException(await.errorBody(), getStringValue(await.body()?.message), getIntValue(await.body()?.errorCode))
        }
    } catch (e: Exception) {
        throw jsonUtil.constructSignSDKException(e)
    }
}
