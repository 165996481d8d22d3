package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.di.BaseApiHelper
import com.zoho.notebook_api_kit.encryption.DecryptedHttpResponse
import com.zoho.notebook_api_kit.extensions.FailureResponse
import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.getBodyDecrypted
import com.zoho.notebook_api_kit.response.ZNReminder
import com.zoho.notebook_api_kit.util.NetworkUtil
import api.responsemeta.E2_2
import kotlin.reflect.typeOf

internal class ReminderNetworkImpl : BaseApiHelper {

    suspend fun updateReminderForSmart(
        onSuccess: suspend (SuccessResponse<ZNReminder>) -> Unit,
        onFailure: suspend (FailureResponse) -> Unit
    ) {
        try {
            val clientGivenBody = ee.d_2.d.b(ZNReminder.serializer(), null)
            val httpResponse = request(
                urlPath = "notebooks/null/notecards/null/smartcontents/null/reminders/null",
                configurer = JsonRequestBody(clientGivenBody)
            )
            // Time between sending the request and receiving the response
            val networkTime = httpResponse.e().i - httpResponse.d().i
            // Encrypted responses are read through getBodyDecrypted; any other response is
            // deserialized from the raw body, so both branches must yield a ZNReminder.
            val data: ZNReminder =
                if (httpResponse is DecryptedHttpResponse) httpResponse.getBodyDecrypted<ZNReminder>()
                else httpResponse.b().a(
                    Rc.a_2(
                        ZNReminder::class,
                        // The full type is optional; fall back to the class alone
                        try {
                            typeOf<ZNReminder>()
                        } catch (e: Throwable) {
                            null
                        }
                    )
                ) as ZNReminder
            // An exception thrown inside onSuccess is caught below and also reaches onFailure.
            onSuccess.invoke(
                SuccessResponse(
                    data = data,
                    statusCode = httpResponse.f().a,
                    responseHeaders = httpResponse.a(),
                    responseMeta = E2_2.c(httpResponse),
                    networkTime = networkTime,
                    true,
                    100
                )
            )
        } catch (e: Exception) {
            // Failures while serializing, requesting or parsing are reported through onFailure
            // instead of being thrown to the caller.
            NetworkUtil.handleException(e, onFailure)
        }
    }
}
