/*
 * Requests a new token from the server. fetchToken builds a JSON body from the app version id and
 * aaid. callFetchTokenApi RSA-encrypts the stored "randomId" preference, turns the body into a JWT
 * and sends the request through AppticsNetwork. The token string is then read from the response
 * data.
 */
package com.zoho.apptics.core.jwt

import android.content.Context
import android.content.SharedPreferences

import com.zoho.apptics.core.createJwt
import com.zoho.apptics.core.featureFlags.FeatureFlags
import com.zoho.apptics.core.getAppticsAccountKey
import com.zoho.apptics.core.getAppticsAppId
import com.zoho.apptics.core.getAppticsDataProcessor
import com.zoho.apptics.core.getAppticsId
import com.zoho.apptics.core.getAppticsKey
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetwork
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.rsaEncrypt

import org.json.JSONObject

internal class FreshTokenGenerator(
    private val context: Context,
    private val featureFlag: FeatureFlags,
    private val appticsNetwork: AppticsNetwork,
    private val preferences: SharedPreferences
) {

    private suspend fun callFetchTokenApi(requestBody: JSONObject): AppticsResponse {
        // With no stored randomId, or when encryption gives null, no request is sent and a failure
        // response is returned.
        val rsaEncKey = preferences.getString(
            "randomId",
            null
        )?.let { context.rsaEncrypt(it) }

        if (rsaEncKey == null) {
            return AppticsResponse.createFailure()
        }

        // Any exception thrown while building or sending the request becomes a failure response
        // instead of reaching the caller.
        return runCatching {
            AppticsHttpService.fetchTokenRequest(
                getAppticsDataProcessor().getBaseUrl(),
                getAppticsDataProcessor().getApiPath(),
                rsaEncKey,
                context.createJwt(requestBody.toString()),
                getAppticsAccountKey(),
                getAppticsAppId(),
                context.getAppticsKey(),
                context.getAppticsId()
            ).let { req -> appticsNetwork.callWith(req, false) }
        }.getOrNull() ?: AppticsResponse.createFailure()
    }

    suspend fun fetchToken(): String? {
        val body = JSONObject().apply {
            put("appversionid", context.getAppticsId())
            put("aaid", getAppticsDataProcessor().getAaid())
        }

        val response = callFetchTokenApi(body)

        return if (response.isSuccess) {
            val dataJson = response.dataJson
            // optString returns an empty string, not null, when "token" is absent, so a success
            // without a token still yields non-null.
            dataJson.optString("token")
        } else {
            null
        }
    }

}
